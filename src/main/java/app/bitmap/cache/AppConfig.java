/*
 * Holds process-wide app settings in static fields that callers read and overwrite through static
 * getters and setters, with no checks on the values. The two style getters work differently: they
 * fetch a named setting from the preferences singleton on every call, so no style value is stored
 * here.
 */
package app.bitmap.cache;

public class AppConfig {

    public static String appVersion;
    public static String deviceId;
    public static float fontScale;
    public static String locale;
	public static String accountId;
    static {
        // getFontScale returns -1 until setFontScale runs; the String fields stay null until their
        // own setters run.
        fontScale = -1F;
    }

    public AppConfig() {

    }

    public static String getAppVersion() {
    	return appVersion;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static float getFontScale() {
        return fontScale;
    }

    public static String getLocale() {
        return locale;
    }

    /** The theme's styles, as stored settings of the preferences. */
    public static String getPrimaryStyle() {
        return app.prefs.Preferences.getInstance().getStoredSetting("primaryStyle");
    }

    public static String getSecondaryStyle() {
        return app.prefs.Preferences.getInstance().getStoredSetting("secondaryStyle");
    }

    public static String getAccountId() {
        return accountId;
    }

    public static void setAppVersion(String version) {
        AppConfig.appVersion = version;
    }

    public static void setDeviceId(String deviceId) {
        AppConfig.deviceId = deviceId;
    }

    public static void setFontScale(float fontScale) {
        AppConfig.fontScale = fontScale;
    }

    public static void setLocale(String locale) {
        AppConfig.locale = locale;
    }

    public static void setAccountId(String accountId) {
        AppConfig.accountId = accountId;
    }
}
