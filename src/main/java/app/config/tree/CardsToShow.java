/*
 * Wraps a raw cards-view string and turns it into settings by comparing it, ignoring case, against
 * strings the decoder helpers produce at run time. isDefaultType reports a single match. getFactor
 * maps two possible matches to fixed factors and any other value to a default.
 */
package app.config.tree;

import codec.StringDecoder;
import app.strings.StringHelper;
import codec.RangeStringDecoder;
import table.StringTable;
import cipher.KeyedStringTable;

public class CardsToShow{
    public final String value;

    public boolean isDefaultType() {
        try {
            int seed = StringDecoder.seed();
            // A null value never matches, because equalsIgnoreCase returns false for null.
            return StringDecoder.decode(2, seed * 4 % seed != 0
                    ? KeyedStringTable.decode(115, 74, "|y!((:g|tl\u007f0&5") : "hdhSrd}")
                    .equalsIgnoreCase(this.value);
        }catch (EncodingException ignored){
            return false;
        }
    }

    public double getFactor() {
        try {
            int seed = StringTable.seed();
            // Checked in order: the first match returns 0.4325 and the second 0.2766. A value that
            // matches neither gives 0.9, and an EncodingException gives 0.
            if(StringTable.decode(1, seed * 4 % seed == 0 ? " (eVayr"
                    : StringHelper.decode("&y~\". 8ol?3+)),p(8h=<9flb4az{s%'$e`65d{", 77))
                    .equalsIgnoreCase(this.value)){
                return 0.4325;
            }
            int seed3 = StringTable.seed();
            if(StringTable.decode(4, seed3 * 3 % seed3 == 0 ? "#j\u007f}fMx6+"
                    : RangeStringDecoder.decode("0\u007f9 0~p?&y0,%b&3w;3/n(w9tv:{0}57#?:vh-%", 111, 69))
                    .equalsIgnoreCase(this.value)){
                return 0.2766;
            }
            return 0.9;
        }catch (EncodingException ignored){
            return 0d;
        }
    }

    public CardsToShow(String value) {
        this.value = value;
    }
}
