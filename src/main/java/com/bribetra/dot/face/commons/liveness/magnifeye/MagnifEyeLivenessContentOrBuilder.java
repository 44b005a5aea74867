/*
 * A read-only view shared by the liveness content message and its builder: a version number and an
 * indexed list of images with its size.
 */
package com.bribetra.dot.face.commons.liveness.magnifeye;

import com.bribetra.dot.core.Image;

import java.util.List;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MagnifEyeLivenessContentOrBuilder extends
        MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  int getVersion();

  List<Image> getImagesList();

  /**
   * The index must lie from zero to getImagesCount() minus one.
   */
  Image getImages(int index);

  int getImagesCount();

  @Override
  boolean isInitialized();
}
