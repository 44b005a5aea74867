/*
 * Chooses a SizeListener from the modules loaded in DotFaceLibrary. DETECTION_FAST yields
 * MinFaceSizeValidator and DETECTION_BALANCED yields FaceSizeValidator. If neither id is present,
 * including when the module list is empty, it throws IllegalStateException.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.DotFaceLibrary;
import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.dot.face.modules.DotFaceModuleId;

public final class DetectorFactory {

    public static SizeListener create() {
        // Returns on the first matching module, so if both ids were listed, whichever appears
        // first in the list wins.
        for (final DotFaceModule module : DotFaceLibrary.getInstance().getModules()) {
            if (module.getId() == DotFaceModuleId.DETECTION_FAST) {
                return new MinFaceSizeValidator();
            }

            if (module.getId() == DotFaceModuleId.DETECTION_BALANCED) {
                return new FaceSizeValidator();
            }
        }

        throw new IllegalStateException("No detection module activated.");
    }
}
