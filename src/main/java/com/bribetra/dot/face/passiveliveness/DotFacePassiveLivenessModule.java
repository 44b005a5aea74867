/*
 * Describes the passive liveness module to the module framework. It lists one model entry, built
 * from two raw resources in R.raw plus a solver file name, and declares that it needs the
 * detection category. It also reports a fixed id and version string. of() is a plain factory: each
 * call makes a new instance with its own lists.
 */
package com.bribetra.dot.face.passiveliveness;

import com.bribetra.dot.face.iface.IFaceModel;
import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.modules.DotFaceModuleId;

import java.util.Collections;
import java.util.List;

public class DotFacePassiveLivenessModule implements DotFaceModule {

    /**
     * Collections.singletonList gives an immutable one-element list, so adding to it throws
     * UnsupportedOperationException; a module that needs more models must build a different list.
     */
    public final List<IFaceModel> iFaceModels = Collections.singletonList(
            IFaceModel.of(
                    R.raw.face_attribute_passive_liveness_nearby,
                    R.raw.face_attribute_passive_liveness_nearby_sha1,
                    "face-attribute-passive-liveness-nearby.solver"
            )
    );

    /**
     * Also immutable; detection is the only category listed as a prerequisite.
     */
    public final List<DotFaceModuleCategory> dependencies = Collections.singletonList(
            DotFaceModuleCategory.DETECTION
    );

    public static DotFacePassiveLivenessModule of() {
        return new DotFacePassiveLivenessModule();
    }

    @Override
    public List<DotFaceModuleCategory> getDependencies() {
        return dependencies;
    }

    @Override
    public List<IFaceModel> getIFaceModels() {
        return iFaceModels;
    }

    @Override
    public DotFaceModuleId getId() {
        return DotFaceModuleId.PASSIVE_LIVENESS;
    }

    @Override
    public String getVersionName() {
        return "5.1.0";
    }
}
