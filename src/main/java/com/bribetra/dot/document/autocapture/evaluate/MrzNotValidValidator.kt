/*
 * Checks a frame's machine readable zone against its checksum through
 * MrzChecksumValidator.hasValidChecksum2, and declares no dependency identifiers; instances come
 * only from of().
 */
package com.bribetra.dot.document.autocapture.evaluate

import com.bribetra.dot.documentcapture.MrzChecksumValidator

/**
 * MRZ NOT VALID validator.
 */
class MrzNotValidValidator private constructor() : DocumentAutoCaptureDetectionValidator {
    override val identifier: String = "MRZ_NOT_VALID"

    override val dependencyIdentifiers: Set<String> = emptySet()

    override fun validate(documentAutoCaptureFrameParameters: DocumentAutoCaptureFrameParameters): Boolean {
        // A missing document type or zone yields false before the checksum call is reached, so
        // that call always receives both values non-null.
        if(documentAutoCaptureFrameParameters.travelDocumentType == null) return false
        if(documentAutoCaptureFrameParameters.machineReadableZone == null) return false
        return MrzChecksumValidator.hasValidChecksum2(documentAutoCaptureFrameParameters.travelDocumentType, documentAutoCaptureFrameParameters.machineReadableZone)
    }

    companion object {
        @JvmStatic
        fun of(): MrzNotValidValidator {
            return MrzNotValidValidator()
        }
    }
}
