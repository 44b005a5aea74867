/*
 * Installs the IFace model files needed by a list of face modules into an app-private directory
 * and remembers which modules were deployed. deploy validates the list, gathers each module's
 * models, prepares the directory and hands the models to an installer that hashes with SHA-1. It
 * stores the list only on success. The enabled queries read that stored list, so they answer false
 * before any deploy, after reset, or after a failed first deploy.
 */
package com.bribetra.dot.autocapture;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.modules.DotFaceModuleId;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Installs required IFace models for the requested modules.
 */
public final class ModuleDeployer implements FaceCaptureTag {

    public final FaceUtils faceUtils;
    public final List<ModuleValidator> validators;

    /**
     * Set by deploy before deployModels runs, because the installer is built from it. reset leaves
     * it in place.
     */
    public File modelDir;
    /**
     * The caller's own list from the last successful deploy, or null.
     */
    public List<DotFaceModule> modules;

    public ModuleDeployer(List<ModuleValidator> validators, FaceUtils faceUtils) {
        this.validators = validators;
        this.faceUtils = faceUtils;
    }

    /**
     * Installs models from given (raw) resources to the model directory, using SHA-1 hashes.
     *
     * @return absolute path of the model directory
     */
    private String deployModels(Resources resources, ArrayList models) throws IOException, NoSuchAlgorithmException {
        // The digest, accumulator, file digester and resource comparator form one chain, and the
        // installer uses it to sync the models into modelDir.
        final MessageDigest digest = MessageDigest.getInstance("SHA-1");
        final DigestAccumulator digestHasher = new DigestAccumulator(digest);
        final FileDigester fileHasher = new FileDigester(digestHasher);
        final RawResourceComparator resourceHasher = new RawResourceComparator(resources, fileHasher);
        final FaceModelInstaller installer = new FaceModelInstaller(resourceHasher, resources, modelDir);
        installer.syncModels(models);
        return installer.getModelDirectory().getAbsolutePath();
    }

    /**
     * Installs required models and remembers the requested modules.
     *
     * @return path where models were installed
     */
    public String deploy(@NonNull Context context, @NonNull List<DotFaceModule> modules) {

        if (modules == null) {
            throw new IllegalArgumentException("'modules' must not be null");
        }

        // Every validator sees the full list before any directory or file work starts.
        for (ModuleValidator validator : validators) {
            validator.validate(modules);
        }

        final ArrayList targetModules = new ArrayList<>();


        for (DotFaceModule module : modules) {
            targetModules.addAll(module.getIFaceModels());
        }

        // Models go into a folder named dot under the app's internal files directory.
        modelDir = new File(context.getFilesDir(), "dot");

        if (!modelDir.exists()) {
            modelDir.mkdir();
        }

        final Resources resources = context.getResources();

        final String path;
        // Any failure, such as a missing SHA-1 algorithm or an I/O error, is rethrown as an
        // unchecked exception with the cause kept, and modules stays as it was.
        try {
            path = deployModels(resources, targetModules);
        } catch (Exception e) {
            throw new RuntimeException("Unable to deploy IFace models.", e);
        }

        // Stored only after the models are installed, so the queries reflect the last successful
        // deploy.
        this.modules = modules;
        return path;

    }

    public void reset() {
        modules = null;
    }

    /**
     * True when any deployed module's id appears in the category's module list. The nested loops
     * cost the number of modules times the category size.
     */
    public boolean isCategoryEnabled(@NonNull DotFaceModuleCategory category) {

        if (modules == null) {
            return false;
        }

        for (DotFaceModule module : modules) {
            for (DotFaceModuleId moduleId : category.getModules()) {
                if (module.getId() == moduleId) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Scans the deployed modules linearly and compares ids with ==.
     */
    public boolean isModuleEnabled(@NonNull DotFaceModuleId moduleId) {

        if (modules == null) {
            return false;
        }

        for (DotFaceModule module : modules) {
            if (module.getId() == moduleId) {
                return true;
            }
        }

        return false;

    }

    /**
     * Returns the stored list itself, or null before deploy or after reset.
     */
    public List<DotFaceModule> getModules() {
        return modules;
    }
}
