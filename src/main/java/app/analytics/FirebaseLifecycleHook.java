package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.core3.AppLifecycleCallbacks;
import app.core3.ServiceContainer;

import com.google.firebase.analytics.FirebaseAnalytics;

import encoding.StringDecoder;

import strings.ShiftDecoder;

public class FirebaseLifecycleHook implements AppLifecycleCallbacks {

  public static FirebaseBridge bridge;

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    try {
      if(bridge == null){
        FirebaseEventForwarder firebaseEventForwarder = new FirebaseEventForwarder();
        bridge = new FirebaseBridge(firebaseEventForwarder);
        int seed = ShiftDecoder.seed();
        ServiceContainer.instance().setTokenProvider(ShiftDecoder.decode(27, 2,
            seed * 2 % seed != 0 ? StringDecoder.decode("", 125) : ""), bridge);
        int seed1 = ShiftDecoder.seed();
        ServiceContainer.callbacks().dispatch(ShiftDecoder.decode(25, 3,
            seed1 * 5 % seed1 != 0 ? StringDecoder.decode("", 36) : ""), firebaseEventForwarder);
      }
    } catch (AnalyticsInitException ex) {
    }
  }

  @Override
  public void onActivityReady(Activity activity) {
    try {
      bridge.forwarder.setAnalytics(FirebaseAnalytics.getInstance(activity));
    } catch (AnalyticsInitException _AnalyticsInitException) {
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    
  }

  @Override
  public void onActivityStopped(Activity activity) {
    
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle out) {
    
  }

  @Override
  public void onActivityResumed(Activity activity) {
    
  }

  @Override
  public void onActivityResultHandled(Activity activity, int requestCode, int resultCode, Intent data) {
    
  }

  @Override
  public void onActivityStarted(Activity activity) {
    
  }

  @Override
  public void onAppReady(Application app) {
    
  }

  @Override
  public void onActivityPaused(Activity activity) {
    
  }

  @Override
  public void onActivityIntent(Activity activity, Intent intent) {
    
  }
}
