package com.bribetra.dot.mrzparser.td3;

import java.util.List;

/**
 * Parser of {@link Td3MachineReadableZone}.
 */
public interface Td3MrzParser {

    Td3MachineReadableZone parse(List<String> lines);
}
