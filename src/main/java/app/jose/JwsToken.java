package app.jose;

import com.nimbusds.jose.JOSEObject;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.util.Base64URL;

import cipher.StringCipher;
import encoding.StringTable;

import java.io.Serializable;
import java.text.ParseException;

public class JwsToken extends JWSObject implements Serializable {

    public JwsToken(Base64URL header, Base64URL payload, Base64URL signature) throws ParseException {
        super(header, payload, signature);
    }

    public static JwsToken parse(String token) {
        try {
            try {
                Base64URL[] parts = JOSEObject.split(token);
                if (parts.length != 3) {
                    int seed;
                    throw new ParseException(StringTable.decode(4,
                            (seed = StringTable.seed()) * 5 % seed != 0 ? StringCipher.decode("{~tu+6:>58)\u007f-u)s5ha>2;9=odz(p|{xdbmme+\u007f", 74)
                            : "\u0002lh`skz0*>e>.ksyu2r.s\u001c(':<!UYZa<609+/.tq|ne2>f%4uwx"), 0);
                }

                JwsToken inputJws = new JwsToken(parts[0], parts[1], parts[2]);

                return inputJws;
            } catch (JoseError ignored) {
                return null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void setPayload(Payload payload) {
        try {
            super.setPayload(payload);
        } catch (JoseError ex) {}
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
