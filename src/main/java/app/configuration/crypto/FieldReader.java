package app.configuration.crypto;

import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import puzzle.grid.Cell;

public class FieldReader {
    public static String readField(ConfigurationPage localConfig, int objRef) {
        try {
            Cell obj = Preferences.instance().getCell(localConfig, objRef);
            if (obj == null)
                return "";
            if (obj.isHidden() || obj.isRevealed())
                return "";
            return obj.getContent();
        }
        catch (FormatException e) {
            return null;
        }
    }

    public static String readFormatted(ConfigurationPage localConfig, int objRef, String displayAs) {
        try {
            String raw = readField(localConfig, objRef);
            return ValueFormatter.applyFormat(raw, displayAs);
        }
        catch (FormatException e) {
            return null;
        }
    }
}
