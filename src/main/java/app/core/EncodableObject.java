package app.core;

/**
 * An application-tagged ASN.1 value (TaggedValue): its tag number, whether it is explicit (constructed), and
 * its content octets.
 */
public abstract class EncodableObject extends Primitive {
    public final boolean explicit;
    public final int tagNo;
    public final byte[] octets;

    public EncodableObject(boolean explicit, int tagNo, byte[] octets) {
        this.explicit = explicit;
        this.tagNo = tagNo;
        this.octets = octets;
    }

    public boolean isConstructed() {
        return explicit;
    }

    public int getTagNo() {
        return tagNo;
    }

    @Override
    public int encodedLength() {
        int tagLength = 1;
        if (tagNo >= 31) {
            for (int rest = tagNo; rest != 0; rest >>>= 7) {
                tagLength++;
            }
        }
        return tagLength + DerLength.lengthOfLength(octets.length) + octets.length;
    }
}
