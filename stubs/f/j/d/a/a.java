// Stand-in for androidx.core's FingerprintManagerCompat under its shrunk name (f.j.d.a.a), as app.auth calls it:
// b = from, a = authenticate, d = hasEnrolledFingerprints, e = isHardwareDetected; c is its AuthenticationCallback
// (a = onAuthenticationError, b = onAuthenticationFailed, c = onAuthenticationHelp, d = onAuthenticationSucceeded),
// d_2 its AuthenticationResult and e_2 its CryptoObject. Each call is handed on to the served androidx.core class.
package f.j.d.a;

import android.content.Context;
import android.os.Handler;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import javax.crypto.Cipher;

/**
 * Hands each fingerprint call on to androidx's FingerprintManagerCompat; authenticate unwraps the
 * crypto object and cancel signal, and an androidx callback relays each event to c.
 */
public class a {

    public final FingerprintManagerCompat compat;

    public a(FingerprintManagerCompat compat) {
        this.compat = compat;
    }

    public static a b(Context context) {
        return new a(FingerprintManagerCompat.from(context));
    }

    public boolean d() {
        return compat.hasEnrolledFingerprints();
    }

    public boolean e() {
        return compat.isHardwareDetected();
    }

    public void a(e_2 crypto, int flags, f.j.h.e_2 cancel, final c callback, Handler handler) {
        compat.authenticate(crypto == null ? null : crypto.compat, flags, cancel == null ? null : cancel.compat,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int code, CharSequence message) {
                        callback.a(code, message);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        callback.b();
                    }

                    @Override
                    public void onAuthenticationHelp(int code, CharSequence message) {
                        callback.c(code, message);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        callback.d(new d_2(result));
                    }
                }, handler);
    }

    public abstract static class c {
        public void a(int code, CharSequence message) {
        }

        public void b() {
        }

        public void c(int code, CharSequence message) {
        }

        public void d(d_2 result) {
        }
    }

    public static final class d_2 {
        public final FingerprintManagerCompat.AuthenticationResult compat;

        public d_2(FingerprintManagerCompat.AuthenticationResult compat) {
            this.compat = compat;
        }
    }

    public static final class e_2 {
        public final FingerprintManagerCompat.CryptoObject compat;

        /**
         * Only a Cipher is accepted here, unlike androidx's CryptoObject, which also takes a
         * Signature or Mac.
         */
        public e_2(Cipher cipher) {
            this.compat = new FingerprintManagerCompat.CryptoObject(cipher);
        }
    }
}
