package params;

import org.spongycastle.asn1.x9.X9ECParameters;
import org.spongycastle.asn1.x9.X9ECParametersHolder;

/**
 * Stand-in for params.ParameterSource, a shrunk copy of Bouncy Castle's X9ECParametersHolder that the app was built
 * with: Spongy Castle's X9ECParametersHolder (served), whose parameters create() makes.
 */
public abstract class ParameterSource extends X9ECParametersHolder {
    public abstract KeyParameters create();

    @Override
    protected X9ECParameters createParameters() {
        return create();
    }
}
