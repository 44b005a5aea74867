package com.bribetra.dot.face.modules;

import com.bribetra.dot.face.iface.IFaceModel;

import java.util.List;

/**
 * A module of the face library: its id, version, the module categories it needs and the IFace
 * models it installs.
 */
public interface DotFaceModule {

    DotFaceModuleId getId();

    List<DotFaceModuleCategory> getDependencies();

    String getVersionName();

    List<IFaceModel> getIFaceModels();
}
