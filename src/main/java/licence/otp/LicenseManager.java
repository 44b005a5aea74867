/*
 * Parses colon-separated license tokens, checks them against per-product rules, and derives
 * numeric one-time codes from an HMAC over a challenge built from the token and values supplied by
 * the caller. Persisted values live in the static SettingsStore2 held in store, which setStore
 * must fill before verify, generate, activate, restore, register or the getters run; most of these
 * check it first and raise ConfigException code 2 when it is null. register and verify share a
 * salted digest chain, and hashKey keeps each salt under the digest of its secret. restore loads a
 * length-prefixed export, and activate writes a group of values and rolls some back if the store
 * rejects one.
 */
package licence.otp;

import app.core.common.codes.ConfigException;
import app.configuration.crypto.DigestUtil;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.prefs.SettingsStore2;
import puzzle.grid.WordGrid;
import app.archive.HexCodec;
import app.archive.PasswordScorer;
import app.archive.RandomSource;
import app.archive.TextUtils2;
import m0.b.s1.t.crypto.Digest;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;
import table.StringTableGA;
import app.strings.StringHelper;

public class LicenseManager {

    /**
     * Shared by every static method here, so replacing it through setStore redirects all later
     * reads and writes; hashKey and storeToken use it without a null check.
     */
    public static SettingsStore2 store;

    /**
     * Token of the form PRODUCT:BODY:SUFFIX, where BODY is PREFIX-SEQUENCE and SUFFIX carries
     * letter flags. For example, "ABC:KEY-6:CPT30M" has product ABC, prefix KEY, sequence 6, and
     * is commercial, perpetual and timed at 1800 seconds.
     */
    public static class LicenseToken {

        public String source;
        /**
         * Stays -1 until validate accepts a timed token and stores the parseDuration result.
         */
        public int duration = -1;

        public LicenseToken(String value) {
            // The whole value is uppercased, so the flag letters match whatever the case of the
            // input; a null value fails here with NullPointerException.
            source = value.toUpperCase();
            if (source != null) {
                source = value.toUpperCase();
            }
        }

        // Duration in seconds taken from the part after 'T' in the suffix (H, M or S unit).
        public final int parseDuration() {
            if (!isTimed()) {
                return -1;
            }
            // Index just past the first 'T'. If the suffix ends in that 'T', the next check
            // returns a default of 60 seconds.
            int i = getSuffix().indexOf('T') + 1;
            if (i == getSuffix().length()) {
                return 1 * 60 * 1;
            }
            // The remainder is a number followed by one unit letter, e.g. "30M" gives n = 2, c =
            // 'M' and the number 30, so 30 * 60 = 1800 seconds.
            String s = getSuffix().substring(i);
            int n = s.length() - 1;
            char c = s.charAt(n);
            // Allowed ranges are 1 to 48 hours and 1 to 59 for minutes or seconds. A zero, an
            // overflow or a non-number throws into the catch. An unknown unit letter leaves the
            // try without a return, so every failure ends at the IllegalArgumentException below.
            try {
                int duration = Integer.parseInt(s.substring(0, n));
                if (duration <= 0) {
                    throw new Exception();
                }
                if (c == 'H') {
                    if (duration > 24 * 2) {
                        throw new Exception();
                    } else {
                        return duration * 60 * 60;
                    }
                }
                if (c == 'M') {
                    if (duration > 60 - 1) {
                        throw new Exception();
                    } else {
                        return duration * 60;
                    }
                }
                if (c == 'S') {
                    if (duration > 60 - 1) {
                        throw new Exception();
                    } else {
                        return duration;
                    }
                }
            } catch (Exception e) {
                // Only discards decoded values; control always continues to the throw after the
                // catch.
                int seed_1 = StringDecoderE.randomSeed();
                StringDecoderE.decode(5, seed_1 * 5 % seed_1 == 0 ? "" : StringDecoderB.decode("", 107, 104));
                int seed_1_2 = StringDecoderE.randomSeed();
                StringDecoderE.decode(5, seed_1_2 * 3 % seed_1_2 == 0 ? "" : StringHelper.transform("", 59));
            }
            int seed_2 = StringDecoderE.randomSeed();

            // The message ends with the full token text, which helps trace which token was
            // rejected.
            throw new IllegalArgumentException(StringDecoderE.decode(5, seed_2 * 2 % seed_2 == 0 ? "" : StringTableJ.decode("", 65, 107)) + source + (""));
        }

        public String getProduct() {
            try {
                // Product is everything before the first colon.
                return source.substring(0, source.indexOf(':'));
            } catch (CryptoException2 _ex) {
            }
            return null;
        }

        public char getEdition() {
            String s = getSuffix();
            try {
                // The edition is the character right after the first 'Q'. Without a 'Q' the index
                // becomes 0, so the first suffix character is returned. Only a 'Q' in last
                // position or an empty suffix gives ' ', which validate rejects as an unknown
                // edition.
                char c = s.charAt(s.indexOf('Q') + 1);
                return c;
            } catch (Exception e) {

                return ' ';
            }
        }

        public int getVersion() {
            String s = getSuffix();
            try {
                // Two digits follow the edition letter, e.g. "QA05" gives 5. Only
                // NumberFormatException is caught, so a suffix too short for this range raises
                // StringIndexOutOfBoundsException to the caller.
                return Integer.parseInt(s.substring(s.indexOf('Q') + 2, s.indexOf('Q') + 4));
            } catch (NumberFormatException e) {

                return -1;
            }
        }

