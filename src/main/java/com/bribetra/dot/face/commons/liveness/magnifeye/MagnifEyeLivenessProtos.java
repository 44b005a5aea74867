/*
 * An extension registration hook whose body is empty, so the given registry is left unchanged.
 */
package com.bribetra.dot.face.commons.liveness.magnifeye;

import com.google.protobuf.ExtensionRegistryLite;

public final class MagnifEyeLivenessProtos {

  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }
}
