package app.ocr;

/**
 * The log flag that OcrEngine.initialize hands to the engine's logger (SamDocumentApi.setLogger);
 * defaultValue is the flag used when none is given.
 */
public final class ActionException {

    public static final ActionException defaultValue = new ActionException(0);

    private final int value;

    public ActionException(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
