package ids;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

/**
 * Stand-in for ids.Identifier, a shrunk copy of Bouncy Castle's ASN1ObjectIdentifier that the app was built with:
 * it is Spongy Castle's ASN1ObjectIdentifier (served) under this name.
 */
public class Identifier extends ASN1ObjectIdentifier {
    public Identifier(String id) {
        super(id);
    }
}
