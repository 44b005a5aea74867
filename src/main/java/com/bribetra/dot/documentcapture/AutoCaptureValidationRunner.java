/*
 * Runs each validator, in list order, against one frame's parameters and collects the identifiers
 * of those that return false.
 */
package com.bribetra.dot.documentcapture;

import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator;
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureFrameParameters;

import java.util.ArrayList;
import java.util.List;

public final class AutoCaptureValidationRunner {

    public final List<DocumentAutoCaptureDetectionValidator> validators;

    public AutoCaptureValidationRunner(List<DocumentAutoCaptureDetectionValidator> validators) {
        this.validators = validators;
    }

    public final ArrayList<String> collectFailedIdentifiers(DocumentAutoCaptureFrameParameters parameters) {

        final ArrayList<String> failedIdentifiers = new ArrayList<>();

        // There is no short-circuit: every validator runs even after a failure. The list order
        // therefore decides which failure comes first, and an empty result means all validators
        // passed.
        for (final DocumentAutoCaptureDetectionValidator validator : validators) {

            final boolean validationSuccess = validator.validate(parameters);
            if (!validationSuccess) {
                failedIdentifiers.add(validator.getIdentifier());
            }
        }

        return failedIdentifiers;
    }
}
