/*
 * Describes one face-engine module: a single iFace model, built from a raw model resource, that
 * model's SHA-1 digest resource and a solver filename, plus a dependency on the detection
 * category. The getters only return values fixed in the constructor or constants, so the module's
 * content never changes after creation.
 */
package com.bribetra.dot.face.expressionneutral;

import com.bribetra.dot.face.iface.IFaceModel;
import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.modules.DotFaceModuleId;

import java.util.Collections;
import java.util.List;

public class DotFaceExpressionNeutralModule implements DotFaceModule {

    /**
     * Static instantiation method.
     *
     * @return the instance
     */
    public static DotFaceExpressionNeutralModule of() {
        // Each call builds a fresh instance; none is cached.
        return new DotFaceExpressionNeutralModule();
    }

    public final List<IFaceModel> iFaceModels;

    public final List<DotFaceModuleCategory> dependencies;

    public DotFaceExpressionNeutralModule() {
        this.iFaceModels = Collections.singletonList(IFaceModel.of(R.raw.face_attribute_expression, R.raw.face_attribute_expression_sha1, "face-attribute-expression.solver"));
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
        return DotFaceModuleId.EXPRESSION_NEUTRAL;
    }

    @Override
    public String getVersionName() {
        return "5.1.0";
    }

}
