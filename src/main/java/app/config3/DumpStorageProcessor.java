package app.config3;

import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import app.prefs.ProcessRunner;
import app.ui.expr.MessageFormatter;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTDumpItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTDumpStorage;

/**
 * The VTDumpStorage step: each dump item copies the stored value named by its input into the page's register
 * that its output numbers, and empties the stored value when its clean is "true"; then the process goes on.
 */
public class DumpStorageProcessor {

    public final ConfigurationPage page;
    public final ConfigurationProcessFunctionVTDumpStorage config;

    public DumpStorageProcessor(ConfigurationPage page, ConfigurationProcessFunctionVTDumpStorage config) {
        this.page = page;
        this.config = config;
    }

    public void run() {
        try {
            Preferences store = Preferences.getInstance();
            for (ConfigurationProcessFunctionVTDumpItem item : config.getDumpItems()) {
                String input = MessageFormatter.formatPlain(page, item.getInput(), null);
                String output = MessageFormatter.formatPlain(page, item.getOutput(), null);
                String value = store.findValue(input);
                store.setRegister(page, Integer.parseInt(output), value == null ? "" : value);
                if (Boolean.parseBoolean(MessageFormatter.formatPlain(page, item.getClean(), null))) {
                    store.putEntry(input, "");
                }
            }
            ProcessRunner.getInstance().advance();
        } catch (ProcessingError e) {
        }
    }
}
