package com.bribetra.dot.documentcapture;

import com.bribetra.dot.document.mrz.MachineReadableZone;
import com.bribetra.dot.document.mrz.TravelDocumentType;

import java.util.List;

/**
 * The lines are a raw List, so their element type is not checked at compile time.
 */
public interface MrzParser2 {

    /**
     * Parses the given MRZ lines of the given type.
     *
     * @param mrzType The type of the MRZ to parse
     * @param mrzLines The MRZ lines
     *
     * @return Machine readable zone
     */
    MachineReadableZone parse2(TravelDocumentType mrzType, List mrzLines);
}
