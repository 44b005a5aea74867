package codec;

/** An ASN.1 UTCTime (two-digit year). */
public interface ShortYearTime extends Primitive {
    String getTime();
}
