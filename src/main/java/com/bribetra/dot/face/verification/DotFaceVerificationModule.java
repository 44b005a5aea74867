/*
 * Describes a face module to the module framework: its id is VERIFICATION, it needs the DETECTION
 * category to be present, and it ships one model built from two raw resource ids and a solver file
 * name. Both lists are single-element lists from Collections.singletonList, so callers cannot add
 * or remove entries.
 */
package com.bribetra.dot.face.verification;

import com.bribetra.dot.face.iface.IFaceModel;
import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.modules.DotFaceModuleId;

import java.util.Collections;
import java.util.List;

public class DotFaceVerificationModule implements DotFaceModule {

    public final List<IFaceModel> iFaceModels = Collections.singletonList(IFaceModel.of(R.raw.face_verification_fast, R.raw.face_verification_fast_sha1, "face-verification-fast.solver"));

    public final List<DotFaceModuleCategory> dependencies = Collections.singletonList(DotFaceModuleCategory.DETECTION);

    public static DotFaceVerificationModule of() {
        return new DotFaceVerificationModule();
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
    public String getVersionName() {
        return "5.1.0";
    }

    @Override
    public DotFaceModuleId getId() {
        return DotFaceModuleId.VERIFICATION;
    }

}
