package app.settings.file;

import app.settings.Store;

/** The settings store of a settings file (app.settings2.SettingsProvider). */
public class FileStore implements Store {
}
