package app.config3;

import app.configuration.ConfigurationPage;
import app.errors3.AppException;
import app.prefs.Preferences;
import app.prefs.ProcessRunner;
import app.rules.SessionLoader;
import app.ui.expr.MessageFormatter;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCallAPI;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCallAPIItem;

/**
 * The VTCallAPI step: sets the page's input registers, names the API and its function in the slots that a
 * script's callApi sets (109 and 110, as app.bridge4.ContextLoader does), runs the call (app.rules.SessionLoader, which
 * fails when the call's status is not 0), then writes the output registers and goes on. A step that names no API, or
 * whose call fails, fails with an AppException, which the process engine sends to its error branch.
 */
public class CallApiProcessor {

    public final ConfigurationPage page;
    public final ConfigurationProcessFunctionVTCallAPI config;

    public CallApiProcessor(ConfigurationPage page, ConfigurationProcessFunctionVTCallAPI config) {
        this.page = page;
        this.config = config;
    }

    public void run() throws AppException {
        String apiId = MessageFormatter.formatPlain(page, config.getApiId(), null);
        String functionId = MessageFormatter.formatPlain(page, config.getFunctionId(), null);
        if (apiId == null || apiId.isEmpty()) {
            throw new AppException(0, apiId, functionId);
        }
        Preferences store = Preferences.getInstance();
        for (ConfigurationProcessFunctionVTCallAPIItem item : config.getInputCallAPIItems()) {
            store.setRegister(page, Integer.parseInt(item.getRegisterId()), MessageFormatter.formatPlain(page, item.getValue(), null));
        }
        store.setSlot(109, apiId);
        store.setSlot(110, functionId);
        new SessionLoader(page).load();
        for (ConfigurationProcessFunctionVTCallAPIItem item : config.getCallAPIOutputItems()) {
            store.setRegister(page, Integer.parseInt(item.getRegisterId()), MessageFormatter.formatPlain(page, item.getValue(), null));
        }
        ProcessRunner.getInstance().advance();
    }
}
