package app.sdk2;

/** The stage from which the SDK's pipelines apply. */
public final class StageCodes {

    public static final int ENCODE_STAGE_SCAN = 1;

    private StageCodes() {
    }
}
