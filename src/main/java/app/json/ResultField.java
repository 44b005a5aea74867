package app.json;

/** The outputs that an enrollment command fills, by index: the reply's message, then its data as JSON. */
public enum ResultField {
    MESSAGE,
    DATA
}
