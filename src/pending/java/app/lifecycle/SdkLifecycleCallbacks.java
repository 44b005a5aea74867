/*
 * Ties activity lifecycle events to one static WalletController. The first created activity builds
 * the controller and registers it as a token provider with the shared client. Activity results
 * handled afterwards are forwarded to the controller, and sendEvent registers named events with it
 * once it exists. The other callbacks are empty.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.payment.wallet.FeatureSet;
import app.payment.wallet.WalletController;

import strings.StringTableG;
import strings.StringTableJ;

import app.core3.AppLifecycleCallbacks;
import app.core3.ServiceContainer;
import app.api.ClientApi;

public class SdkLifecycleCallbacks implements AppLifecycleCallbacks {

  /**
   * Static and shared by all instances; it is null until initialize runs.
   */
  public static WalletController sdkHandler;

  /**
   * Events sent before the handler exists are dropped without any error.
   */
  public static void sendEvent(String eventName, FeatureSet sdkSession) {
    try {
      if (sdkHandler != null) {
        sdkHandler.register(eventName, sdkSession);
      }
    } catch (LifecycleException lifecycleException) {
    }
  }

  /**
   * Replaces any existing handler. onActivityCreated calls it only while the handler is still
   * null.
   */
  public final void initialize(Activity activity) {
    try {
      sdkHandler = new WalletController(activity);
      ClientApi clientApi = ServiceContainer.instance();
      int n = StringTableG.seed();
      // The controller is registered under a seed-dependent decoded name, on the shared client
      // instance.
      clientApi.setTokenProvider(StringTableG.decode(10, 3, n * 4 % n != 0 ? StringTableJ.decode("", 52, 66) : ""), sdkHandler);
    } catch (LifecycleException lifecycleException) {
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    try {
      // the handler is created once, with the first activity
      if (sdkHandler == null) {
        initialize(activity);
      }
    } catch (LifecycleException lifecycleException) {
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(
      Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivityReady(Activity activity) {
  }

  @Override
  public void onActivityIntent(Activity activity, Intent intent) {
  }

  @Override
  public void onActivityResultHandled(
      Activity activity, int requestCode, int resultCode, Intent intent) {
    try {
      // Expects the handler created by onActivityCreated; the request code, result code and intent
      // are passed through unchanged.
      sdkHandler.onActivityResult(requestCode, resultCode, intent);
    } catch (LifecycleException lifecycleException) {
    }
  }

  @Override
  public void onAppReady(Application application) {
  }
}
