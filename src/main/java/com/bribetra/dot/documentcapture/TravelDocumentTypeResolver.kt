/*
 * Picks the first travel document type whose line format fits the recognized lines. For each type
 * it keeps only the lines whose length equals that type's characters per line.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.mrz.TravelDocumentType

internal class TravelDocumentTypeResolver : TravelDocumentDetector {

    override fun detect(lines: List<String>): TravelDocumentDetector.Result {
        // The sequence is lazy, so types are tried in values() order and the first match wins; if
        // no type matches, IllegalArgumentException is thrown.
        return TravelDocumentType.values().asSequence().map { travelDocumentType ->
            TravelDocumentDetector.Result(travelDocumentType, lines.filter { it.length == travelDocumentType.countOfCharactersInLine })
        }.firstOrNull {
            it.travelDocumentType.matchFormat(it.lines)
        } ?: throw IllegalArgumentException("Invalid format of lines:$lines")
    }

}
