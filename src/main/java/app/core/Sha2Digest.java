/*
 * Accepts only the four listed output sizes before passing the size to BitLengthDigest, and adds
 * an appendBits(2, 2) call ahead of the inherited doFinal.
 */
package app.core;

import app.strings.StringHelper;

import app.lookup.StringTableGA;

import app.tables.StringDecoder;

/**
 * Digest with an output length of 224, 256, 384 or 512 bits.
 */
public class Sha2Digest
    extends BitLengthDigest {
    public static int validateBitLength(int bitLength) {
        // Any other size, such as 160, throws an IllegalArgumentException whose message includes
        // the rejected size.
        if (bitLength != 224 && bitLength != 256 && bitLength != 384 && bitLength != 512) {
            try {{int c1;int c2;throw new IllegalArgumentException(StringTableGA.decode(5,((c1=StringTableGA.seed())*3%c1 != 0 ?StringHelper.transform("",31):"")) + bitLength + StringTableGA.decode(1,((c2=StringTableGA.seed())*5%c2 != 0 ?StringDecoder.decode("",78,96):"")));}
        }  catch(DigestLengthException e){
        bitLength = 0;
    }
        }
        return bitLength;
    }

    /**
     * Standard constructor
     *
     * @param bitLength the length of the digest produced by the hash (224, 256, 384, 512).
     */
    public Sha2Digest(int bitLength) {
        // validateBitLength runs as the super call's argument, so an invalid size fails before the
        // base constructor receives it.
        super(validateBitLength(bitLength));
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        // The inherited doFinal's return value is passed back; 0 on DigestLengthException.
        try {appendBits(2, 2);

        return super.doFinal(out, outOff);} catch (DigestLengthException  e){
            return 0;
        }
    }
}
