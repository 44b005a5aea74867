/*
 * Adapts the TD2 MRZ parser to the MrzParser interface by wrapping the raw lines and the parsed
 * TD2 result in a MachineReadableZone.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.mrz.MachineReadableZone
import com.bribetra.dot.mrzparser.td2.DefaultTd2MrzParser
import com.bribetra.dot.mrzparser.td2.Td2MrzParser

internal class Td2ZoneParser(
    td2MrzParser: DefaultTd2MrzParser,
) : MrzParser {

    private val parser: Td2MrzParser = td2MrzParser

    override fun parse(lines: List<String>): MachineReadableZone {
        // The TD2 result goes in the third slot, with null holding the TD1 slot.
        return MachineReadableZone(lines, null, parser.parse(lines))
    }

}
