/*
 * Describes the fast face-detection module as fixed values: the id DETECTION_FAST, no dependency
 * categories, a version name and six solver models built from R.raw resource ids. The getters hand
 * back the instance's own lists, so callers share them and get no copies.
 */
package com.bribetra.dot.face.detection.fast;

import com.bribetra.dot.face.iface.IFaceModel;
import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.modules.DotFaceModuleId;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DotFaceDetectionFastModule implements DotFaceModule {

  /**
   * Arrays.asList makes a fixed-size list, so add or remove throws UnsupportedOperationException
   * while set writes straight through. Each entry pairs a model resource id with its matching
   * _sha1 id and a solver file name.
   */
  public final List<IFaceModel> iFaceModels = Arrays.asList(
      IFaceModel.of(R.raw.face_attribute_eye_status, R.raw.face_attribute_eye_status_sha1,
          "face-attribute-eye-status.solver"),
      IFaceModel.of(R.raw.face_attribute_glass_status, R.raw.face_attribute_glass_status_sha1,
          "face-attribute-glass-status.solver"),
      IFaceModel.of(R.raw.face_attribute_mouth_status, R.raw.face_attribute_mouth_status_sha1,
          "face-attribute-mouth-status.solver"),
      IFaceModel.of(R.raw.face_detector_eye_validation, R.raw.face_detector_eye_validation_sha1,
          "face-detector-eye-validation.solver"),
      IFaceModel.of(R.raw.face_detector_face_regressor, R.raw.face_detector_face_regressor_sha1,
          "face-detector-face-regressor.solver"),
      IFaceModel.of(R.raw.face_detector_landmarks_fast, R.raw.face_detector_landmarks_fast_sha1,
          "face-detector-landmarks-fast.solver")
  );

  /**
   * An immutable empty list, so this module declares no prerequisite categories.
   */
  public final List<DotFaceModuleCategory> dependencies = Collections.emptyList();

  /**
   * Each call makes a new instance, so each instance builds its own model list.
   */
  public static DotFaceDetectionFastModule of() {
    return new DotFaceDetectionFastModule();
  }

  @Override
  public DotFaceModuleId getId() {
    return DotFaceModuleId.DETECTION_FAST;
  }

  @Override
  public List<DotFaceModuleCategory> getDependencies() {
    return dependencies;
  }

  @Override
  public String getVersionName() {
    return "5.1.0";
  }

  @Override
  public List<IFaceModel> getIFaceModels() {
    return iFaceModels;
  }

}
