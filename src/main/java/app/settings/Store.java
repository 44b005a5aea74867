package app.settings;

/** Where a settings source keeps its settings (app.settings.spi.SettingsSource.getStore). */
public interface Store {
}
