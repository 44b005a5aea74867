/*
 * Checks that every dependency category declared by a requested module is covered by the request.
 * A category counts as covered when any requested module's id matches, by reference comparison,
 * one of that category's module ids. validate runs this check for each module and stops at the
 * first failure, wrapping it with the module that caused it.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.modules.DotFaceModuleId;

import java.util.List;

/**
 * Validates that requested modules contain, for every dependency category of each module,
 * at least one of the alternative modules of that category.
 */
public final class DependencyValidator implements ModuleValidator {
    public static void requireAlternativeDependencies(final List requestedModules,
                                                      final List dependencies) {
        // The label lets a match jump straight to the next category. Falling out of both inner
        // loops means no module matched, so the throw below is reached. An empty dependency list
        // never throws.
        categories:
        for (final DotFaceModuleCategory dependency : (List<DotFaceModuleCategory>) dependencies) {
            for (final DotFaceModule module : (List<DotFaceModule>) requestedModules) {
                for (final DotFaceModuleId id : dependency.getModules()) {
                    if (module.getId() == id) {
                        continue categories;
                    }
                }
            }
            throw new IllegalArgumentException("Requested modules do not contain any of alternative dependent modules in category: " + dependency);
        }
    }

    @Override
    public final void validate(final List<DotFaceModule> requestedModules) {
        for (final DotFaceModule module : requestedModules) {
            try {
                requireAlternativeDependencies(requestedModules, module.getDependencies());
            } catch (final Exception e) {
                // Keeps the category message as the cause, so a maintainer sees both the module
                // and its uncovered category.
                throw new IllegalArgumentException("Missing dependency of requested module " + module, e);
            }
        }
    }
}
