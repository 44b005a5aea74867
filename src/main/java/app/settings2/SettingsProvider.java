/*
 * Settings source backed by a FileStore. Its shared static string value is computed once when the
 * class loads, from a decoded table entry. The value is left null if SettingsException is thrown
 * during decoding.
 */
package app.settings2;

import app.settings.Store;
import app.settings.file.FileStore;
import app.settings.file.SettingsFile;
import app.settings.spi.SettingsSource;
import app.strings.decode.StringDecoderB;
import app.strings.tables.StringTableG;

public class SettingsProvider implements SettingsSource {

    static {
        String value = null;
        try {
            int seed = StringTableG.nextSeed();
            String input = "";
            if (seed * 4 % seed != 0) input = StringDecoderB.decode(input, 43, 74);
            value = StringTableG.decode(54, 4, input);
        } catch (SettingsException ignore) {
        }
        // The field declaration below has no initializer, so this assignment stands, and a failed
        // decode leaves null.
        SettingsProvider.value = value;
    }
    public static String value;

    public final Store store = new FileStore();

    public SettingsProvider() {
        new SettingsFile();
    }

    @Override
    public void reset() {
    }

    @Override
    public Store getStore() {
        return store;
    }

    @Override
    public String getValue() {
        return value;
    }
}
