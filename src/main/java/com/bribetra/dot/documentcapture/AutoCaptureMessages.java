/*
 * Turns a list of validation failure identifiers into the string resource ID of the instruction to
 * show. A static map, built once at class load and then wrapped unmodifiable, links each
 * AutoCaptureFailure constant to its message. findInstructionResId reads only the first
 * identifier, parses it to the enum by exact name and looks it up.
 */
package com.bribetra.dot.documentcapture;

import com.bribetra.dot.document.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AutoCaptureMessages {

    /**
     * Has an entry for each of the nine AutoCaptureFailure constants, so a lookup by any constant
     * returns a non-null ID.
     */
    public static final Map<AutoCaptureFailure, Integer> INSTRUCTION_MESSAGES;

    static {
        final HashMap<AutoCaptureFailure, Integer> messages = new HashMap<>();

        messages.put(AutoCaptureFailure.BRIGHTNESS_TOO_HIGH, R.string.dot_document_auto_capture_instruction_brightness_too_high);
        messages.put(AutoCaptureFailure.BRIGHTNESS_TOO_LOW, R.string.dot_document_auto_capture_instruction_brightness_too_low);
        messages.put(AutoCaptureFailure.DOCUMENT_DOES_NOT_FIT_PLACEHOLDER, R.string.dot_document_auto_capture_instruction_document_does_not_fit_placeholder);
        messages.put(AutoCaptureFailure.DOCUMENT_NOT_DETECTED, R.string.dot_document_auto_capture_instruction_document_not_detected);
        messages.put(AutoCaptureFailure.DOCUMENT_OUT_OF_BOUNDS, R.string.dot_document_auto_capture_instruction_document_out_of_bounds);
        messages.put(AutoCaptureFailure.SIZE_TOO_SMALL, R.string.dot_document_auto_capture_instruction_size_too_small);
        messages.put(AutoCaptureFailure.HOTSPOTS_SCORE_TOO_HIGH, R.string.dot_document_auto_capture_instruction_hotspots_score_too_high);
        messages.put(AutoCaptureFailure.MRZ_NOT_VALID, R.string.dot_document_auto_capture_instruction_mrz_not_valid);
        messages.put(AutoCaptureFailure.SHARPNESS_TOO_LOW, R.string.dot_document_auto_capture_instruction_sharpness_too_low);

        INSTRUCTION_MESSAGES = Collections.unmodifiableMap(messages);
    }

    public static Integer findInstructionResId(List<String> validationFailures) {

        // An empty list yields null, meaning no instruction; a null list throws
        // NullPointerException.
        if (validationFailures.isEmpty()) {
            return null;
        }

        final String failureValue = validationFailures.get(0);
        // Enum.valueOf needs the exact constant name, e.g. "SIZE_TOO_SMALL"; any other string,
        // even one differing only in case, throws IllegalArgumentException.
        final AutoCaptureFailure failure = Enum.valueOf(AutoCaptureFailure.class, failureValue);
        return INSTRUCTION_MESSAGES.get(failure);
    }

}
