package app.settings.file;

/** The settings file that a settings provider opens when it is made (app.settings2.SettingsProvider). */
public class SettingsFile {
}
