/*
 * Adapts the TD1 MRZ parser to the MrzParser interface by wrapping the raw lines and the parsed
 * TD1 result in a MachineReadableZone.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.mrz.MachineReadableZone
import com.bribetra.dot.mrzparser.td1.DefaultTd1MrzParser
import com.bribetra.dot.mrzparser.td1.Td1MrzParser

internal class Td1ZoneParser(
    td1MrzParser: DefaultTd1MrzParser,
) : MrzParser {

    private val parser: Td1MrzParser = td1MrzParser

    override fun parse(lines: List<String>): MachineReadableZone {
        // The parsed result goes in the second constructor slot, the one the TD2 and TD3 adapters
        // leave null.
        return MachineReadableZone(lines, parser.parse(lines))
    }

}
