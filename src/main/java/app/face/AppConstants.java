package app.face;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The keys, request codes and result codes that the capture screens and LivenessFlow share.
 * An extra that LivenessFlow puts under one name and a screen reads under another is one key:
 * the screen's name is given the launcher's value.
 */
public final class AppConstants {

    private AppConstants() {
    }

    // Extras that LivenessFlow puts on the launch intents.
    public static final String EXTRA_EXTRAS = "EXTRA_EXTRAS";
    public static final String EXTRA_SESSION_ID = "EXTRA_SESSION_ID";
    public static final String EXTRA_COUNT = "EXTRA_COUNT";
    public static final String EXTRA_LIMIT = "EXTRA_LIMIT";
    public static final String EXTRA_CAPTURE_MODE = "EXTRA_CAPTURE_MODE";
    public static final String EXTRA_REFERENCE_KEY = "EXTRA_REFERENCE_KEY";
    public static final String EXTRA_SECONDARY_KEY = "EXTRA_SECONDARY_KEY";
    public static final String EXTRA_CROP_WIDTH = "EXTRA_CROP_WIDTH";
    public static final String EXTRA_CROP_HEIGHT = "EXTRA_CROP_HEIGHT";

    // The same extras as the screens read them.
    public static final String CONFIGURATION = EXTRA_EXTRAS;
    public static final String EXTRA_PARAMS = EXTRA_EXTRAS;
    public static final String EXTRA_SEGMENT_COUNT = EXTRA_COUNT;
    public static final String EXTRA_SEGMENT_LENGTH = EXTRA_LIMIT;
    public static final String CAPTURE_MODE = EXTRA_CAPTURE_MODE;
    public static final String PROCESS_ID = EXTRA_REFERENCE_KEY;
    public static final String IFF_FILE = EXTRA_SECONDARY_KEY;
    // Read by the screens and put by no launcher: they keep their defaults.
    public static final String QUALITY_ATTRIBUTES = "QUALITY_ATTRIBUTES";
    public static final String THRESHOLD = "THRESHOLD";
    public static final String SIMILARITY_MIN = "SIMILARITY_MIN";

    // Fragment arguments.
    // The template screen hands the stored template's key to its fragment under PROCESS_ID.
    public static final String ARG_TEMPLATE_KEY = PROCESS_ID;
    public static final String ARG_MATCH_THRESHOLD = "ARG_MATCH_THRESHOLD";
    public static final String ARG_QUALITY_THRESHOLD = "ARG_QUALITY_THRESHOLD";

    // Storage keys of the captured data.
    public static final String DEFAULT_KEY = "DEFAULT_KEY";
    public static final String SECONDARY_KEY = "SECONDARY_KEY";
    public static final String FACE_IMAGE_KEY = "FACE_IMAGE_KEY";
    public static final String DOCUMENT_KEY = "DOCUMENT_KEY";
    public static final String TEMPLATE_KEY = "TEMPLATE_KEY";
    public static final String DEFAULT_IMAGE_ID = "DEFAULT_IMAGE_ID";
    /** One storage key for each of the eye-gaze liveness' eight segment images. */
    public static final List<String> DEFAULT_NAMES;

    static {
        final List<String> names = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            names.add("SEGMENT_" + i);
        }
        DEFAULT_NAMES = Collections.unmodifiableList(names);
    }

    /** The upper bound of the light quality attribute. */
    public static final double LIGHT_MAX = 1.0;

    // Request codes of the capture screens.
    public static final int FACE_CAPTURE_REQUEST = 1;
    public static final int EYE_GAZE_REQUEST = 2;
    public static final int DOCUMENT_REQUEST = 3;
    public static final int TEMPLATE_REQUEST = 4;
    public static final int FACE_IMAGE_REQUEST = 5;

    /** The screens' results, and the codes that the plug-ins report. */
    public enum ResultCode {
        SUCCESS(-1),
        OK(1),
        ERROR(2),
        FAILED(3),
        INVALID_INPUT(4),
        PERMISSION_DENIED(5),
        RETRY(6),
        NO_FACES(7),
        INITIALIZATION_FAILED(8),
        COMPLETED(9),
        MATCH(10),
        NO_MATCH(11),
        PENDING(12);

        public static final ResultCode ok = OK;
        public static final ResultCode error = ERROR;

        private final int code;

        ResultCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public Integer value() {
            return code;
        }
    }

    /** The steps of the flow: each plug-in's stage, and the screen that LivenessFlow launches for it. */
    public enum FailureCode {
        FACE_CAPTURE(FACE_CAPTURE_REQUEST),
        EYE_GAZE(EYE_GAZE_REQUEST),
        DOCUMENT(DOCUMENT_REQUEST),
        TEMPLATE(TEMPLATE_REQUEST),
        FACE_IMAGE(FACE_IMAGE_REQUEST),
        FACE(6);

        private final int code;

        FailureCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** How the document screen guides the capture. */
    public enum CaptureMode {
        DEFAULT(0),
        OVERLAY(1),
        GUIDE(2);

        private final int value;

        CaptureMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static CaptureMode fromCode(int code) {
            for (CaptureMode mode : values()) {
                if (mode.value == code) {
                    return mode;
                }
            }
            return DEFAULT;
        }
    }
}
