/*
 * Builds signed JSON reports from a Segment2 and an AuthContext, using a KeyStoreUtil file inside
 * the app's files directory. submitReport checks field presence and lengths, and on a retry first
 * requires that the key store already holds an entry for the report. createReport then derives a
 * password from the report fields, fetches the public key and signs a timestamped string. It adds
 * the key, timestamp and signature to the JSON from buildJson. Every outcome is wrapped by
 * buildPayload, which maps the flag through ResultCodes to an error code and message.
 */
package app.keystore;

import android.content.Context;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.AuthContext;
import app.client.Segment2;
import app.strings.StringHelper;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import lookup.StringTableGA;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableJ;
import tables.StringTableM;

public final class ReportBuilder {
    /**
     * One KeyStoreUtil per builder; createReport and submitReport both go through it.
     */
    public final KeyStoreUtil store = new KeyStoreUtil();

    // File inside the app's files directory handed to the key store helper
    public static File getReportFile(Context context) {
        try {
            File dir = context.getFilesDir();
            Locale locale = Locale.getDefault();
            Object[] segs = new Object[3];
            int seed = StringDecoder.seed();
            segs[0] = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringTableM.decode(102, 53, ""), 48, 4);
            segs[1] = File.separator;
            int seed2 = StringDecoder.seed();
            segs[2] = StringDecoder.decode(seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decode("", 5, 66), 67, 2);
            int seed3 = StringDecoder.seed();
            // The decoded pattern is applied to the three segments, with File.separator in the
            // middle, and the result is resolved under getFilesDir(). createReport calls this once
            // for the key lookup and again for signing.
            String name = String.format(locale, StringDecoder.decode(
                    seed3 * 3 % seed3 == 0 ? "" : StringTableA.decode(55, 117, ""), 12, 2), segs);
            return new File(dir, name);
        } catch (DataException ex) {
            return null;
        }
    }

    // Wrap a result in a JSON object
    public static JSONObject buildPayload(int flag, Object data) {
        // Created before the try so that whatever was put before a JSONException is still
        // returned.
        JSONObject obj = new JSONObject();
        try {
            int seed = StringHelper.seed();
            // The flag is stored twice: as a numeric error code (flag 7 becomes -2) and as its
            // message text.
            obj.put(StringHelper.transform(seed * 3 % seed == 0 ? "" : StringTableA.decode(33, 125, ""), 1), ResultCodes.toErrorCode(flag));
            int seed2 = StringHelper.seed();
            obj.put(StringHelper.transform(seed2 * 3 % seed2 == 0 ? "" : StringTableA.decode(91, 18, ""), 3), ResultCodes.toMessage(flag));
            int seed3 = StringHelper.seed();
            // data is stored unchanged: an empty string on failures, or the signed object from
            // createReport.
            obj.put(StringHelper.transform(seed3 * 4 % seed3 == 0 ? "" : StringHelper.transform("", 34), 3), data);
        } catch (JSONException ex) {
            int seed = StringHelper.seed();
            StringHelper.transform(seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 53), 5);
            int seed2 = StringHelper.seed();
            StringHelper.transform(seed2 * 3 % seed2 == 0 ? "" : StringTableJ.decode("", 121, 123), 4);
        }
        return obj;
    }

    // Converts report and auth details into a JSON object
    public static JSONObject buildJson(Segment2 report, AuthContext auth) throws JSONException {
        try {
            JSONObject obj = new JSONObject();
            // Integer.MIN_VALUE marks an absent code, in which case the key is left out.
            if (Integer.MIN_VALUE != report.getCode()) {
                int code = report.getCode();
                int seed = StringTableGA.seed();
                obj.put(StringTableGA.decode(5, seed * 2 % seed == 0 ? "" : StringDecoderB.decode("", 80, 24)), code);
            }
            int start = report.getStart();
            int seed = StringTableGA.seed();
            obj.put(StringTableGA.decode(1, seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 43, 47)), start);
            int end = report.getEnd();
            int seed2 = StringTableGA.seed();
            obj.put(StringTableGA.decode(2, seed2 * 5 % seed2 == 0 ? "" : StringHelper.transform("", 85)), end);
            // With org.json a null value removes the key instead of storing null; submitReport
            // checks these auth values are non-null before calling through here.
            String appId = auth.getAppId();
            int seed3 = StringTableGA.seed();
            obj.put(StringTableGA.decode(4, seed3 * 2 % seed3 == 0 ? "" : StringTableM.decode(86, 68, "")), appId);
            String deviceName = auth.getDeviceName();
            int seed4 = StringTableGA.seed();
            obj.put(StringTableGA.decode(4, seed4 * 5 % seed4 == 0 ? "" : StringTableGA.decode(31, "")), deviceName);
            String sessionToken = auth.getSessionToken();
            int seed5 = StringTableGA.seed();
            obj.put(StringTableGA.decode(6, seed5 * 5 % seed5 == 0 ? "" : StringTableM.decode(2, 106, "")), sessionToken);
            String locale = auth.getLocale();
            int seed6 = StringTableGA.seed();
            obj.put(StringTableGA.decode(1, seed6 * 5 % seed6 == 0 ? "" : StringTableJ.decode("", 101, 49)), locale);
            String region = auth.getRegion();
            int seed7 = StringTableGA.seed();
            obj.put(StringTableGA.decode(3, seed7 * 5 % seed7 == 0 ? "" : StringTableM.decode(121, 93, "")), region);
            String tag = report.getTag();
            int seed8 = StringTableGA.seed();
            obj.put(StringTableGA.decode(2, seed8 * 4 % seed8 == 0 ? "" : StringTableM.decode(51, 78, "")), tag);
            return obj;
        } catch (DataException ex) {
            return null;
        }
    }

    // Checks presence and limits of the report fields
    public static boolean isValid(Segment2 report) {
        try {
            // Short-circuiting keeps getTag().length() from running on a null tag. start and end
            // need only be positive, not ordered.
            return report.getStart() > 0 &&
                    report.getEnd() > 0 &&
                    report.getLabel() != null &&
                    report.getTag() != null &&
                    report.getTag().length() <= 50;
        } catch (DataException ex) {
            return false;
        }
    }

    // Hashes the formatted report fields into a character array
    public static char[] buildSignatureChars(Segment2 report) {
        try {
            Locale locale = Locale.getDefault();
            // The label takes part in the password here but is not in the signed payload built by
            // createReport.
            Object[] fields = {
                    report.getStart(),
                    report.getEnd(),
                    report.getLabel(),
                    report.getTag()
            };
            int seed = StringDecoder.seed();
            String text = String.format(locale, StringDecoder.decode(
                    seed * 3 % seed == 0 ? "" : StringDecoderE.decode(111, ""), 45, 5), fields);
            // Equal field values under the same default locale give the same chars, which lets
            // submitReport and createReport derive the same password separately. Line breaks and
            // surrounding whitespace are stripped from the folded hex first.
            return ChecksumUtil.digestAndFold(text).replace("\n", "").replace("\r", "").trim().toCharArray();
        } catch (DataException ex) {
            return null;
        }
    }

    // Builds and signs the report, then wraps it with the given result code
    public final JSONObject createReport(Segment2 rpt, AuthContext auth, Context ctx, int code) {
        char[] signature = buildSignatureChars(rpt);
        String pubKey = store.getPublicKeyBase64(getReportFile(ctx), signature);
        // Flag 7 maps to error code -2 when the public key cannot be obtained.
        if (pubKey == null)
            return buildPayload(7, "");

        long now = System.currentTimeMillis();
        int seed = StringHelper.seed();
        // The pattern and the time zone below are decoded values; the formatter uses the default
        // locale.
        DateFormat fmt = new SimpleDateFormat(StringHelper.transform(seed * 2 % seed == 0 ? "" : StringDecoderE.decode(81, ""), 3));
        int seed2 = StringHelper.seed();
        fmt.setTimeZone(TimeZone.getTimeZone(StringHelper.transform(seed2 * 3 % seed2 == 0 ? "" : StringTableGA.decode(49, ""), 3)));
        String timestamp = fmt.format(new Date(now));

        Locale locale = Locale.getDefault();
        // Fields are formatted with the default locale, so the digits in the signed string follow
        // the device locale.
        Object[] fields = {timestamp, rpt.getStart(), rpt.getEnd(), rpt.getTag()};
        int seed3 = StringHelper.seed();
        String payload = String.format(locale, StringHelper.transform(seed3 * 5 % seed3 == 0 ? "" : StringTableA.decode(75, 121, ""), 4),
                fields);

        // Signs with the same password used for the public key lookup; a null result gives flag 8,
        // error code -3.
        String encoded = store.signBase64(payload, signature, getReportFile(ctx));
        if (encoded == null)
            return buildPayload(8, "");

        try {
            JSONObject signed = buildJson(rpt, auth);
            int seed4 = StringHelper.seed();
            signed.put(StringHelper.transform(seed4 * 2 % seed4 == 0 ? "" : StringDecoder.decode("", 15, 79), 2), pubKey);
            int seed5 = StringHelper.seed();
            signed.put(StringHelper.transform(seed5 * 2 % seed5 == 0 ? "" : StringDecoderE.decode(33, ""), 3), timestamp);
            int seed6 = StringHelper.seed();
            signed.put(StringHelper.transform(seed6 * 3 % seed6 == 0 ? "" : StringTableJ.decode("", 32, 83), 3), encoded);
            // The caller's code, 1 for a first submission or 2 for a retry, maps to error code 0.
            return buildPayload(code, signed);
        } catch (JSONException ex) {
            int seed4 = StringHelper.seed();
            StringHelper.transform(seed4 * 4 % seed4 == 0 ? "" : StringHelper.transform("", 39), 5);
            int seed5 = StringHelper.seed();
            StringHelper.transform(seed5 * 2 % seed5 == 0 ? "" : StringDecoder.decode("", 53, 43), 5);
            // A JSON failure here returns an empty object with no error code or message.
            return new JSONObject();
        }
    }

    // Validates the input and builds the report; with isRetry an existing key entry is required
    public final JSONObject submitReport(Segment2 rpt, AuthContext auth, Context ctx, boolean isRetry) {
        try {
            // Length limits: appId, sessionToken and deviceName up to 50 characters, region and
            // locale up to 20. Each null check runs before its length call.
            boolean ok = isValid(rpt) &&
                    auth.getAppId() != null && auth.getAppId().length() <= 50 &&
                    auth.getRegion() != null && auth.getRegion().length() <= 20 &&
                    auth.getSessionToken() != null && auth.getSessionToken().length() <= 50 &&
                    auth.getDeviceName() != null && auth.getDeviceName().length() <= 50 &&
                    auth.getLocale() != null && auth.getLocale().length() <= 20;

            // Failed validation gives flag 6, error code -1.
            if (!ok)
                return buildPayload(6, "");

            if (isRetry) {
                File file = getReportFile(ctx);
                char[] pass = buildSignatureChars(rpt);
                // A retry needs an entry already present for this file and password; otherwise the
                // result is flag 9, error code -4.
                if (!store.hasKeyEntry(file, pass))
                    return buildPayload(9, "");
                return createReport(rpt, auth, ctx, 2);
            } else {
                return createReport(rpt, auth, ctx, 1);
            }
        } catch (DataException ex) {
            return null;
        }
    }
}
