package com.bribetra.dot.mrzparser.td1;

import java.util.List;

/**
 * Parser of {@link Td1MachineReadableZone}.
 */
public interface Td1MrzParser {

    Td1MachineReadableZone parse(List<String> lines);
}
