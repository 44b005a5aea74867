/*
 * Keeps an on-disk folder in step with a list of face models. syncModels creates the iface-models
 * folder under the base directory. It removes every entry whose name matches no model filename. It
 * then copies a model's raw resource over only when the model's digest resource does not match the
 * file already there. getModelDirectory returns null until syncModels has run.
 */
package com.bribetra.dot.autocapture;

import android.content.res.Resources;

import com.bribetra.dot.face.iface.IFaceModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class FaceModelInstaller {

    /**
     * Declared as FaceCaptureMarker, but the constructor only accepts a RawResourceComparator,
     * which is why the cast in syncModels holds.
     */
    public final FaceCaptureMarker digestChecker;
    public final RawResourceCopier resourceCopier;
    public final File baseDirectory;
    public File modelDirectory;

    public FaceModelInstaller(RawResourceComparator digestChecker, Resources resources, File baseDirectory) {
        this.digestChecker = digestChecker;
        this.baseDirectory = baseDirectory;
        this.resourceCopier = new RawResourceCopier(resources);
    }

    public final File getModelDirectory() {
        return modelDirectory;
    }

    // Installs the given models into the "iface-models" directory and deletes all other files from this directory.
    public final void syncModels(ArrayList<IFaceModel> models) throws IOException {
        // Assigned here rather than in the constructor, so the folder path exists only after the
        // first sync.
        this.modelDirectory = new File(this.baseDirectory, "iface-models");

        if (!this.modelDirectory.exists()) {
            this.modelDirectory.mkdir();
        }

        // Filenames are collected first so that each directory entry can be tested against the
        // full list.
        final ArrayList<String> installedFilenames = new ArrayList<String>();
        for (IFaceModel iFaceModel : models) {
            installedFilenames.add(iFaceModel.getFilename());
        }

        final ArrayList<File> unknownFiles = new ArrayList<File>();
        for (File file : this.modelDirectory.listFiles()) {
            if (!installedFilenames.contains(file.getName())) {
                unknownFiles.add(file);
            }
        }
        for (File unknownFile : unknownFiles) {
            unknownFile.delete();
        }

        for (IFaceModel iFaceModel : models) {
            final File file2 = new File(this.modelDirectory, iFaceModel.getFilename());
            final int digestResourceId = iFaceModel.getDigestResourceId();
            // A missing file counts as a mismatch, so on a first install every model gets copied.
            if (!((RawResourceComparator) this.digestChecker).matchesResource(digestResourceId, file2)) {
                final int resourceId = iFaceModel.getResourceId();
                this.resourceCopier.copyRawResource(resourceId, file2);
            }
        }
    }
}
