/*
 * Stand-in for startup.context.BaseContextHook, a hook of the app's start-up library that no registry serves and
 * the tree does not hold: VTUserApplicationSmart installs it when its base context is attached. What the hook
 * sets up on a device is not known here; on this host it installs nothing.
 */
package startup.context;

import android.app.Application;

public final class BaseContextHook {

  private BaseContextHook() {
  }

  public static void install(Application application) {
  }
}
