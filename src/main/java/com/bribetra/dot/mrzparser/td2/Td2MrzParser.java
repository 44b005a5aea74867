package com.bribetra.dot.mrzparser.td2;

import java.util.List;

/**
 * Parser of {@link Td2MachineReadableZone}.
 */
public interface Td2MrzParser {

    Td2MachineReadableZone parse(List<String> lines);
}
