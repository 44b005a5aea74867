/*
 * Describes the eye-gaze liveness face module: one iFace model built from a raw liveness model
 * resource, its SHA-1 digest resource and a solver filename, plus a dependency on the detection
 * category. All four getters return values fixed in the constructor or constants, so every
 * instance reports the same content.
 */
package com.bribetra.dot.face.eyegazeliveness;

import com.bribetra.dot.face.iface.IFaceModel;
import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.modules.DotFaceModuleId;

import java.util.Collections;
import java.util.List;

public class DotFaceEyeGazeLivenessModule implements DotFaceModule {

    /**
     * Static instantiation method.
     *
     * @return the instance
     */
    public static DotFaceEyeGazeLivenessModule of() {
        return new DotFaceEyeGazeLivenessModule();
    }

    public final List<IFaceModel> iFaceModels;

    public final List<DotFaceModuleCategory> dependencies;

    public DotFaceEyeGazeLivenessModule() {
        // Collections.singletonList gives an immutable one-element list, so callers of
        // getIFaceModels cannot add or remove models.
        this.iFaceModels = Collections.singletonList(IFaceModel.of (R.raw.face_liveness,R.raw.face_liveness_sha1,"face-liveness.solver"));
        this.dependencies = Collections.singletonList(DotFaceModuleCategory.DETECTION);
    }

    @Override
    public List<DotFaceModuleCategory> getDependencies() {
        return this.dependencies;
    }

    @Override
    public List<IFaceModel> getIFaceModels() {
        return this.iFaceModels;
    }

    @Override
    public DotFaceModuleId getId() {
        return DotFaceModuleId.EYE_GAZE_LIVENESS;
    }

    @Override
    public String getVersionName() {
        return "5.1.0";
    }
}
