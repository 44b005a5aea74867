/*
 * Wraps a list of document detection validators in an AutoCaptureValidationRunner through a single
 * static factory method.
 */
package com.bribetra.dot.documentcapture;

import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator;

import java.util.List;

public final class AutoCaptureDetectionFactory {
    public static AutoCaptureValidationRunner createChain(List<DocumentAutoCaptureDetectionValidator> validators) {
        return new AutoCaptureValidationRunner(validators);
    }
}
