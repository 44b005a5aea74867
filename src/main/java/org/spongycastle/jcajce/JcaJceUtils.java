/*
 * Converts between JCA AlgorithmParameters and spongycastle ASN.1 objects. Each direction first
 * uses a format name produced by a decoder and, if that throws any Exception, retries with the
 * provider's default encoding. Any remaining Throwable is rethrown unchecked through sneakyThrow.
 */
package org.spongycastle.jcajce;

import lookup.StringTableGA;

import tables.StringDecoder;
import tables.StringTableG;
import tables.StringTableM;

import java.security.AlgorithmParameters;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Primitive;

public class JcaJceUtils
{
    public static ASN1Encodable extractParameters(AlgorithmParameters algorithmParameters)
    {
        try
        {
            ASN1Primitive aSN1Object;
            try
            {
                int seed = StringTableM.seed();
                // getEncoded with a format name requests a specific encoding, and its bytes are
                // parsed into an ASN1Primitive.
                aSN1Object = ASN1Primitive.fromByteArray(algorithmParameters.getEncoded(StringTableM.decode(98, 3, seed * 3 % seed != 0 ? StringTableGA.decode(35, "") : "")));
            }
            catch (Exception e)
            {
                aSN1Object = ASN1Primitive.fromByteArray(algorithmParameters.getEncoded());
            }
            return aSN1Object;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    public static void loadParameters(AlgorithmParameters algorithmParameters, ASN1Encodable aSN1Encodable)
    {
        try
        {
            try
            {
                byte[] encoded = aSN1Encodable.toASN1Primitive().getEncoded();
                int seed = StringTableG.seed();
                algorithmParameters.init(encoded, StringTableG.decode(43, 3, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 10, 36)));
            }
            catch (Exception e)
            {
                // Default-format init, reached when the encoding or the named-format init above
                // throws.
                algorithmParameters.init(aSN1Encodable.toASN1Primitive().getEncoded());
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to the type variable is unchecked and erased, so the original throwable is
        // thrown as-is. The RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
