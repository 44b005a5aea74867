package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.face.DotFaceLibrary;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;

/**
 * Ensures required face-library module categories are activated before use.
 */
public final class ModuleCategoryChecks {

    /**
     * Ensures that the provided module category is activated within {@link DotFaceLibrary}.
     *
     * @param category module category to validate
     * @throws IllegalStateException when the category is not active
     */
    public static final void requireActive(@NonNull final DotFaceModuleCategory category) {
        // Queries the library singleton on every call, so activation is read at the moment of the
        // check.
        final boolean isActive = DotFaceLibrary.getInstance().isModuleCategoryActive(category);
        if (!isActive) {
            throw new IllegalStateException("Module category: '" + category + "' is not activated.");
        }
    }
}
