/*
 * Rejects a module list that asks for more than one module from the same DotFaceModuleCategory. It
 * throws IllegalArgumentException naming the first such category in enum order. An empty list
 * passes.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.modules.DotFaceModuleId;

import java.util.List;

public final class ModuleConflictValidator implements ModuleValidator {

    @Override
    public final void validate(final List<DotFaceModule> modules) {
        for (final DotFaceModuleCategory category : DotFaceModuleCategory.values()) {
            int requestedModulesCount = 0;

            for (final DotFaceModuleId moduleId : category.getModules()) {
                // Counting goes by list entry, so listing the same module id twice gives a count
                // of 2 and also fails.
                for (final DotFaceModule module : modules) {
                    if (module.getId() == moduleId) {
                        requestedModulesCount++;
                    }
                }
            }

            if (requestedModulesCount > 1) {
                throw new IllegalArgumentException("Requested modules contain more than one modules in category: " + category);
            }
        }
    }
}
