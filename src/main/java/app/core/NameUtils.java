package app.core;

import java.io.IOException;
import java.util.Locale;

import org.spongycastle.asn1.ASN1Primitive;

/**
 * The text of distinguished names' attribute values, as ChainComparer hashes and compares them: a text value
 * is its string, any other value '#' and the hex of its encoding; the canonical form is trimmed, in lower
 * case, with each run of white space made one space.
 */
public final class NameUtils {
    public static String valueToString(Encodable value) {
        if (value instanceof StringValue) {
            return ((StringValue) value).value;
        }
        return "#" + HexCodec.encode(Der.encode(value));
    }

    public static String canonicalize(String text) {
        return text.trim().toLowerCase(Locale.ROOT).replaceAll("\\s+", " ");
    }

    // The hex must hold one whole ASN.1 value; else the parser's IOException is passed on undeclared.
    public static Encodable parseHexValue(String text, int offset) {
        byte[] encoding = HexCodec.decode(text.substring(offset));
        try {
            ASN1Primitive.fromByteArray(encoding);
        } catch (IOException e) {
            throw StreamUtils.<RuntimeException>rethrow(e);
        }
        return new StoredPrimitive(encoding);
    }

    public static boolean componentsEqual(ComponentContainer a, ComponentContainer b) {
        AttributeValue[] left = a.getValues();
        AttributeValue[] right = b.getValues();
        if (left.length != right.length) {
            return false;
        }
        for (int i = 0; i != left.length; i++) {
            if (!left[i].getType().equals(right[i].getType())
                    || !canonicalize(valueToString(left[i].getValue())).equals(canonicalize(valueToString(right[i].getValue())))) {
                return false;
            }
        }
        return true;
    }
}
