/*
 * Adapts the TD3 MRZ parser to the MrzParser interface by wrapping the raw lines and the parsed
 * TD3 result in a MachineReadableZone.
 */
package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.mrz.MachineReadableZone
import com.bribetra.dot.mrzparser.td3.DefaultTd3MrzParser
import com.bribetra.dot.mrzparser.td3.Td3MrzParser

internal class Td3ZoneParser(
        td3MrzParser: DefaultTd3MrzParser,
) : MrzParser {

    private val parser: Td3MrzParser = td3MrzParser

    override fun parse(lines: List<String>): MachineReadableZone {
        // The TD3 result goes in the fourth slot, with the TD1 and TD2 slots left null.
        return MachineReadableZone(lines, null, null, parser.parse(lines))
    }

}