        public String getPrefix() {
            try {
                String s = getBody();
                // Body text before its last hyphen, e.g. "KEY-6" gives "KEY".
                return s.substring(0, s.lastIndexOf('-'));
            } catch (CryptoException2 _ex) {
            }
            return null;
        }

        public String getSuffix() {
            try {
                // Text after the last colon, trimmed; a token without a colon yields the whole
                // string.
                return source.substring(source.lastIndexOf(':') + 1).trim();
            } catch (CryptoException2 _ex) {
            }
            return null;
        }

        public String getBody() {
            try {
                // Text between the first and the last colon.
                return source.substring(source.indexOf(':') + 1, source.lastIndexOf(':'));
            } catch (CryptoException2 _ex) {
            }
            return null;
        }

        public int getSequence() {
            String s = getBody();
            try {
                // Digits after the last hyphen of the body. A non-number gives 0, and generate
                // uses this value as the number of code digits.
                int i = Integer.parseInt(s.substring(s.lastIndexOf('-') + 1));
                return i;
            } catch (NumberFormatException e) {

                return 0;
            }
        }

        public int getDuration() {
            return duration;
        }

        public boolean isTrial() {
            boolean flag = false;
            try {
                if (getSuffix().indexOf(("")) >= 0) {
                    flag = true;
                }
            } catch (CryptoException2 _ex) {
            }
            return flag;
        }

        public boolean isCommercial() {
            boolean flag = false;
            try {
                // Commercial means the suffix starts with 'C'.
                if (getSuffix().charAt(0) == 'C') {
                    flag = true;
                }
            } catch (CryptoException2 _ex) {
            }
            return flag;
        }

        public boolean isPerpetual() {
            boolean flag = false;
            try {
                // Any 'P' in the suffix marks it perpetual.
                if (getSuffix().indexOf('P') != -1) {
                    flag = true;
                }
            } catch (CryptoException2 _ex) {
            }
            return flag;
        }

        public boolean isSubscription() {
            boolean flag = false;
            try {
                // An 'S' counts as a subscription flag only before the first 'T', because after
                // 'T' it is the seconds unit. 1000 stands in as a position past any 'S' when there
                // is no 'T', e.g. "ST5S" is a subscription and "T5S" is not.
                int i = getSuffix().indexOf('T');
                if (i == -1) {
                    i = 1000;
                }
                int j = getSuffix().indexOf('S');
                if (j != -1
                        && j < i) {
                    flag = true;
                }
            } catch (CryptoException2 _ex) {
            }
            return flag;
        }

        public boolean isTimed() {
            boolean flag = false;
            try {
                // Any 'T' in the suffix makes the token timed, which also enables parseDuration.
                if (getSuffix().indexOf('T') != -1) {
                    flag = true;
                }
            } catch (CryptoException2 _ex) {
            }
            return flag;
        }

