package app.client;

/**
 * An enrollment's data as the key store signs it: the operator and app codes (start, end), the PIN
 * (label), the device's id (tag) and the enrollment id (code, Integer.MIN_VALUE when there is none).
 */
public class Segment2 implements Cloneable {
    private final int start;
    private final int end;
    private String label;
    private final String tag;
    private final int code;

    public Segment2(int start, int end, String label, String tag) {
        this(start, end, label, tag, Integer.MIN_VALUE);
    }

    public Segment2(int start, int end, String label, String tag, int code) {
        this.start = start;
        this.end = end;
        this.label = label;
        this.tag = tag;
        this.code = code;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTag() {
        return tag;
    }

    public int getCode() {
        return code;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
