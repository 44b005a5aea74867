/*
 * Groups module identifiers into categories, each holding a fixed set of DotFaceModuleId values
 * returned by getModules. DETECTION is the only category with two members; every other one wraps a
 * single identifier.
 */
package com.bribetra.dot.face.modules;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * DotFaceModuleCategory - is a group of {@link DotFaceModuleId}.
 */
public enum DotFaceModuleCategory {

    BACKGROUND_UNIFORMITY(Collections.singleton(DotFaceModuleId.BACKGROUND_UNIFORMITY)),
    /**
     * Filled by an anonymous HashSet subclass's instance initializer, unlike the other constants,
     * which use Collections.singleton.
     */
    DETECTION(new HashSet<DotFaceModuleId>() {
        {
            add(DotFaceModuleId.DETECTION_FAST);
            add(DotFaceModuleId.DETECTION_BALANCED);
        }
    }),
    EXPRESSION_NEUTRAL(Collections.singleton(DotFaceModuleId.EXPRESSION_NEUTRAL)),
    EYE_GAZE_LIVENESS(Collections.singleton(DotFaceModuleId.EYE_GAZE_LIVENESS)),
    PASSIVE_LIVENESS(Collections.singleton(DotFaceModuleId.PASSIVE_LIVENESS)),
    VERIFICATION(Collections.singleton(DotFaceModuleId.VERIFICATION));

    public final Set<DotFaceModuleId> modules;

    DotFaceModuleCategory(Set<DotFaceModuleId> modules) {
        this.modules = modules;
    }

    /**
     * Returns the stored set itself, not a copy.
     */
    public Set<DotFaceModuleId> getModules() {
        return modules;
    }
}
