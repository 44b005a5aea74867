/*
 * Contract for turning MRZ text lines into a MachineReadableZone.
 */
package com.bribetra.dot.documentcapture;

import com.bribetra.dot.document.mrz.MachineReadableZone;

import java.util.List;

public interface MrzParser {

    MachineReadableZone parse(List<String> lines);

}
