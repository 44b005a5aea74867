/*
 * Declares detection of a travel document type from MRZ text lines, returning the type with a list
 * of lines.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.mrz.TravelDocumentType

internal interface TravelDocumentDetector {

    fun detect(lines: List<String>): Result

    data class Result(val travelDocumentType: TravelDocumentType, val lines: List<String>)

}