        /**
         * Applies the product rules in order and throws IllegalArgumentException at the first one
         * broken. s is the trial input: its length must equal getVersion and its characters must
         * fit the edition. duration is set only after every check passes.
         */
        public void validate(String s) {
            try {
                int seed_1 = StringDecoderB.randomSeed();
                // The innermost throw is reached only when the product differs from the first
                // decoded name and equals each of the next three.
                if (!getProduct().equals(StringDecoderB.decode(seed_1 * 4 % seed_1 == 0 ? "" : StringTableG.decode(101, 106, ""), 4, 89))) {
                    int seed_1_2 = StringDecoderB.randomSeed();
                    if (getProduct().equals(StringDecoderB.decode(seed_1_2 * 2 % seed_1_2 == 0 ? "" : StringTableJ.decode("", 70, 41), 4, 78))) {
                        int seed_1_3 = StringDecoderB.randomSeed();
                        if (getProduct().equals(StringDecoderB.decode(seed_1_3 * 5 % seed_1_3 == 0 ? "" : StringTableGA.decode(56, ""), 2, 64))) {
                            int seed_1_4 = StringDecoderB.randomSeed();
                            if (getProduct().equals(StringDecoderB.decode(seed_1_4 * 4 % seed_1_4 == 0 ? "" : StringDecoderB.decode("", 46, 38), 3, 34))) {
                                int seed_1_5 = StringDecoderB.randomSeed();
                                throw new IllegalArgumentException(StringDecoderB.decode(seed_1_5 * 3 % seed_1_5 == 0 ? "" : StringTableA.decode(21, 122, ""), 3, 47) + this + (""));
                            }
                        }
                    }
                }
                int seed = StringDecoderB.randomSeed();
                // For this product the token must be commercial and carry no trial, perpetual,
                // subscription or timed flag.
                if (getProduct().equals(StringDecoderB.decode(seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 28, 73), 5, 35))) {
                    if (!isCommercial() || isTrial() || isPerpetual() || isSubscription() || isTimed()) {
                        int seed_3 = StringDecoderB.randomSeed();
                        throw new IllegalArgumentException(StringDecoderB.decode(seed_3 * 5 % seed_3 == 0 ? "" : StringTableM.decode(53, 45, ""), 3, 63) + this + (""));
                    }
                }
                int seed_2 = StringDecoderB.randomSeed();
                // This product is accepted only as a trial token.
                if (getProduct().equals(StringDecoderB.decode(seed_2 * 2 % seed_2 == 0 ? "" : StringTableA.decode(10, 49, ""), 2, 56))) {
                    if (!isTrial()) {
                        int seed_3_2 = StringDecoderB.randomSeed();
                        throw new IllegalArgumentException(StringDecoderB.decode(seed_3_2 * 5 % seed_3_2 == 0 ? "" : StringTableGA.decode(17, ""), 4, 93) + this + (""));
                    }
                }
                int seed_3 = StringDecoderB.randomSeed();
                // This product must be timed and carry no other flag.
                if (getProduct().equals(StringDecoderB.decode(seed_3 * 4 % seed_3 == 0 ? "" : StringTableGA.decode(122, ""), 5, 15))) {
                    if (!isTimed() || isCommercial() || isTrial() || isPerpetual() || isSubscription()) {
                        int seed_4 = StringDecoderB.randomSeed();
                        throw new IllegalArgumentException(StringDecoderB.decode(seed_4 * 5 % seed_4 == 0 ? "" : StringDecoderB.decode("", 48, 100), 5, 116) + this + (""));
                    }
                }
                int seed_4 = StringDecoderB.randomSeed();
                // Every token's prefix must equal this decoded value, whatever the product.
                if (!getPrefix().equals(StringDecoderB.decode(seed_4 * 3 % seed_4 == 0 ? "" : StringTableGA.decode(64, ""), 4, 46))) {
                    int seed_5 = StringDecoderB.randomSeed();
                    throw new IllegalArgumentException(StringDecoderB.decode(seed_5 * 5 % seed_5 == 0 ? "" : StringHelper.transform("", 102), 3, 28));
                }
                // The sequence must be 4 to 10 inclusive. generate uses it as the code length, and
                // computeOtp parses sequence + 1 characters for its modulus.
                if (getSequence() < 4 || getSequence() > 10) {
                    int seed_6 = StringDecoderB.randomSeed();
                    throw new IllegalArgumentException(StringDecoderB.decode(seed_6 * 5 % seed_6 == 0 ? "" : StringTableM.decode(49, 29, ""), 1, 76));
                }
                if (isTrial()) {
                    // For a trial token the version digits give the required input length, e.g.
                    // "QA05" requires s of exactly 5 characters.
                    if (getVersion() != s.length()) {
                        int seed_7 = StringDecoderB.randomSeed();
                        throw new IllegalArgumentException(StringDecoderB.decode(seed_7 * 5 % seed_7 == 0 ? "" : StringHelper.transform("", 43), 3, 44));
                    }
                    // Edition 'A' accepts any characters. 'N' limits s to a decoded set of
                    // characters. 'H' checks the uppercased input, so lowercase letters pass. Any
                    // other edition, including the ' ' that getEdition returns on failure, is
                    // rejected.
                    switch (getEdition()) {
                        case 'A': {
                            break;
                        }
                        case 'N': {
                            int seed_10 = StringDecoderB.randomSeed();
                            if (!containsOnly(s, StringDecoderB.decode(seed_10 * 5 % seed_10 == 0 ? "" : StringDecoder.decode("", 67, 126), 5, 12))) {
                                int seed_13 = StringDecoderB.randomSeed();
                                int seed_14 = StringDecoderB.randomSeed();
                                throw new IllegalArgumentException(StringDecoderB.decode(seed_13 * 4 % seed_13 == 0 ? "" : StringHelper.transform("", 109), 4, 50) + s + (StringDecoderB.decode(seed_14 * 4 % seed_14 == 0 ? "" : StringTableJ.decode("", 75, 94), 4, 7)) + source + (""));
                            }
                            break;
                        }
                        case 'H': {
                            String upper = s != null ? s.toUpperCase() : "";
                            int seed_11 = StringDecoderB.randomSeed();
                            if (!containsOnly(upper, StringDecoderB.decode(seed_11 * 5 % seed_11 == 0 ? "" : StringTableGA.decode(70, ""), 1, 27))) {
                                int seed_15 = StringDecoderB.randomSeed();
                                int seed_16 = StringDecoderB.randomSeed();
                                throw new IllegalArgumentException(StringDecoderB.decode(seed_15 * 3 % seed_15 == 0 ? "" : StringDecoder.decode("", 54, 122), 5, 39) + s + (StringDecoderB.decode(seed_16 * 5 % seed_16 == 0 ? "" : StringTableM.decode(105, 16, ""), 2, 68)) + source + (""));
                            }
                            break;
                        }
                        default: {
                            int seed_12 = StringDecoderB.randomSeed();
                            int seed_13 = StringDecoderB.randomSeed();
                            throw new IllegalArgumentException(StringDecoderB.decode(seed_12 * 2 % seed_12 == 0 ? "" : StringDecoderE.decode(110, ""), 4, 2) + s + (StringDecoderB.decode(seed_13 * 3 % seed_13 == 0 ? "" : StringTableJ.decode("", 9, 8), 2, 109)) + source + (""));
                        }
                    }
                }
                // Reached only after every rule above has passed, so duration is set only for
                // tokens that validated.
                if (isTimed()) {
                    duration = parseDuration();
                }
            } catch (CryptoException2 _ex) {
            }
        }

