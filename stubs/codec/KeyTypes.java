package codec;

import ids.Identifier;
import org.spongycastle.asn1.gm.GMObjectIdentifiers;

/**
 * Stand-in for codec.KeyTypes, a shrunk copy of Bouncy Castle's GMObjectIdentifiers that the app was built with
 * (codec.KeyTable is that library's GMNamedCurves: two curves of cofactor 1, the second filed first): the two curves'
 * identifiers, handed on from Spongy Castle's GMObjectIdentifiers (served). primary = sm2p256v1, secondary = wapip192v1.
 */
public final class KeyTypes {
    private KeyTypes() {
    }

    public static final Identifier primary = new Identifier(GMObjectIdentifiers.sm2p256v1.getId());
    public static final Identifier secondary = new Identifier(GMObjectIdentifiers.wapip192v1.getId());
}
