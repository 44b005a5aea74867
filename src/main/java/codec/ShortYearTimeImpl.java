package codec;

import org.spongycastle.asn1.DERUTCTime;

/** A UTCTime in its DER form: SpongyCastle's DERUTCTime. */
public class ShortYearTimeImpl extends DERUTCTime implements ShortYearTime {

    public ShortYearTimeImpl(String time) {
        super(time);
    }

    @Override
    public Primitive getValue() {
        return this;
    }
}
