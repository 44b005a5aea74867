/*
 * Bridges the app's service container to fingerprint authentication. The constructor records the
 * activity, obtains a fingerprint manager on API 23 and later, runs a version check, creates the
 * key store and cipher helpers, and registers three adapters that are each built with this
 * instance. authenticate stores the caller's callback, checks availability and stored entries,
 * prepares a key, and starts a BiometricAuthenticator with a cipher-backed crypto object. That
 * authenticator reports back through this object's FingerprintCallback methods, which forward to
 * the stored callback. keyManager, cipherHolder and callback carry state from the start of an
 * attempt to the events that follow it.
 */
package app.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.cache.adapter.ReadPageAdapter;
import app.cache.adapter.SecurePageAdapter;
import app.cache.adapter.WritePageAdapter;
import app.pipeline.TokenProvider;
import codec.StringTableG;
import tables.StringTableGA;

public class FingerprintAuth implements TokenProvider, FingerprintCallback {
    public final Activity activity;
    public KeyStoreManager keyManager;
    public f.j.d.a.a fingerprintManager;
    public KeyStoreCipherHolder cipherHolder;
    /**
     * Rebuilt on each successful authenticate call around the cipher that cipherHolder has just
     * initialised.
     */
    public f.j.d.a.a.e_2 cryptoObject;
    public BiometricAuthenticator authTask;
    /**
     * Set by authenticate; onHelp, onCancel and onError forward to whichever callback the latest
     * authenticate call stored.
     */
    public FingerprintCallback callback;

    public FingerprintAuth(Activity activity){
        this.activity = activity;
        // Below API 23 fingerprintManager stays null, so isAvailable, isFingerprintEnrolled and
        // authenticate all report failure.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            fingerprintManager = f.j.d.a.a.b(activity);
        }
        String token = this.getToken();
        new FingerprintSetup().checkMinVersion(token);
        keyManager = new KeyStoreManager();
        cipherHolder = new KeyStoreCipherHolder();
        ServiceContainer.instance().setScanPipeline(new SecurePageAdapter(activity, this));
        ServiceContainer.instance().setScanPipeline(new WritePageAdapter(activity, this));


        ServiceContainer.instance().setScanPipeline(new ReadPageAdapter(activity, this));
    }

    /**
     * Reads a stored timeout in seconds: the key is looked up by id 383 for the context, then
     * resolved to the value; empty, Integer.MIN_VALUE, zero or negative values all give 0.
     */
    public static int getTimeoutMillis(AppContext context) {
        try {
            String key = ServiceContainer.getStorage().getValueForContext(context, 383);
            String value = ServiceContainer.getStorage().resolvePath(context,key);
            if (value.equals(""))
                return 0;
            int timeoutValue = Integer.valueOf(value);

            //0xffffffff80000000L
            if (timeoutValue == Integer.MIN_VALUE)
                return 0;

            // For example, a stored "30" gives 30 * 1000 = 30000; the product is int arithmetic,
            // so values above 2147483 wrap around.
            if (timeoutValue > 0)
                return timeoutValue * 1000;
            return 0;
        } catch (BiometricStateException e) {
            return 0;
        }
    }

    /**
     * Left-pads with '0' up to size characters, e.g. ("7", 3) gives "007"; an input already at
     * least size long comes back unchanged.
     */
    public static String padWithZeros(String input, int size) {
        try {
            return padLeft(input, '0', size);
        } catch (BiometricStateException e) {
            return null;
        }
    }

    public static String padLeft(String s, char c, int n) {
        try {
            // Prepends one character per pass until the length reaches n; an n of zero or less
            // returns s as is.
            while (s.length() < n)
                s = c + s;
            return s;
        } catch (BiometricStateException e) {
            return null;
        }
    }

    @Override
    public boolean isValid(String str) {
        return false;
    }

    @Override
    public void onHelp(String s) {
        try {
            callback.onHelp(s);
        } catch (BiometricStateException e) {

        }
    }

    @Override
    public void onCancel() {
        try {
            callback.onCancel();
        } catch (BiometricStateException e) {

        }
    }

    @Override
    public void onError(int i) {
        try {
            // Error code 104 first resets keyManager, dropping its key store so the next
            // authenticate builds a new one, before the error is passed on.
            if (i == 104) {
                keyManager.reset();
            }
            callback.onError(i);
        } catch (BiometricStateException e) {

        }
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getSecret() {
        return null;
    }

    @SuppressLint("MissingPermission")
    public void authenticate(String promptTitle, String promptDescription, int millis, FingerprintCallback callback) {
        try {
            // Stored before any check so that later events from the authenticator reach this
            // callback.
            this.callback = callback;
            if (!isAvailable()) {
                callback.onError(1);
                return;
            }
            if (fingerprintManager == null) {
                callback.onError(1);
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                // Proceeds only when this storage entry exists; otherwise, or below API 23,
                // control falls through to onError(1).
                if (ServiceContainer.getStorage().exists(StringTableGA.decode(4, ""))) {
                    // When d() returns false, the user sees a long toast and the attempt fails
                    // with error 1.
                    if (!fingerprintManager.d()) {
                        Toast.makeText(activity, StringTableGA.decode(2, ""), Toast.LENGTH_LONG).show();
                        callback.onError(1);
                        return;
                    }
                    keyManager.ensureKeyStore();

                    // If the cipher cannot be initialised, the method returns without notifying
                    // the callback.
                    if (cipherHolder.initCipher(keyManager.getKeyStore(), this)) {
                        cryptoObject = new f.j.d.a.a.e_2(cipherHolder.getCipher());
                        authTask = new BiometricAuthenticator(activity, this, fingerprintManager);
                        // The dialog is shown before the authenticator is started with the crypto
                        // object and the timeout in milliseconds.
                        authTask.showDialog(promptTitle, promptDescription);
                        authTask.authenticate(cryptoObject, millis);
                    }
                    return;
                }
            }
            callback.onError(1);
        } catch (BiometricStateException e) {

        }
    }

    public int getAvailability() {
        try {
            return isAvailable() ? 1 : 0;
        } catch (BiometricStateException e) {
            return 0;
        }
    }

    public KeyStoreManager getKeyManager() {
        return keyManager;
    }

    @SuppressLint("MissingPermission")
    public boolean isFingerprintEnrolled() {
        try {
            if (fingerprintManager == null)
                return false;

            if (android.os.Build.VERSION.SDK_INT >= 23) {
                return ServiceContainer.getStorage().exists(StringTableG.decode(92, 2, "")) &&
                        fingerprintManager.d();
            }

        } catch (BiometricStateException e) {

        }
        return false;
    }

    /**
     * Same shape as isFingerprintEnrolled, but it checks a different storage entry and e() instead
     * of d().
     */
    public boolean isAvailable() {
        try {
            if (fingerprintManager == null)
                return false;
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                return ServiceContainer.getStorage().exists(StringTableG.decode(24, 6, ""))
                        && fingerprintManager.e();
            }
            return false;
        } catch (BiometricStateException e) {

        }
        return false;
    }
}
