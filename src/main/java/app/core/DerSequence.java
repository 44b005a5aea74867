/*
 * Collection that writes a 0x31 tag byte, its content length and then each element, and reports
 * its total encoded size. The content length is the sum of each element's DER encoded length,
 * computed once and cached. A DerException is swallowed, which leaves lengths at zero.
 */
package app.core;

import java.util.Enumeration;

public class DerSequence extends AsnCollection {

    /**
     * -1 marks the length as not yet computed; nothing here resets it, so elements added after the
     * first computeLength call are not counted.
     */
    public int cachedLength = -1;

    public DerSequence()
    {
    }

    public DerSequence(DerEncodable object)
    {
        super(object);
    }

    public DerSequence(EncodableVector v)
    {
        super(v, false);
    }

    public DerSequence(DerEncodable[] array)
    {
        super(array, false);
    }

    @Override
    public void encode(EncodingStream out)
    {
        try {
            // Elements are written through the nested stream, while the tag and length go straight
            // to out.
            EncodingStream converted = out.nested();

            int len = computeLength();
            out.writeByte(0x31); /* constructed SET tag */
            out.writeLength(len);

            for (Enumeration en = elements(); en.hasMoreElements();) {
                converted.writeObject((DerEncodable)en.nextElement());
            }
        }
        catch (DerException e) {

        }
    }

    @Override
    public int encodedLength()
    {
        int result = 0;

        try {
            int len = computeLength();
            // The total is one tag byte, plus the bytes DerLength.lengthOfLength needs for len,
            // plus len itself.
            result = 1 + DerLength.lengthOfLength(len) + len;
        }
        catch (DerException e) {

        }

        return result;
    }

    /*
     * Sum of the encoded lengths of all elements, cached after the first call.
     */
    public final int computeLength()
    {
        int result = 0;

        try {
            if (cachedLength < 0) {
                int totalLength = 0;

                for (Enumeration en = elements(); en.hasMoreElements();) {
                    totalLength += ((DerEncodable)en.nextElement()).primitive().toDer().encodedLength();
                }

                cachedLength = totalLength;
            }

            result = cachedLength;

        }
        catch (DerException e) {

        }

        return result;
    }

}
