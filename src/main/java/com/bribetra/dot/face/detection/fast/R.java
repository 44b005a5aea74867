package com.bribetra.dot.face.detection.fast;

public final class R {

  public static final class raw {

    public static final int face_attribute_eye_status = 2131689474;

    public static final int face_attribute_eye_status_sha1 = 2131689475;

    public static final int face_attribute_glass_status = 2131689476;

    public static final int face_attribute_glass_status_sha1 = 2131689477;

    public static final int face_attribute_mouth_status = 2131689478;

    public static final int face_attribute_mouth_status_sha1 = 2131689479;

    public static final int face_detector_eye_validation = 2131689482;

    public static final int face_detector_eye_validation_sha1 = 2131689483;

    public static final int face_detector_face_regressor = 2131689484;

    public static final int face_detector_face_regressor_sha1 = 2131689485;

    public static final int face_detector_landmarks_fast = 2131689486;

    public static final int face_detector_landmarks_fast_sha1 = 2131689487;

  }

}
