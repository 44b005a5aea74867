package com.pelvinex.cbp.sdk.oem;

/**
 * The device maker's secure crypto session, when the device offers one; isSessionAvailable asks for it. Nothing here
 * opens one, so the session stays null (no OEM crypto on this host).
 */
public final class OemCrypto {
    private static Object session;

    private OemCrypto() {
    }

    public static Object getSession() {
        return session;
    }
}
