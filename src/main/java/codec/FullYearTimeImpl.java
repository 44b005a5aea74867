package codec;

import org.spongycastle.asn1.DERGeneralizedTime;

/** A GeneralizedTime in its DER form: SpongyCastle's DERGeneralizedTime. */
public class FullYearTimeImpl extends DERGeneralizedTime implements FullYearTime {

    public FullYearTimeImpl(String time) {
        super(time);
    }

    @Override
    public Primitive getValue() {
        return this;
    }
}
