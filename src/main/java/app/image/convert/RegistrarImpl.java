/*
 * Component registrar that builds a ComponentMap from every ComponentMap.Registration2 in the
 * container, so each type keeps its highest-priority factory; one shared instance is created at
 * class load.
 */
package app.image.convert;

import app.ml.platform.components.ComponentContainer;
import app.ml.platform.components.ComponentRegistrar;

/**
 * Creates a {@link ComponentMap} from the registrations held by the container.
 *
 * @hide
 */
public final class RegistrarImpl implements ComponentRegistrar {

  public static final RegistrarImpl instance;

  static {
    RegistrarImpl created = null;
    try {
      created = new RegistrarImpl();
    } catch (ComponentException e) {
    }
    instance = created;
  }

  @Override
  public final Object create(ComponentContainer container) {
    try {
      // Builds a new map on each call, with nothing cached.
      return new ComponentMap(
        container.setOf(ComponentMap.Registration2.class));
    } catch (ComponentException e) {
      return null;
    }
  }
}
