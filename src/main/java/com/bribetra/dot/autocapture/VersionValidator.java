/*
 * Rejects a module request when any module's version name differs from the fixed core version
 * string held in the constructor.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.List;

/**
 * Checks that all requested modules have the same version as the core module.
 */
public final class VersionValidator implements ModuleValidator {
    public final String coreVersion;

    public VersionValidator() {
        coreVersion = "5.1.0";
    }

    @Override
    public final void validate(final List<DotFaceModule> requestedModules) {
        for (final DotFaceModule module : requestedModules) {
            // Uses equals on the fixed string, so a null version name counts as a mismatch. The
            // first mismatching module stops the check.
            if (!coreVersion.equals(module.getVersionName())) {
                throw new IllegalArgumentException("Version mismatch. Requested module " + module +
                        " version " + (module.getVersionName()) +
                        " does not match core module version: " + coreVersion);
            }
        }
    }
}
