/*
 * Reads, writes and removes named text values in a LegacyChannel. putValue treats a null or blank
 * value as a removal; otherwise it reads the current value through getValue and skips the write
 * when the value is unchanged. Each method also builds strings from the key and value and discards
 * them, so only the store calls change state. A WriteException from any store call is swallowed:
 * reads then give null and writes do nothing.
 */
package app.session;

import app.remote3.LegacyChannel;
import cipher.StringDecoder;
import cipher.StringTableA;
import cipher.StringTableJ;
import cipher.StringTableM;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import app.strings.StringHelper;

public class TextSettings {
    public LegacyChannel store;
    
    public void putValue(String s, String s1) {
        try {
            // message texts are built but never used
            int i5 = NumberDecoder.nextValue();
            NumberDecoder.decode(i5 * 3 % i5 == 0 ? "" : StringDecoderB.decode("",
                    2, 83), 5);
            int i6 = NumberDecoder.nextValue();
            StringBuilder builder = new StringBuilder(NumberDecoder.decode(i6 * 5 % i6 != 0
                    ? NumberDecoder.decode("", 23) : "", 4)).append(s);
            int i7 = NumberDecoder.nextValue();
            builder.append(NumberDecoder.decode(i7 * 2 % i7 != 0 ? StringTableM.decode(11, 69, "") : "", 1)).append(
            s1).append(
            "").toString();
            
            // A null or whitespace-only value, such as "  ", removes the name instead of storing
            // it; the null test comes first, so trim is never called on null.
            if ((s1 == null) || (s1.trim().length() == 0)) {
                store.remove(s);
            }
            else {
                // Comparing against the stored value means an unchanged value costs one read and
                // no write; a null from getValue means nothing is stored yet, so the write goes
                // ahead.
                String s8 = getValue(s);
                
                if ((s8 != null) && (s8.equals(s1))) {
                    return;
                }
                else {
                    store.setValueByName2(s, s1);
                    int i8 = NumberDecoder.nextValue();
                    NumberDecoder.decode(i8 * 5 % i8 == 0 ? "" : StringHelper.transform("", 93), 2);
                    int i9 = NumberDecoder.nextValue();
                    StringBuilder builder1 = new StringBuilder(NumberDecoder.decode(i9 * 5 % i9 != 0
                            ? StringTableA.decode(59, 25, "") : "", 2)).append(s);
                    int i10 = NumberDecoder.nextValue();
                    builder1.append(NumberDecoder.decode(i10 * 2 % i10 != 0 ? StringTableA.decode(78, 33, "") : "", 4)).append(
                    s1).append(
                    "").toString();
                }
            }
        } catch (WriteException exc1) { }
    }
    
    public void removeValue(String s) {
        try {
            store.remove(s);
        } catch (WriteException exc1) { }
    }
    
    public String getValue(String s) {
        try {
            // message texts are built but never used
            int l = StringDecoderE.nextValue();
            StringDecoderE.decode(1, l * 4 % l != 0 ? StringTableJ.decode("", 77, 61) : "");
            int l1 = StringDecoderE.nextValue();
            new StringBuilder(StringDecoderE.decode(4,
                    l1 * 3 % l1 == 0 ? "" : StringDecoder.decode("", 7, 71))).append(s).append(
            "").toString();
            // The only call in getValue whose result is returned; whatever the store gives for the
            // name, null included, comes back unchanged.
            String s1 = store.getContent(s);
            int k = StringDecoderE.nextValue();
            StringDecoderE.decode(2, k * 2 % k != 0 ? StringDecoderB.decode("", 34, 61) : "");
            int k1 = StringDecoderE.nextValue();
            StringBuilder builder = new StringBuilder(StringDecoderE.decode(2,
                    k1 * 2 % k1 == 0 ? "" : StringDecoderB.decode("", 114, 89))).append(s);
            int k2 = StringDecoderE.nextValue();
            builder.append(StringDecoderE.decode(5, k2 * 3 % k2 != 0 ? NumberDecoder.decode("", 63) : "")).append(
            s1).append(
            "").toString();
            
            if (s1 == null) {
                return null;
            }
            else {
                return s1;
            }
        } catch (WriteException exc1) { return null; }
    }
    
    /**
     * Keeps the channel without checking it; a null channel fails on the first store call with an
     * exception that WriteException handlers do not catch.
     */
    public TextSettings(LegacyChannel datastoreclient) {
        store = datastoreclient;
    }
}
