/*
 * Turns quality issue names into instruction string resource ids. A static, read-only map pairs
 * each issue constant with a string resource. resolveInstruction looks at only the head of the
 * issue list, parses it into the enum and looks it up in the map.
 */
package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribetra.dot.face.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps {@link FaceQualityIssue} instances to user-facing instruction string resources.
 * The {@link #instructionByIssue} map is immutable (wrapped via {@code Collections.unmodifiableMap}).
 */
public final class InstructionMessages {
    /**
     * Double-brace initialisation fills an anonymous HashMap subclass, and unmodifiableMap then
     * wraps it, so any later put throws UnsupportedOperationException.
     */
    public static final Map<FaceQualityIssue, Integer> instructionByIssue = Collections.unmodifiableMap(new HashMap<FaceQualityIssue, Integer>() {{
        put(FaceQualityIssue.FACE_NOT_DETECTED, R.string.dot_face_auto_capture_instruction_face_not_present);
        put(FaceQualityIssue.FACE_OUT_OF_BOUNDS, R.string.dot_face_auto_capture_instruction_face_centering);
        put(FaceQualityIssue.SIZE_TOO_SMALL, R.string.dot_face_auto_capture_instruction_face_too_far);
        put(FaceQualityIssue.SIZE_TOO_LARGE, R.string.dot_face_auto_capture_instruction_face_too_close);
        put(FaceQualityIssue.YAW_TOO_LEFT, R.string.dot_face_auto_capture_instruction_yaw_too_left);
        put(FaceQualityIssue.YAW_TOO_RIGHT, R.string.dot_face_auto_capture_instruction_yaw_too_right);
        put(FaceQualityIssue.PITCH_TOO_LOW, R.string.dot_face_auto_capture_instruction_pitch_too_low);
        put(FaceQualityIssue.PITCH_TOO_HIGH, R.string.dot_face_auto_capture_instruction_pitch_too_high);
        // The six brightness, contrast, sharpness and intensity issues share one lighting string,
        // so different issues can yield the same resource id.
        put(FaceQualityIssue.BRIGHTNESS_TOO_LOW, R.string.dot_face_auto_capture_instruction_lighting);
        put(FaceQualityIssue.BRIGHTNESS_TOO_HIGH, R.string.dot_face_auto_capture_instruction_lighting);
        put(FaceQualityIssue.CONTRAST_TOO_LOW, R.string.dot_face_auto_capture_instruction_lighting);
        put(FaceQualityIssue.CONTRAST_TOO_HIGH, R.string.dot_face_auto_capture_instruction_lighting);
        put(FaceQualityIssue.SHARPNESS_TOO_LOW, R.string.dot_face_auto_capture_instruction_lighting);
        put(FaceQualityIssue.UNIQUE_INTENSITY_LEVELS_TOO_LOW, R.string.dot_face_auto_capture_instruction_lighting);
        put(FaceQualityIssue.NEUTRAL_EXPRESSION_TOO_LOW, R.string.dot_face_auto_capture_instruction_expression_neutral_too_low);
        put(FaceQualityIssue.NEUTRAL_EXPRESSION_TOO_HIGH, R.string.dot_face_auto_capture_instruction_expression_neutral_too_high);
    }});

    /**
     * Resolves the string resource for the first issue in the list, or {@code null}.
     */
    @Nullable
    public static Integer resolveInstruction(@NonNull List<String> issueNames) {
        // An empty list gives null instead of an index error.
        if (issueNames.isEmpty()) {
            return null;
        }

        // valueOf throws IllegalArgumentException for a name that matches no constant, and a
        // constant missing from the map yields null. For example, ["SIZE_TOO_SMALL",
        // "YAW_TOO_LEFT"] resolves to the too-far string.
        final FaceQualityIssue issue = FaceQualityIssue.valueOf(issueNames.get(0));
        return instructionByIssue.get(issue);
    }
}
