/*
 * Reports whether the machine-readable zone section for the given travel document type has a valid
 * checksum. It returns false for any type other than TD1, TD2 and TD3.
 */
package com.bribetra.dot.documentcapture;

import com.bribetra.dot.document.mrz.MachineReadableZone;
import com.bribetra.dot.document.mrz.TravelDocumentType;

public final class MrzChecksumValidator {

    public static boolean hasValidChecksum2(TravelDocumentType type, MachineReadableZone machineReadableZone) {
        // Only the section for the given type is read; TD2, for instance, never touches getTd1 or
        // getTd3.
        switch (type) {
            case TD1:
                return machineReadableZone.getTd1().hasValidChecksum();
            case TD2:
                return machineReadableZone.getTd2().hasValidChecksum();
            case TD3:
                return machineReadableZone.getTd3().hasValidChecksum();
            default:
                return false;
        }
    }

}
