/*
 * Builds signed payloads for a segment code from a password-protected key store file.
 * buildLocationQr appends the device position, accuracy and elapsed time to a 62-character code,
 * signs it, and returns the result as a QR image. buildRecord signs the code together with the
 * segment tag and a request timestamp. Both methods keep timing values in a process-wide
 * PrefsStore singleton, which is built from the first SharedPreferences handed to it, and both
 * write through saveLastSync and saveLastUpload. changePassword re-protects two private-key
 * entries in the same store, and results are mostly status payloads from
 * ReportBuilder.buildPayload.
 */
package app.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;

import app.cipher.LiteralDecoder;
import app.cipher.StringDecoder;
import app.cipher.TextDecoder;
import app.keystore.BinaryCodec;
import app.keystore.ChecksumUtil;
import app.keystore.Defaults;
import app.keystore.KeyStoreUtil;
import app.keystore.PrefsStore;
import app.keystore.ReportBuilder;
import app.location2.AndroidLocationProvider;
import app.location2.GmsLocationProvider;
import app.location2.HmsLocationProvider;
import app.location2.LocationProvider;
import app.location2.LocationSingleton;
import app.location2.ZeroLocationProvider;
import app.matrix.QrMatrix;
import app.qr.QrEncoder;
import app.qr.QrTextDecoder;
import app.strings.ConstantDecoder;
import app.strings.QrErrorLevel;
import app.strings.QrWriterException;
import app.text.LabelDecoder;
import app.text.MessageDecoder;
import app.text.NameDecoder;
import app.text.StringTableM;
import app.text.ValueDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds signed location QR payloads and segment records using the local key store.
 */
public class LocationCodeManager {

    /**
     * Report builder instance used here only by createCode and renewCode; the other methods call
     * ReportBuilder's static helpers instead.
     */
    public final ReportBuilder keyUtil = new ReportBuilder();

    /**
     * Submits a report through the report builder.
     *
     * @param ctx   the Android context.
     * @param flags the segment flags.
     * @param auth  the authentication context.
     * @return the builder's result, or null if it throws {@link ParseException2}.
     */
    public JSONObject createCode(Context ctx, Segment2 flags, AuthContext auth) {
        try {
            // The trailing flag is the only difference between the two callers: createCode passes
            // true and renewCode passes false.
            return keyUtil.submitReport(flags, auth, ctx, true);
        } catch (ParseException2 e) {
            return null;
        }
    }

