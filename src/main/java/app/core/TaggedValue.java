/*
 * A tagged value that encodes as a tag number with raw octets, and renders a short text form with
 * the octets in hex.
 */
package app.core;

import app.decode.NumberDecoder;
import app.decode.StringDecoderB;

import app.tables.StringTableA;

public class TaggedValue
    extends EncodableObject
{
    public TaggedValue(boolean explicit, int tagNo, byte[] object)
    {
        super(explicit, tagNo, object);
    }

    @Override
    public void encode(EncodingStream out)
    {
        // 96 is 64 with the 32 bit added, so the two cases differ in that one bit only.
        try {
        // the leading flags depend on whether the value is explicit
        out.writeEncoded(explicit ? 96 : 64, tagNo, octets);
        } catch (EncodeException eex) {}
    }

    @Override
    public String toString()
    {
        try {
        StringBuffer buf = new StringBuffer();
        int check;

        buf.append("");
        // Constructed values get one extra decoded prefix, placed before the common one that
        // precedes the tag number.
        if (isConstructed())
        {
            check = StringDecoderB.seed();
            buf.append(StringDecoderB.decode(check * 2 % check != 0 ? NumberDecoder.decode("", 71) : "", 4, 47));
        }
        check = StringDecoderB.seed();
        buf.append(StringDecoderB.decode(check * 3 % check != 0 ? StringDecoderB.decode("", 89, 37) : "", 5, 94));
        buf.append(Integer.toString(getTagNo()));
        buf.append("");

        String content;

        // With octets, a decoded separator and their hex form follow; without them, a decoded
        // placeholder takes their place and no separator is added.
        if (octets != null)
        {
            check = StringDecoderB.seed();
            buf.append(StringDecoderB.decode(check * 5 % check == 0 ? "" : StringDecoderB.decode("", 5, 116), 2, 88));
            content = Hex2.toHexString(octets);
        }
        else
        {
            check = StringDecoderB.seed();
            content = StringDecoderB.decode(check * 2 % check == 0 ? "" : StringTableA.decode(89, 106, ""), 4, 21);
        }

        return buf.append(content)
            .append(" ")
            .toString();
        } catch (EncodeException eex) {}
        // Returned only when an EncodeException is caught inside the try.
        return null;
    }
}
