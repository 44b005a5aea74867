/*
 * The constructor fixes all five strings and each getter hands one back. Nothing checks or changes
 * them, so a null or empty value is returned exactly as it was given.
 */
package app.client;

/** The user's data that goes with an enrollment report, in the order the report reads it. */
public class AuthContext {
    private final String appId;
    private final String deviceName;
    private final String sessionToken;
    private final String locale;
    private final String region;

    /**
     * All five parameters are Strings, so swapping two arguments still compiles. Callers must keep
     * the constructor's order.
     */
    public AuthContext(String appId, String deviceName, String sessionToken, String locale, String region) {
        this.appId = appId;
        this.deviceName = deviceName;
        this.sessionToken = sessionToken;
        this.locale = locale;
        this.region = region;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getLocale() {
        return locale;
    }

    public String getRegion() {
        return region;
    }
}
