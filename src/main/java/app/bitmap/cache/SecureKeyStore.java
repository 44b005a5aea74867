package app.bitmap.cache;

import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.Arrays;

import text.NumberDecoder;
import text.SymbolDecoder;

public class SecureKeyStore {

    public SharedPreferences prefs;
    public static String secretKeyName;
    public static String macKeyName;

    static {
        try {

            secretKeyName = SymbolDecoder.decode("", 5, 13);
            macKeyName = SymbolDecoder.decode("", 5, 39);
        } catch (PrefsException e) {

        }
    }

    public SecureKeyStore(SharedPreferences platformSettings) {
        prefs = platformSettings;
    }

    public final byte[] parseByteArray(String byteArrayString) {

        if (byteArrayString == null) {
            return null;
        }

        try {

            byteArrayString = byteArrayString.substring(1, byteArrayString.length() - 1);
            String[] strings = byteArrayString.split(NumberDecoder.decode("", 3));
            byte[] bytes = new byte[strings.length];

            for (int i = 0; i < strings.length; i++) {
                bytes[i] = Byte.parseByte(strings[i]);
            }
            return bytes;

        } catch (PrefsException e) {
            
        }
        return null;
    }

    /**
    * @return byte array of the secret key
    */
    public byte[] getSecretKey() {

        try {

            String byteArrayString = prefs.getString(secretKeyName, null);

            if (byteArrayString == null) {
                // if the secret key has not been saved before, save a default key
                saveDefaultSecretKey();

                byteArrayString = prefs.getString(secretKeyName, null);
            }

            // parse the string back to a byte array
            return parseByteArray(byteArrayString);

        } catch (PrefsException e) {
            
        }
        return null;
    }

    /**
    * @return byte array of the mac key
    */
    public byte[] getMacKey() {

        try {

            String byteArrayString = prefs.getString(macKeyName, null);

            if (byteArrayString == null) {
                // if the mac key has not been saved before, save a default key
                saveDefaultMacKey();

                byteArrayString = prefs.getString(macKeyName, null);
            }

            // parse the string back to a byte array
            return parseByteArray(byteArrayString);

        } catch (PrefsException e) {
            
        }
        return null;
    }

    /**
    * Save a randomly generated default secret key to the app shared preferences
    */
    public final void saveDefaultSecretKey() {

        try {

            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            prefs.edit().putString(secretKeyName, Arrays.toString(key)).commit();

        } catch (PrefsException e) {
            
        }
    }

    /**
    * Save a randomly generated default mac key to the app shared preferences
    */
    public final void saveDefaultMacKey() {

        try {

            byte[] key = new byte[64];
            new SecureRandom().nextBytes(key);
            prefs.edit().putString(macKeyName, Arrays.toString(key)).commit();

        } catch (PrefsException e) {
            
        }
    }
}
