package app.bridge8;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;

import app.bridge.callback2.BridgeEvents;
import app.configuration.ConfigurationPage;
import app.core2.AppSession;
import app.ui.component.ComponentBase;

/**
 * Runs the commands of parameter and alternate links (LinkRouter) and of input fields
 * (TextInputComponent): a command is an action that a page's item performs
 * (ComponentBase.supportsAction), a command of the session, or an event for the bridge's listener.
 */
public final class CommandHandler {

    private static final CommandHandler instance = new CommandHandler();

    private CommandHandler() {
    }

    public static CommandHandler getInstance() {
        return instance;
    }

    /** The session's command of that name, for the activity that shows. */
    public boolean handleCommand(Activity activity, String command) {
        return activity != null && AppSession.getInstance().handleCommand(command, "");
    }

    /** Hands the value to the bridge's listener as an event. */
    public boolean dispatch(BridgeEvents listener, String value) {
        if (listener == null) {
            return false;
        }
        listener.onEvent(value, new HashMap<String, String>());
        return true;
    }

    /** The item of the page that the target names performs the action. */
    public boolean execute(ConfigurationPage page, String target, String action) {
        ComponentBase item = ItemRegistry.getInstance().getItem(page, target);
        return item != null && item.supportsAction(action);
    }

    /** A parameter link's command: its type names the item, its value the action. */
    public boolean checkValue(ConfigurationPage page, String target, String action) {
        return execute(page, target, action);
    }

    /** An alternate link's command: every item of the group performs the action. */
    public void applyToAll(ConfigurationPage page, String group, String action) {
        List<String> keys = ItemRegistry.getInstance().findKeysByHint(group);
        if (keys == null) {
            return;
        }
        for (String key : keys) {
            execute(page, key, action);
        }
    }
}
