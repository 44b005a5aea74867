package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.List;

/**
 * Strategy for validating a list of requested library modules.
 */
public interface ModuleValidator {
    /**
     * Validates that the provided modules satisfy the strategy constraints.
     *
     * @param requestedModules modules requested for activation
     * @throws IllegalArgumentException if any requested module violates the strategy
     */
    void validate(@NonNull final List<DotFaceModule> requestedModules);
}
