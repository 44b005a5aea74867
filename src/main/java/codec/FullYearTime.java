package codec;

/** An ASN.1 GeneralizedTime (four-digit year). */
public interface FullYearTime extends Primitive {
    String getTime();
}
