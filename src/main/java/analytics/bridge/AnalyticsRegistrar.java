/*
 * Supplies one shared ComponentFactory that fetches the app, Android Context and event subscriber
 * from a container and hands them to AnalyticsProvider.getInstance.
 */
package analytics.bridge;

import android.content.Context;

import analytics.AnalyticsProvider;
import platform.PlatformApp;
import platform.components.ComponentContainer;
import platform.components.ComponentFactory;
import platform.events.EventSubscriber;

/**
 * Creates the analytics instance from the app, context and subscriber held by a component
 * container.
 */
public final class AnalyticsRegistrar implements ComponentFactory {
  /**
   * The three lookups run in argument order; a ComponentException from any of them, or from
   * getInstance, makes create return null.
   */
  @Override
  public final Object create(ComponentContainer container) {
    try {
      return AnalyticsProvider.getInstance(
              container.get(PlatformApp.class),
              container.get(Context.class),
              container.get(EventSubscriber.class));
    } catch (ComponentException ex) {
      return null;
    }
  }

  /**
   * Built once below; null if the constructor throws ComponentException.
   */
  public static final ComponentFactory registrar;

  static {
    ComponentFactory instance = null;
    try {
      instance = new AnalyticsRegistrar();
    } catch (ComponentException ex) {
      {}
    }
    registrar = instance;
  }
}
