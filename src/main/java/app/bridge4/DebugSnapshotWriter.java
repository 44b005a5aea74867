package app.bridge4;

import com.dorlevan.debug_interfaces.VTDebugManager;
import com.dorlevan.lambda.Context;

import app.configuration.ConfigurationPage;
import app.core.state.messaging.MessageSender;
import app.prefs.ServiceRegistry;
import app.bridge.request.store.ListenerStore;
import texts.StringTableA;
import texts.StringTableJ;

public class DebugSnapshotWriter implements ListenerStore {
    @Override
    public void addListener(String id, Context context) {
        try {
            int a1 = StringTableJ.seed();
            StringTableJ.decode((a1 * 2) % a1 != 0 ? StringTableA.decode(118, 68, "") : "", 3, 15);
            ConfigurationPage page = ConfigurationPage.findPage(context.getId());
            MessageSender sender = MessageSender.getInstance();
            int a = StringTableJ.seed();

            sender.send(StringTableJ.decode((a * 5) % a != 0 ? StringTableJ.decode("", 32, 94) : "", 3, 57), id, page);
        } catch (AppBridgeErrorD appBridgeErrorD) {
        }
    }

    @Override
    public void removeListener(String id, Context context) {
        try {
            String result = ServiceRegistry.getInstance().serialize(context);
            VTDebugManager.INSTANCE.getDebugContextManager().getContextSnapshotWriter().saveContextSnapshot(id, result);
        } catch (AppBridgeErrorD appBridgeErrorD) {
        }
    }
}