    /**
     * Stores the two signing entries of the key store again under the password derived
     * from a copy of the flags that carries the new password.
     *
     * @param ctx      the Android context.
     * @param flags    the segment flags (used to build the old password).
     * @param newPass  the new password to set.
     * @return a JSONObject with a result status.
     */
    public JSONObject changePassword(Context ctx, Segment2 flags, String newPass) {
        // Result status codes here are 6 for invalid flags or a null password, 3 when both entries
        // were re-keyed, and 9 for any other failure.
        int seed;
        if (!ReportBuilder.isValid(flags) || (newPass == null))
            return ReportBuilder.buildPayload(6, "");
        Segment2 newFlags = null;
        boolean changed = true;
        try {
            // The clone keeps the caller's flags untouched, so the old password can still be
            // derived from them while the copy carries the new label.
            newFlags = (Segment2) flags.clone();
            newFlags.setLabel(newPass);
        } catch (CloneNotSupportedException cse) {
            seed = StringDecoder.key();
            StringDecoder.decode(1, seed * 3 % seed != 0 ? TextDecoder.decode("", 53, 53) : "");
            seed = StringDecoder.key();
            StringDecoder.decode(4, seed * 4 % seed == 0 ? "" : LabelDecoder.decode("", 44, 38));
        }
        seed = StringDecoder.key();
        String alias = StringDecoder.decode(2, seed * 5 % seed == 0 ? "" : StringTableM.decode(22, 103, ""));
        // Both passwords are derived through the same helper, so the new one differs from the old
        // only through the label set on the clone.
        char[] oldPass = ReportBuilder.buildSignatureChars(flags);
        char[] newChars = ReportBuilder.buildSignatureChars(newFlags);
        File store = ReportBuilder.getReportFile(ctx);
        try {
            if (oldPass == null) {
                seed = StringDecoder.key();
                // NullPointerException is not among the types caught below, so a missing password
                // leaves the method as an exception instead of a status payload.
                throw new NullPointerException(StringDecoder.decode(2,
                        seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 108, 122)));
            }
            if (newChars == null) {
                seed = StringDecoder.key();
                throw new NullPointerException(StringDecoder.decode(3,
                        seed * 2 % seed != 0 ? TextDecoder.decode("", 91, 60) : ""));
            }
            seed = StringDecoder.key();
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(6,
                    seed * 5 % seed == 0 ? "" : NameDecoder.decode(73, 115, "")));
            FileInputStream in = new FileInputStream(store);
            char[] storePassword = KeyStoreUtil.storePassword;
            // The store file is opened with the shared store password from KeyStoreUtil; only the
            // per-entry key passwords change in this method.
            keyStore.load(in, storePassword);
            if (keyStore.containsAlias(alias)) {
                Certificate certificate = keyStore.getCertificate(alias);
                if (certificate != null) {
                    seed = StringDecoder.key();
                    String.format(StringDecoder.decode(3,
                            seed * 2 % seed != 0 ? StringDecoder.decode(92, "") : ""),
                            String.valueOf(oldPass), alias, String.valueOf(newChars));
                    // The private key must be read with the old password before deleteEntry; after
                    // deletion the key material could no longer be recovered from the store.
                    KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias,
                            new KeyStore.PasswordProtection(oldPass));
                    keyStore.deleteEntry(alias);
                    keyStore.setCertificateEntry(alias, certificate);
                    // The key is written back under the same alias with the new password and a
                    // one-element chain holding the certificate read earlier.
                    keyStore.setKeyEntry(alias, entry.getPrivateKey(), newChars, new Certificate[]{certificate});
                    seed = StringDecoder.key();
                    String secondAlias = StringDecoder.decode(3,
                            seed * 2 % seed == 0 ? "" : StringTableM.decode(60, 42, ""));
                    seed = StringDecoder.key();
                    Certificate secondCertificate = keyStore.getCertificate(StringDecoder.decode(4,
                            seed * 5 % seed != 0 ? LabelDecoder.decode("", 69, 6) : ""));
                    seed = StringDecoder.key();
                    String.format(StringDecoder.decode(4,
                            seed * 3 % seed == 0 ? "" : QrTextDecoder.decode(27, "")),
                            String.valueOf(oldPass), secondAlias, String.valueOf(newChars));
                    // The second entry goes through the same read, delete and re-add sequence, so
                    // both entries end up protected by the new password.
                    KeyStore.PrivateKeyEntry secondEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(secondAlias,
                            new KeyStore.PasswordProtection(oldPass));
                    keyStore.deleteEntry(secondAlias);
                    keyStore.setCertificateEntry(secondAlias, secondCertificate);
                    keyStore.setKeyEntry(secondAlias, secondEntry.getPrivateKey(), newChars,
                            new Certificate[]{secondCertificate});
                    // The store file is rewritten only after both entries are replaced, so an
                    // exception midway leaves the file on disk as it was.
                    keyStore.store(new FileOutputStream(store), storePassword);
                } else {
                    // A missing certificate or alias means nothing is written and the method
                    // reports status 9.
                    changed = false;
                }
            } else {
                changed = false;
            }
        } catch (IOException | KeyStoreException | CertificateException | NoSuchAlgorithmException
                | UnrecoverableEntryException e) {
            seed = StringDecoder.key();
            StringDecoder.decode(3, seed * 2 % seed == 0 ? "" : ConstantDecoder.decode("", 12));
            seed = StringDecoder.key();
            StringDecoder.decode(1, seed * 3 % seed != 0 ? NameDecoder.decode(97, 113, "") : "");
            // Any I/O, key store, certificate, algorithm or recovery failure is folded into status
            // 9.
            changed = false;
        }
        if (changed)
            return ReportBuilder.buildPayload(3, "");
        else
            return ReportBuilder.buildPayload(9, "");
    }

    /**
     * Submits a report through the report builder.
     *
     * @param ctx   the Android context.
     * @param flags the segment flags.
     * @param auth  the authentication context.
     * @return the builder's result, or null if it throws {@link ParseException2}.
     */
    public JSONObject renewCode(Context ctx, Segment2 flags, AuthContext auth) {
        try {
            return keyUtil.submitReport(flags, auth, ctx, false);
        } catch (ParseException2 e) {
            return null;
        }
    }

    /**
     * Appends the current location and elapsed time to the code, signs it with the key store
     * and returns the signed string rendered as a QR bitmap.
     *
     * @param ctx    the Android context.
     * @param flags  the segment flags.
     * @param b32    the 62-character code.
     * @param timeMs a time in milliseconds used when averaging the stored upload time.
     * @return a JSONObject containing a result status and, on success, the encoded QR image.
     */
    public JSONObject buildLocationQr(Context ctx, Segment2 flags, String b32, long timeMs) {
        // The preferences file name is formed by String.format with a decoded pattern and two
        // decoded parts, and is opened in private mode.
        int seed = TextDecoder.key();
        Object[] nameParts = new Object[2];
        nameParts[0] = TextDecoder.decode(seed * 4 % seed != 0 ? ValueDecoder.decode("", 29, 41) : "", 4, 80);
        seed = TextDecoder.key();
        nameParts[1] = TextDecoder.decode(seed * 5 % seed == 0 ? "" : ValueDecoder.decode("", 67, 3), 1, 107);
        seed = TextDecoder.key();
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(String.format(TextDecoder.decode(
                seed * 4 % seed == 0 ? "" : StringDecoder.decode(10, ""), 2, 118), nameParts), Context.MODE_PRIVATE);
        // The singleton is created from whichever SharedPreferences reaches it first; later calls
        // reuse it even when given a different context.
        if (PrefsStore.instance == null) {
            PrefsStore.instance = new PrefsStore(sharedPreferences);
        }
        PrefsStore prefsStore = PrefsStore.instance;
        Long zeroValue = Defaults.ZERO;
        SharedPreferences prefs = prefsStore.prefs;
        seed = TextDecoder.key();
        // nothing stored yet
        if (zeroValue.equals(prefs.getLong(TextDecoder.decode(
                seed * 2 % seed != 0 ? MessageDecoder.decode(51, 89, "") : "", 2, 46), zeroValue))) {
            return ReportBuilder.buildPayload(16, "");
        }
        // local system time
        long currentTime = System.currentTimeMillis();
        seed = TextDecoder.key();
        if (zeroValue.equals(prefs.getLong(TextDecoder.decode(
                seed * 2 % seed != 0 ? LiteralDecoder.decode("", 125) : "", 3, 43), zeroValue))) {
            seed = TextDecoder.key();
            // When the upload value is zero, it is replaced by the mean of two offsets from
            // timeMs. For example, with currentTime 10000, timeMs 4000 and a stored 8000, the
            // result is (6000 + 4000) / 2 = 5000.
            long averageTime = (currentTime - timeMs + (prefs.getLong(TextDecoder.decode(
                    seed * 3 % seed != 0 ? LiteralDecoder.decode("", 39) : "", 5, 53), zeroValue) - timeMs)) / 2L;
            prefsStore.saveLastUpload(averageTime);
        }
        // time elapsed since the stored time
        seed = TextDecoder.key();
        // Elapsed time is measured from the stored value, which defaults to zero; diffSeconds then
        // truncates toward zero, so 2999 ms becomes 2 s.
        long timeDiff = currentTime - prefs.getLong(TextDecoder.decode(
                seed * 2 % seed != 0 ? StringTableM.decode(66, 68, "") : "", 1, 110), zeroValue);
        long diffSeconds = timeDiff / 1000;
        // Validation happens after the preference reads, so a missing stored value reports 16 even
        // when the flags or code are invalid.
        if (!ReportBuilder.isValid(flags) || (b32 == null))
            return ReportBuilder.buildPayload(6, "");
        if (b32.length() != 62) {
            return ReportBuilder.buildPayload(12, "");
        }
        // extract the segment start time
        long startTime = Long.parseLong(
                ChecksumUtil.reverseHexPairs(b32.substring(20, 28)), 16) * 1000;
        // reset the stored times when the start time lies before the elapsed time
        if (startTime < timeDiff) {
            seed = TextDecoder.key();
            String.format(TextDecoder.decode(seed * 2 % seed == 0 ? "" : LabelDecoder.decode("", 23, 111), 4, 67),
                    startTime, currentTime);
            // Both stored times are zeroed before returning 17, so the next call stops at the
            // first check and reports 16 until new values are saved.
            prefsStore.saveLastSync(zeroValue);
            prefsStore.saveLastUpload(zeroValue);
            return ReportBuilder.buildPayload(17, "");
        }
        // get the password for the signing key
        char[] signKey = ReportBuilder.buildSignatureChars(flags);
        File store = ReportBuilder.getReportFile(ctx);
        // The password must open a key entry in the store file; otherwise status 9 is returned
        // before any location lookup.
        if (!KeyStoreUtil.hasKeyEntry(store, signKey))
            return ReportBuilder.buildPayload(9, "");
        if (LocationSingleton.instance == null) {
            LocationSingleton.instance = new LocationSingleton();
        }
        // chain of location providers, each falling back to its next one
        LocationProvider provider;
        // Without availability, a ZeroLocationProvider alone is asked. Otherwise getLocation is
        // called on the Gms provider, whose next is the Hms provider, whose next is the Android
        // provider.
        if (!LocationProvider.isAvailable(ctx)) {
            provider = new ZeroLocationProvider();
        } else {
            LocationProvider root = new ZeroLocationProvider();
            root.next = null;
            LocationProvider fallback = new AndroidLocationProvider(ctx);
            root.next = fallback;
            LocationProvider hms = new HmsLocationProvider(ctx);
            hms.next = fallback;
            provider = new GmsLocationProvider(ctx);
            provider.next = hms;
        }
        Location location = provider.getLocation();
        double lat = 0;
        double lng = 0;
        float acc = 0;
        // get the latest location info
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            acc = location.getAccuracy();
        }
        // elapsed seconds as byte-reversed upper-case hex
        long unsignedTime = diffSeconds < 0L ? diffSeconds + -1L + 1L : diffSeconds;
        String invTime = ChecksumUtil.reverseHexPairs(Long.toHexString(unsignedTime).toUpperCase());
        // latitude and longitude floored to 6 decimal places, written as byte-reversed hex doubles
        double decimals = 6;
        double latScale = Math.pow(10.0, decimals);
        // Math.floor rounds toward negative infinity, so 12.3456789 becomes 12.345678 while
        // -1.0000005 becomes -1.000001.
        double trimmedLatitude = Math.floor(lat * latScale) / latScale;
        // The ByteBuffer is big-endian by default, so putDouble writes the eight IEEE 754 bytes
        // most significant first before hex conversion.
        ByteBuffer bb = ByteBuffer.wrap(new byte[8]);
        bb.putDouble(trimmedLatitude);
        String invLatitude = ChecksumUtil.reverseHexPairs(BinaryCodec.toHex(bb.array()));
        double lngScale = Math.pow(10.0, decimals);
        double trimmedLongitude = Math.floor(lng * lngScale) / lngScale;
        bb = ByteBuffer.wrap(new byte[8]);
        bb.putDouble(trimmedLongitude);
        String invLongitude = ChecksumUtil.reverseHexPairs(BinaryCodec.toHex(bb.array()));
        seed = TextDecoder.key();
        // Accuracy is rounded to whole units before being formatted with the decoded pattern, so
        // 4.5 becomes 5.
        String invAccuracy = String.format(TextDecoder.decode(
                seed * 2 % seed == 0 ? "" : ValueDecoder.decode("", 117, 99), 3, 41), Math.round(acc));
        invAccuracy = ChecksumUtil.reverseHexPairs(invAccuracy);
        seed = TextDecoder.key();
        String extra = String.format(TextDecoder.decode(
                seed * 3 % seed == 0 ? "" : LiteralDecoder.decode("", 27), 3, 88),
                invLatitude, invLongitude, invTime, invAccuracy);
        // The QR body keeps only the first 30 characters of the code, while the signature below
        // covers all 62 characters plus the appended fields.
        String signBody = b32.substring(0, 30) + extra;
        // choose the signing key
        seed = TextDecoder.key();
        String keyName = TextDecoder.decode(seed * 2 % seed == 0 ? "" : QrTextDecoder.decode(90, ""), 2, 64);
        // Characters 28 and 29 form a hex byte whose lowest bit picks the alternate key name. For
        // example, 03 sets it and 02 does not.
        short bitmag = Short.parseShort(b32.substring(28, 30), 16);
        boolean purgeActive = (bitmag & 1) > 0;
        if (purgeActive) {
            seed = TextDecoder.key();
            keyName = TextDecoder.decode(seed * 3 % seed != 0 ? TextDecoder.decode("", 11, 126) : "", 4, 115);
        }
        // sign the full code with the appended data
        byte[] signature = KeyStoreUtil.signWithKey(
                keyName, BinaryCodec.fromHex(b32 + extra), signKey, store);
        // failed to sign the payload
        String s = (signature == null) ? null : BinaryCodec.toHex(signature);
        // A null signature from the key store helper reports status 8.
        if (s == null)
            return ReportBuilder.buildPayload(8, "");
        // add the signature
        String qrString = signBody + s.toUpperCase();
        try {
            // render the signed payload as a QR bitmap
            QrEncoder qr = new QrEncoder();
            // High error correction is requested, which makes the symbol larger for the same text.
            QrMatrix bits = qr.encode(qrString, QrErrorLevel.HIGH);
            int w = bits.width;
            int h = bits.height;
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Pixels are stored row-major, so each row starts at y times the width, matching
                // the stride passed to setPixels.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    // Set modules become black and the rest white, giving an opaque ARGB image.
                    pixels[offset + x] = bits.isSet(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bm.setPixels(pixels, 0, w, 0, 0, w, h);
            // The bitmap is returned as base64 JPEG text inside a status 5 payload.
            String encodedImage = BinaryCodec.encodeJpegBase64(bm);
            return ReportBuilder.buildPayload(5, encodedImage);
        } catch (QrWriterException qre) {
            seed = TextDecoder.key();
            TextDecoder.decode(seed * 4 % seed != 0 ? ValueDecoder.decode("", 101, 54) : "", 4, 105);
            seed = TextDecoder.key();
            TextDecoder.decode(seed * 2 % seed == 0 ? "" : QrTextDecoder.decode(31, ""), 3, 86);
            // Encoder failure reports status 10 with an empty body.
            return ReportBuilder.buildPayload(10, "");
        }
    }

    /**
     * Stores the current time and returns the signed segment details.
     *
     * @param ctx     the Android context.
     * @param flags   the segment flags.
     * @param base32  the segment code.
     * @return a JSONObject containing a result status and the signed segment details.
     */
    public JSONObject buildRecord(Context ctx, Segment2 flags, String base32) {
        // Result status codes here are 6 for invalid flags, 9 when the key entry cannot be opened,
        // 4 with details on success, and 8 when signing fails.
        if (!ReportBuilder.isValid(flags))
            return ReportBuilder.buildPayload(6, "");
        // password for the signing key
        char[] signKey = ReportBuilder.buildSignatureChars(flags);
        File store = ReportBuilder.getReportFile(ctx);
        if (!KeyStoreUtil.hasKeyEntry(store, signKey))
            return ReportBuilder.buildPayload(9, "");
        int seed = MessageDecoder.key();
        Object[] nameParts = new Object[2];
        nameParts[0] = MessageDecoder.decode(2, 87, seed * 3 % seed == 0 ? "" : StringTableM.decode(120, 72, ""));
        seed = MessageDecoder.key();
        nameParts[1] = MessageDecoder.decode(2, 26, seed * 4 % seed == 0 ? "" : ConstantDecoder.decode("", 94));
        seed = MessageDecoder.key();
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(String.format(MessageDecoder.decode(5, 99,
                seed * 2 % seed != 0 ? StringTableM.decode(69, 82, "") : ""), nameParts), Context.MODE_PRIVATE);
        if (PrefsStore.instance == null) {
            // This shares the same singleton as buildLocationQr, so the first caller's
            // SharedPreferences decides where both methods read and write.
            PrefsStore.instance = new PrefsStore(sharedPreferences);
        }
        PrefsStore prefsStore = PrefsStore.instance;
        // store the current time and reset the upload time
        long currentTime = System.currentTimeMillis();
        // The current time is saved as the sync time and the upload value is cleared to zero
        // before signing, so these writes stay even if signing later fails.
        prefsStore.saveLastSync(currentTime);
        prefsStore.saveLastUpload(Defaults.ZERO);
        // request was made now
        seed = MessageDecoder.key();
        // The request time uses a decoded pattern in a decoded time zone, so it does not follow
        // the device's zone.
        DateFormat sdf = new SimpleDateFormat(MessageDecoder.decode(4, 33,
                seed * 5 % seed == 0 ? "" : StringDecoder.decode(97, "")));
        seed = MessageDecoder.key();
        sdf.setTimeZone(TimeZone.getTimeZone(MessageDecoder.decode(3, 57,
                seed * 5 % seed == 0 ? "" : StringTableM.decode(23, 123, ""))));
        String requestTime = sdf.format(new Date(currentTime));
        // build the text to sign using the default locale
        Locale locale = Locale.getDefault();
        Object[] values = {base32, flags.getTag(), requestTime};
        seed = MessageDecoder.key();
        // The signed text depends on Locale.getDefault(), because String.format applies it to any
        // locale-sensitive conversions in the pattern.
        String s = String.format(locale, MessageDecoder.decode(3, 51,
                seed * 3 % seed == 0 ? "" : MessageDecoder.decode(115, 27, "")), values);
        // sign the segment details
        String signature = KeyStoreUtil.signBase64(s, signKey, store);
        if (signature != null) {
            // return payload containing segment details
            JSONObject details = new JSONObject();
            // The details object carries the start, end, code, request time, tag and signature
            // under decoded key names.
            try {
                seed = MessageDecoder.key();
                details.put(MessageDecoder.decode(3, 66,
                        seed * 2 % seed != 0 ? TextDecoder.decode("", 83, 103) : ""), flags.getStart());
                seed = MessageDecoder.key();
                details.put(MessageDecoder.decode(5, 55,
                        seed * 2 % seed == 0 ? "" : ValueDecoder.decode("", 43, 40)), flags.getEnd());
                seed = MessageDecoder.key();
                details.put(MessageDecoder.decode(4, 2,
                        seed * 4 % seed != 0 ? TextDecoder.decode("", 92, 112) : ""), base32);
                seed = MessageDecoder.key();
                details.put(MessageDecoder.decode(1, 76,
                        seed * 4 % seed != 0 ? TextDecoder.decode("", 61, 12) : ""), requestTime);
                seed = MessageDecoder.key();
                details.put(MessageDecoder.decode(1, 2,
                        seed * 5 % seed == 0 ? "" : LiteralDecoder.decode("", 60)), flags.getTag());
                seed = MessageDecoder.key();
                details.put(MessageDecoder.decode(4, 32,
                        seed * 4 % seed == 0 ? "" : StringTableM.decode(73, 119, "")), signature);
                return ReportBuilder.buildPayload(4, details);
            } catch (JSONException e) {
                seed = MessageDecoder.key();
                MessageDecoder.decode(5, 7, seed * 5 % seed == 0 ? "" : NameDecoder.decode(29, 61, ""));
                seed = MessageDecoder.key();
                MessageDecoder.decode(4, 34, seed * 3 % seed != 0 ? StringTableM.decode(3, 28, "") : "");
                // A JSON failure returns an empty object rather than a status payload, so callers
                // cannot rely on a status field being present.
                return new JSONObject();
            }
        }
        // Reached only when signBase64 returned null.
        return ReportBuilder.buildPayload(8, "");
    }

}