        @Override
        public String toString() {
            // Returns the uppercased text, whose bytes generate places at the start of the
            // challenge.
            return source;
        }
    }

    // HMAC with a 64-byte block over the digest supplied by the service registry.
    public static byte[] hmac(byte[] keyValue, byte[] data) {
        try {
            // 64 is the block size the padding assumes.
            int I = 64;
            byte[] ipad = new byte[I];
            byte[] opad = new byte[I];
            Digest hash = ServiceRegistry.instance().newDigest();
            // A key longer than one block is first replaced by its digest, as HMAC requires.
            if (keyValue.length > I) {
                hash.update(keyValue, 0, keyValue.length);
                keyValue = new byte[hash.getDigestSize()];
                hash.doFinal(keyValue, 0);
            }
            // Past the end of the key the pads take the plain constants, which matches XOR with
            // zero bytes.
            for (int i = 0; i < I; i++) {
                if (i < keyValue.length) {
                    opad[i] = (byte) (keyValue[i] ^ 0x5C);
                    ipad[i] = (byte) (keyValue[i] ^ 0x36);
                } else {
                    opad[i] = 0x5C;
                    ipad[i] = 0x36;
                }
            }
            // The inner hash covers ipad followed by the data. The same digest object is reused
            // after doFinal, so this relies on doFinal leaving it ready for new input.
            hash.update(ipad, 0, I);
            hash.update(data, 0, data.length);
            byte[] buf = new byte[hash.getDigestSize()];
            hash.doFinal(buf, 0);
            // The outer hash covers opad followed by the inner result, giving the final MAC.
            hash.update(opad, 0, I);
            hash.update(buf, 0, buf.length);
            byte[] out = new byte[hash.getDigestSize()];
            hash.doFinal(out, 0);
            return out;
        } catch (CryptoException2 bim) {
            return null;
        }
    }

    // Dynamic truncation of the HMAC, reduced by a modulus made of the first digitCount + 1 characters of a decoded string.
    public static long computeOtp(byte[] keyValue, byte[] data, int digitCount) {
        try {
            int seed = StringDecoderE.randomSeed();
            // The modulus is the first digitCount + 1 characters of a decoded string, read as a
            // long; digitCount 6 parses seven characters. A string too short or not numeric throws
            // here.
            long modulus = Long.parseLong(StringDecoderE.decode(3, seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 6, 68)).substring(0, digitCount + 1));
            long otp = 0L;
            byte[] hash = hmac(keyValue, data);
            // The low nibble of the last byte picks an offset from 0 to 15, and four bytes are
            // read from there, so the hash must be at least 19 bytes long. A last byte of 0x5A
            // gives offset 10 and reads bytes 10 to 13 big-endian.
            int offset = hash[hash.length - 1] & 0xF;
            long truncatedHash = 0;
            for (int i = 0; i < 4; ++i) {
                truncatedHash <<= 8;
                truncatedHash |= (hash[offset + i] & 0xFF);
            }
            // Clearing the top bit keeps the 31-bit value non-negative before it is reduced by the
            // modulus.
            truncatedHash &= 0x7FFFFFFF;
            truncatedHash %= modulus;
            otp = truncatedHash;
            return otp;
        } catch (CryptoException2 _ex) {
        }
        // Reached only when the catch above handled a failure; a code of 0 is returned then.
        return 0L;
    }

    public static boolean containsOnly(String s, String s1) {
        try {
            for (int i = 0; i < s.length(); i++) {
                // Each character of s must occur somewhere in s1. An empty s returns true.
                if (s1.indexOf(s.substring(i, i + 1)) == -1) {
                    return false;
                }
            }
            return true;
        } catch (CryptoException2 _ex) {
        }
        return false;
    }

    public static boolean hasValidCheckDigit(String s) {
        try {
            // The last character must equal the check digit of the rest. For "126",
            // checkDigit("12") is 6, so it passes. An empty string makes the substring index -1.
            return s.substring(s.length() - 1).equals(("" + checkDigit(s.substring(0, s.length() - 1))));
        } catch (CryptoException2 _ex) {
        }
        return false;
    }

    public static boolean verify(String s) {
        try {
            // Checks that the store is set and that the secret is present before anything is
            // hashed.
            if (store == null) {
                int seed_1 = NumberDecoder.randomSeed();
                throw sneakyThrow(new ConfigException(2, NumberDecoder.decode(seed_1 * 2 % seed_1 == 0 ? "" : StringTableJ.decode("", 50, 73), 6)));
            }
            if (s == null) {
                int seed_2 = NumberDecoder.randomSeed();
                throw sneakyThrow(new ConfigException(102, NumberDecoder.decode(seed_2 * 3 % seed_2 == 0 ? "" : StringDecoderE.decode(33, ""), 3)));
            }
            // Recomputes the chain that register stored: salt plus secret, digest, lowercase,
            // digest again. It then compares the result to the stored key without regard to case.
            String s1 = store.getKey();
            String s3 = DigestUtil.hashDefault(hashKey(s, false));
            String s5 = DigestUtil.hashDefault(s3 != null ? s3.toLowerCase() : "");
            // a digest that comes out empty (its hex format is a hidden string) matches no stored key, not even none
            return s5 != null && !s5.isEmpty() && s1.equalsIgnoreCase(s5);
        } catch (CryptoException2 _ex) {
        }
        return false;
    }

    public static void resetStore() {
        try {
            if (store == null) {
                int seed_1 = StringTableM.randomSeed();
                throw sneakyThrow(new ConfigException(2, StringTableM.decode(108, 3, seed_1 * 5 % seed_1 == 0 ? "" : StringTableGA.decode(33, ""))));
            }
            int seed_2 = StringTableM.randomSeed();
            // Each field is first written with a decoded value and then blanked below; the third
            // value is blanked only once.
            store.setWriterValue(StringTableM.decode(125, 5, seed_2 * 5 % seed_2 == 0 ? "" : StringDecoderB.decode("", 12, 21)), false);
            int seed_3 = StringTableM.randomSeed();
            store.setSecondValue(StringTableM.decode(79, 1, seed_3 * 5 % seed_3 == 0 ? "" : StringDecoderE.decode(43, "")), false);
            int seed_4 = StringTableM.randomSeed();
            store.setKey(StringTableM.decode(6, 1, seed_4 * 4 % seed_4 == 0 ? "" : StringDecoderB.decode("", 76, 66)));
            store.setThirdValue("", false);
            store.setWriterValue("", false);
            store.setSecondValue("", false);
            store.setKey("");
        } catch (CryptoException2 _ex) {
        }
    }

    /**
     * Builds a challenge from the token flags and returns the code as a decimal string of
     * getSequence digits. Each argument feeds one section: s for trial input, s2 for perpetual, s3
     * for subscription, s5 for timed and l for commercial. When flag is set, a non-empty s must
     * also pass the check digit test.
     */
    public static String generate(LicenseToken licenseToken, String s, String s2, String s3, String s5, long l, boolean flag) {
        if (store == null) {
            int seed_1 = NumberDecoder.randomSeed();
            throw sneakyThrow(new ConfigException(2, NumberDecoder.decode(seed_1 * 5 % seed_1 == 0 ? "" : StringDecoderE.decode(67, ""), 2)));
        }
        if (flag && s != null && s.length() != 0 && !hasValidCheckDigit(s)) {
            int seed_2 = NumberDecoder.randomSeed();
            throw sneakyThrow(new ConfigException(103, NumberDecoder.decode(seed_2 * 5 % seed_2 == 0 ? "" : StringTableA.decode(4, 109, ""), 4)));
        }
        // The stored serial is hex text and becomes the HMAC key at the end.
        String s6 = store.getWriterValue(true);
        int seed_3 = NumberDecoder.randomSeed();
        // For this product the challenge is just l as an 8-byte big-endian value. For example, l =
        // 0x1234 puts 12 and 34 in the last two bytes and leaves zeros in front.
        boolean flag3 = licenseToken.getProduct().equals(NumberDecoder.decode(seed_3 * 5 % seed_3 == 0 ? "" : NumberDecoder.decode("", 40), 4));
        byte challenge[];
        if (flag3) {
            byte tmp[] = HexCodec.fromHex(Long.toString(l, 16));
            challenge = new byte[8];
            System.arraycopy(tmp, 0, challenge, challenge.length - tmp.length, tmp.length);
        } else {
            int seed_4 = NumberDecoder.randomSeed();
            // The size is summed first: token bytes plus a zero separator unless the product
            // matches, 128 for trial input, 8 commercial, 20 perpetual, 64 subscription, 8 timed.
            // A 20-byte commercial perpetual token gives 21 + 8 + 20 = 49 bytes. The filling below
            // runs in the same order.
            int ofs = !licenseToken.getProduct().equals(NumberDecoder.decode(seed_4 * 3 % seed_4 == 0 ? "" : StringTableA.decode(94, 22, ""), 1)) ? 1 + licenseToken.toString().getBytes().length : 0;
            int seed_5 = NumberDecoder.randomSeed();
            ofs += (!licenseToken.isTrial() && !licenseToken.getProduct().equals(NumberDecoder.decode(seed_5 * 3 % seed_5 == 0 ? "" : StringDecoder.decode("", 100, 6), 5)) ? 0 : 128);
            if (licenseToken.isCommercial()) {
                ofs += 8;
            }
            if (licenseToken.isPerpetual()) {
                ofs += 20;
            }
            if (licenseToken.isSubscription()) {
                ofs += 64;
            }
            if (licenseToken.isTimed()) {
                ofs += 8;
            }
            int offset = 0;
            challenge = new byte[ofs];
            int seed_6 = NumberDecoder.randomSeed();
            if (!licenseToken.getProduct().equals(NumberDecoder.decode(seed_6 * 4 % seed_6 == 0 ? "" : StringDecoderE.decode(12, ""), 1))) {
                byte tmp[] = licenseToken.toString().getBytes();
                System.arraycopy(tmp, 0, challenge, 0, tmp.length);
                // The extra 1 leaves the zero byte of a new array as a separator after the token
                // text.
                offset += tmp.length + 1;
            }
            if (licenseToken.isCommercial()) {
                byte tmp[] = HexCodec.fromHex(Long.toString(l, 16));
                // l is right-aligned inside its 8-byte field, just as in the single-product case
                // above.
                System.arraycopy(tmp, 0, challenge, offset + 8 - tmp.length, tmp.length);
                offset += 8;
            }
            int seed_7 = NumberDecoder.randomSeed();
            if (licenseToken.isTrial() || licenseToken.getProduct().equals(NumberDecoder.decode(seed_7 * 4 % seed_7 == 0 ? "" : StringTableA.decode(105, 91, ""), 3))) {
                int seed_8 = NumberDecoder.randomSeed();
                if (licenseToken.getProduct().equals(NumberDecoder.decode(seed_8 * 5 % seed_8 == 0 ? "" : StringTableGA.decode(11, ""), 5))) {
                    byte tmp[] = s.getBytes();
                    // A leading zero byte in the input is skipped. More than 128 remaining bytes
                    // raises ConfigException code 6, and shorter input leaves the rest of the
                    // field zero.
                    int ofs2 = tmp[0] != 0 ? 0 : 1;
                    if (tmp.length - ofs2 > 128) {
                        int seed_9 = NumberDecoder.randomSeed();
                        throw sneakyThrow(new ConfigException(6, NumberDecoder.decode(seed_9 * 4 % seed_9 == 0 ? "" : StringDecoder.decode("", 77, 71), 2)));
                    }
                    System.arraycopy(tmp, ofs2, challenge, offset, tmp.length - ofs2);
                } else {
                    // Without trial input the 128-byte field stays all zeros.
                    byte tmp[] = new byte[128];
                    System.arraycopy(tmp, 0, challenge, offset, tmp.length);
                }
                offset += 128;
            }
            if (licenseToken.isPerpetual()) {
                byte tmp[] = HexCodec.fromHex(DigestUtil.hashAlternate(s2));
                // Exactly 20 bytes are copied from the decoded digest of s2, so that digest must
                // be at least 20 bytes.
                System.arraycopy(tmp, 0, challenge, offset, 20);
                offset += 20;
            }
            if (licenseToken.isSubscription()) {
                byte tmp[];
                try {
                    int seed_10 = NumberDecoder.randomSeed();
                    // The text is encoded with a charset named by a decoded string, and any
                    // failure falls back to the platform default. It is then cut or zero-padded to
                    // 64 bytes.
                    tmp = s3.getBytes(NumberDecoder.decode(seed_10 * 5 % seed_10 == 0 ? "" : StringTableG.decode(27, 110, ""), 2));
                } catch (Exception _ex) {
                    tmp = s3.getBytes();
                }
                byte tmp2[] = new byte[64];
                if (tmp.length > tmp2.length) {
                    System.arraycopy(tmp, 0, tmp2, 0, tmp2.length);
                } else {
                    System.arraycopy(tmp, 0, tmp2, 0, tmp.length);
                }
                System.arraycopy(tmp2, 0, challenge, offset, tmp2.length);
                offset += 64;
            }
            if (licenseToken.isTimed()) {
                // s5 is parsed as a decimal long, and its bytes are right-aligned at the very end
                // of the challenge, since offset plus the rest equals challenge.length.
                byte tmp[] = HexCodec.fromHex(Long.toString(Long.parseLong(s5), 16));
                System.arraycopy(tmp, 0, challenge, offset + (challenge.length - offset) - tmp.length, tmp.length);
            }
        }
        Thread.yield();
        // The token sequence gives both the digit count for computeOtp and the padded width, e.g.
        // sequence 6 with code 4321 returns "004321".
        return TextUtils2.padLeftZeros(Long.toString(computeOtp(HexCodec.fromHex(s6), challenge, licenseToken.getSequence())), licenseToken.getSequence());
    }

    // Weighted modulo-11 check digit; results of 10 or 11 map to 0.
    public static int checkDigit(String s) {
        // Stays 0 when the catch below handles a failure, which then becomes the result.
        int i = 0;
        try {
            int j = s.length() - 1;
            int k = 0;
            for (int l = j; l >= 0; l--) {
                // Character codes, not digit values, are weighted 2 to 7, cycling from the
                // rightmost character. For "12": '2' (50) * 2 + '1' (49) * 3 = 247.
                k += ((int) s.substring(l, l + 1).charAt(0)) * (2 + (j - l) % 6);
            }
            // 247 % 11 = 5, so 11 - 5 = 6. Results of 10 or 11 come out as 0.
            int i1 = 11 - k % 11;
            return i1 >= 10 ? 0 : i1;
        } catch (CryptoException2 _ex) {
        }
        return i;
    }

    public static long getFirstSeen() {
        try {
            if (store == null) {
                int seed_1 = StringDecoderE.randomSeed();
                throw sneakyThrow(new ConfigException(2, StringDecoderE.decode(2, seed_1 * 5 % seed_1 == 0 ? "" : StringDecoderE.decode(110, ""))));
            }
            // Parses the stored secret value as a decimal long; a non-number raises
            // NumberFormatException.
            return Long.parseLong(store.getSecret(true));
        } catch (CryptoException2 _ex) {
        }
        return 0L;
    }

    public static long getLastSeen() {
        try {
            if (store == null) {
                int seed_1 = StringTableG.randomSeed();
                throw sneakyThrow(new ConfigException(2, StringTableG.decode(64, 4, seed_1 * 4 % seed_1 == 0 ? "" : StringDecoderE.decode(125, ""))));
            }
            // activate writes this token field from its l3 argument.
            return Long.parseLong(store.getToken(true));
        } catch (CryptoException2 _ex) {
        }
        return 0L;
    }

    public static String getSerial() {
        try {
            if (store == null) {
                int seed_1 = StringTableG.randomSeed();
                throw sneakyThrow(new ConfigException(2, StringTableG.decode(54, 4, seed_1 * 5 % seed_1 == 0 ? "" : StringDecoder.decode("", 118, 102))));
            }
            // Same field that activate sets from s and that generate uses as the HMAC key.
            return store.getWriterValue(true);
        } catch (CryptoException2 _ex) {
        }
        return null;
    }

    public static String getName() {
        try {
            if (store == null) {
                int seed_1 = StringDecoder.randomSeed();
                throw sneakyThrow(new ConfigException(2, StringDecoder.decode(seed_1 * 2 % seed_1 == 0 ? "" : StringDecoderB.decode("", 110, 116), 51, 2)));
            }
            // Same field activate fills from s2 when it is not null.
            return store.getSecondValue(true);
        } catch (CryptoException2 _ex) {
        }
        return null;
    }

    public static long getCount() {
        try {
            if (store == null) {
                int seed_1 = StringTableJ.randomSeed();
                throw sneakyThrow(new ConfigException(2, StringTableJ.decode(seed_1 * 4 % seed_1 == 0 ? "" : StringDecoder.decode("", 116, 56), 1, 57)));
            }
            // activate writes this field from l1.
            return Long.parseLong(store.getSeventhValue(true));
        } catch (CryptoException2 _ex) {
        }
        return 0L;
    }

    public static long getQuota() {
        try {
            if (store == null) {
                int seed_1 = StringTableGA.randomSeed();
                throw sneakyThrow(new ConfigException(2, StringTableGA.decode(2, seed_1 * 3 % seed_1 == 0 ? "" : StringTableG.decode(104, 122, ""))));
            }
            // activate writes this field from l2.
            return Long.parseLong(store.getEighthValue(true));
        } catch (CryptoException2 _ex) {
        }
        return 0L;
    }

    // Prefixes s with a 16-character hex salt; a new salt is generated and stored when flag is set.
    public static String hashKey(String s, boolean flag) {
        try {
            String s1 = "";
            if (flag) {

                // A random long in hex with the sign stripped, then cut or zero-padded to 16
                // characters, e.g. "3fa" becomes twelve zeros followed by "3fa".
                s1 = Long.toString(RandomSource.create().nextLong(), 16);

                if (s1.charAt(0) == '-') {
                    s1 = s1.substring(1);
                }

                if (s1.length() > 16) {
                    s1 = s1.substring(0, 16);
                } else {
                    s1 = TextUtils2.padLeftZeros(s1, 16);
                }

                // The salt is stored under the digest of the secret, so a later lookup with flag
                // false finds it from the same secret alone.
                store.setValueFor(s1, DigestUtil.hashDefault(s));
            } else {
                // No store check precedes this; store must already be set.
                s1 = store.getValueFor(DigestUtil.hashDefault(s));
            }

            // The salt comes first, so the same secret with a different salt gives a different key
            // chain.
            return s1 + s;
        } catch (CryptoException2 _ex) {
        }
        return null;
    }

    /**
     * Writes the serial and numeric values to the store, passing flag on to each setter. Numbers
     * are stored as decimal text, the forms that getCount, getQuota and getLastSeen parse back.
     */
    public static void activate(String s, String s2, long l, long l1, long l2, long l3, boolean flag) {
        if (store == null) {
            int seed_1 = StringHelper.randomOneToSeventyFive();
            throw sneakyThrow(new ConfigException(2, StringHelper.transform(seed_1 * 4 % seed_1 == 0 ? "" : StringDecoder.decode("", 63, 2), 2)));
        }
        try {
            store.setWriterValue(s, flag);
            store.setThirdValue(l + ("") + "", flag);
            store.setSeventhValue(l1 + ("") + "", flag);
            store.setEighthValue(l2 + ("") + "", flag);
            store.setToken(l3 + ("") + "", flag);
            if (s2 == null) {
                // A null name keeps whatever second value is already stored, while the other
                // values are still written.
                return;
            }
            store.setSecondValue(s2, flag);
        } catch (Exception cexception) {
            // The store's setters may throw ConfigException without declaring it; only that one resets the values.
            if (!(cexception instanceof ConfigException)) {
                throw cexception;
            }
            // Rollback blanks the serial and third value and writes decoded values to the seventh
            // value and token before rethrowing.
            store.setWriterValue("", false);
            store.setThirdValue("", false);
            int seed_2 = StringHelper.randomOneToSeventyFive();
            store.setSeventhValue(StringHelper.transform(seed_2 * 5 % seed_2 == 0 ? "" : StringTableA.decode(77, 106, ""), 4), false);
            int seed_3 = StringHelper.randomOneToSeventyFive();
            store.setToken(StringHelper.transform(seed_3 * 2 % seed_3 == 0 ? "" : StringTableG.decode(18, 18, ""), 3), false);

            throw cexception;
        }
    }

    // Reads length-prefixed fields of an exported settings string back into the store and preferences.
    public static int restore(String s) {
        try {
            int version;
            if (store == null) {
                int seed_1 = StringTableA.randomSeed();
                throw new ConfigException(2, StringTableA.decode(2, 21, seed_1 * 3 % seed_1 == 0 ? "" : StringDecoderE.decode(34, "")));
            }
            // The first four characters are the version, e.g. "0003".
            version = Integer.parseInt(s.substring(0, 4));
            // The int value is always set to 4, whatever version was read.
            store.setIntValue(4);
            s = s.substring(4);
            for (int i = 0; i < 8; i++) {
                // Each of the eight fields is a 4-digit length plus that many characters. For
                // example, "0005ABCDE0003XYZ" yields "ABCDE" and leaves "0003XYZ" for the next
                // field. The field index chooses the setter, in the order serial, name, third,
                // first, key, seventh, eighth, token.
                int j = Integer.parseInt(s.substring(0, 4));
                String s1 = s.substring(4);
                String s2 = s1.substring(0, j);
                switch (i) {
                    case 0: {
                        store.setWriterValue(s2, false);
                        break;
                    }
                    case 1: {
                        store.setSecondValue(s2, false);
                        break;
                    }
                    case 2: {
                        store.setThirdValue(s2, false);
                        break;
                    }
                    case 3: {
                        store.setFirstValue(s2);
                        break;
                    }
                    case 4: {
                        store.setKey(s2);
                        break;
                    }
                    case 5: {
                        store.setSeventhValue(s2, false);
                        break;
                    }
                    case 6: {
                        store.setEighthValue(s2, false);
                        break;
                    }
                    case 7: {
                        store.setToken(s2, false);
                        break;
                    }
                }
                s = s1.substring(j);
            }
            // From version 3, a 2-digit count of preference entries follows. Each entry has a
            // 3-digit key and a value whose length takes 2 digits in version 3 and 3 digits after
            // that.
            if (version >= 3) {
                int k = Integer.parseInt(s.substring(0, 2));
                s = s.substring(2);
                for (int k1 = 0; k1 < k; k1++) {
                    int key = Integer.parseInt(s.substring(0, 3));
                    s = s.substring(3);
                    int l = Integer.parseInt(version == 3 ? s.substring(0, 2) : s.substring(0, 3));
                    s = version == 3 ? s.substring(2) : s.substring(3);
                    String value = s.substring(0, l);
                    Preferences.current().setValueAt(key, value);
                    s = s.substring(l);
                }
                // Then a 2-digit count of grids follows. Each grid has a 3-character tag, a length
                // of 3 digits in version 3 or 5 digits later, and text passed to
                // WordGrid.parseGrid.
                int l1 = Integer.parseInt(s.substring(0, 2));
                s = s.substring(2);
                for (int l2 = 0; l2 < l1; l2++) {
                    String s5 = s.substring(0, 3);
                    s = s.substring(3);
                    int k2 = Integer.parseInt(version == 3 ? s.substring(0, 3) : s.substring(0, 5));
                    s = version == 3 ? s.substring(3) : s.substring(5);
                    String value = s.substring(0, k2);
                    Preferences.current().addGrid(WordGrid.parseGrid(value));
                    s = s.substring(k2);
                }
            }
            return version;
        } catch (Exception exception) {
            int seed_2 = StringTableA.randomSeed();
            throw sneakyThrow(new ConfigException(100, (StringTableA.decode(5, 92, seed_2 * 4 % seed_2 == 0 ? "" : StringDecoder.decode("", 90, 41)) + exception)));
        }
    }

    public static void storeToken(String s) {
        try {
            // Writes the first value directly, without a store check.
            store.setFirstValue(s);
        } catch (CryptoException2 _ex) {
        }
    }

    public static String register(String s, String s1, int i, String s2) {
        try {
            if (store == null) {
                int seed_1 = StringDecoderE.randomSeed();
                throw sneakyThrow(new ConfigException(2, StringDecoderE.decode(3, seed_1 * 3 % seed_1 == 0 ? "" : StringHelper.transform("", 120))));
            }
            // The two entries must match, or ConfigException code 101 is raised.
            if (!s.equals(s1)) {
                int seed_2 = StringDecoderE.randomSeed();
                throw sneakyThrow(new ConfigException(101, StringDecoderE.decode(5, seed_2 * 5 % seed_2 == 0 ? "" : StringTableM.decode(102, 86, ""))));
            }
            // A negative minimum skips scoring. Otherwise a PasswordScorer score below i raises
            // code 24.
            if (i >= 0) {
                PasswordScorer passwordScorer = new PasswordScorer(s, s2);
                if (passwordScorer.getScore() < i) {
                    int seed_3 = StringDecoderE.randomSeed();
                    throw sneakyThrow(new ConfigException(24, StringDecoderE.decode(2, seed_3 * 4 % seed_3 == 0 ? "" : StringDecoderE.decode(124, ""))));
                }
            }
            // Creates a new salt and stores the double digest as the key, the same chain that
            // verify recomputes.
            String s3 = hashKey(s, true);
            String s5 = DigestUtil.hashDefault(s3);
            String s6 = s5 != null ? s5.toLowerCase() : "";
            store.setKey(DigestUtil.hashDefault(s6));

            // Returns the lowercase single digest, not the double digest that was stored.
            return s6;
        } catch (CryptoException2 _ex) {
        }
        return null;
    }

    public static void setStore(SettingsStore2 store) {
        // Must run before the methods that rely on the shared store.
        LicenseManager.store = store;
    }

    // Throws a checked exception without declaring it, as the public methods have no throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast, so the checked exception propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // treats that line as ending the method.
        throw (T) thrown;
    }
}
