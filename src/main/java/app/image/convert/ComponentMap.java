package app.image.convert;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import app.ml.platform.inject.ComponentFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps component types to their factories, keeping the registration with the highest priority.
 *
 * @hide
 */
@KeepForSdk
public class ComponentMap {

  public final Map factories;

  public ComponentMap(Set registrations) {
    factories = new HashMap();
    Map priorities = new HashMap();
    for (Registration2 registration : (Set<Registration2>) registrations) {
      Class<?> cls = registration.getType();
      if (!factories.containsKey(cls)
        || registration.getPriority() >= Preconditions.checkNotNull(
                      (Integer) priorities.get(cls))
              .intValue()) {
        factories.put(cls, registration.getFactory());
        priorities.put(cls, Integer.valueOf(registration.getPriority()));
      }
    }
  }

  /**
   * Holds information used to register different component types.
   *
   * @hide
   */
  @KeepForSdk
  public static class Registration2 {

    public ComponentFactory factory;

    public Class type;

    public int priority;

    /**
     * Returns the registration priority.
     */
    public final int getPriority() {
      return priority;
    }

    /**
     * Returns the component factory.
     */
    public final ComponentFactory getFactory() {
      return factory;
    }

    /**
     * Returns the component type.
     */
    public final Class getType() {
      return type;
    }
  }


}
