package com.bribetra.dot.face.detection;

public final class FaceDetectorFactory {

  /**
   * Creates a face detector
   *
   * @return the face detector
   */
  public static FaceDetector create() {
    // Each call returns a new detector instance; none is shared.
    return new DefaultFaceDetector();
  }

}
