/*
 * Splits text on a delimiter string and hands out the pieces one at a time, both as a
 * java.util.Enumeration and through StringTokenizer-style methods. The split happens once, on the
 * first call that needs the tokens, and is cached in elements. position is a single cursor that
 * nextToken and nextElement both advance. countTokens reports the cached total, not how many are
 * left.
 */
package app.text;

import app.strings.StringHelper;
import decoder.StringDecoder;
import decoder.StringTableA;
import decoder.StringTableG;

import java.util.Enumeration;
import java.util.Vector;

public class Tokenizer implements Enumeration {

    /**
     * Index of the next token to hand out; mixing nextToken and nextElement moves this one shared
     * cursor.
     */
    public int position = 0;
    public String delimiter = null;
    /**
     * Read only while elements is null, so changing text after the first split has no effect.
     */
    public String text = null;
    /**
     * Cache of the split result; null means the text has not been split yet.
     */
    public Vector elements = null;

    /**
     * Counts every token regardless of position: for "a,b,c" it stays 3 after two nextToken calls.
     */
    public int countTokens() {
        try {
            return getTokens().size();
        } catch (TokenException e) {
            return 0;
        }
    }

    @Override
    public boolean hasMoreElements() {
        boolean z = false;
        try {
            if (this.position < getTokens().size()) {
                z = true;
            }
        } catch (TokenException e) {
        }
        return z;
    }

    /**
     * Same test as hasMoreElements, kept under the StringTokenizer-style name.
     */
    public boolean hasMoreTokens() {
        boolean z = false;
        try {
            if (this.position < getTokens().size()) {
                z = true;
            }
        } catch (TokenException e) {
        }
        return z;
    }

    // Splits the text lazily, skipping empty tokens.
    public final Vector getTokens() {
        try {
            // Splitting runs only once; later calls return the same Vector.
            if (this.elements == null) {
                this.elements = new Vector();
                int i = 0;
                // Null text leaves the cache empty, so every count is 0.
                while (this.text != null && i < this.text.length()) {
                    // indexOf matches the delimiter as literal text, unlike String.split; an empty
                    // delimiter matches at i every time, giving only empty pieces and so no
                    // tokens.
                    int indexOf = this.text.indexOf(this.delimiter, i);
                    if (indexOf < 0) {
                        String substring = this.text.substring(i);
                        if (substring.length() > 0) {
                            this.elements.addElement(substring);
                        }
                        indexOf = this.text.length();
                    } else {
                        String substring2 = this.text.substring(i, indexOf);
                        // Empty pieces are dropped: "a,,b," yields only a and b.
                        if (substring2.length() > 0) {
                            this.elements.addElement(substring2);
                        }
                    }
                    // For the last piece indexOf was set to the text length, so i passes the end
                    // and the loop stops.
                    i = indexOf + 1;
                }
            }
            return this.elements;
        } catch (TokenException e) {
            return null;
        }
    }

    public String nextToken() {
        try {
            Vector tokens = getTokens();
            int i = this.position;
            // The cursor moves before elementAt, so reading past the end throws
            // ArrayIndexOutOfBoundsException, which is not caught here, and still advances
            // position.
            this.position = i + 1;
            return (String) tokens.elementAt(i);
        } catch (TokenException e) {
            return null;
        }
    }

    @Override
    public Object nextElement() {
        try {
            Vector tokens = getTokens();
            int i = this.position;
            this.position = i + 1;
            return tokens.elementAt(i);
        } catch (TokenException e) {
            return null;
        }
    }

    /**
     * Constructors only store values; nothing is split until a token method runs.
     */
    public Tokenizer(String str, char c) {
        this.text = str;
        this.delimiter = "" + c;
    }

    public Tokenizer(String str, String str2) {
        this.text = str;
        this.delimiter = str2;
    }

    @Override
    public String toString() {
        try {
            int seed1;
            // Joins decoded labels with text, delimiter, position and elements; it does not
            // trigger a split, so elements prints as null before the first token call.
            StringBuilder builder = new StringBuilder(StringDecoder.decode((seed1 = StringDecoder.seed()) * 4 % seed1 != 0
                    ? StringDecoder.decode("", 29, 112) : "", 28, 2)).append(this.text);
            int seed2 = StringDecoder.seed();
            StringBuilder builder1 = builder.append(StringDecoder.decode(seed2 * 3 % seed2 == 0 ? ""
                    : StringTableA.decode(64, 106, ""), 121, 2)).append(this.delimiter);
            int seed3 = StringDecoder.seed();
            StringBuilder builder2 = builder1.append(StringDecoder.decode(seed3 * 2 % seed3 == 0 ? ""
                    : StringHelper.decode("", 6), 82, 5)).append(this.position);
            int seed4 = StringDecoder.seed();
            return builder2.append(StringDecoder.decode(seed4 * 2 % seed4 != 0 ? StringTableG.decode(65, 79, "")
                    : "", 45, 2)).append(this.elements).append("").toString();
        } catch (TokenException e) {
            return null;
        }
    }
}
