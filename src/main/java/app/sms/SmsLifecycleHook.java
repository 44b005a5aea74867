package app.sms;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.core3.AppLifecycleCallbacks;
import app.core3.ServiceContainer;

import strings.OffsetCipher;
import strings.ShiftDecoder;

public class SmsLifecycleHook implements AppLifecycleCallbacks {

  public static SmsReceiverModule module;

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityReady(Activity activity) {
    try {
      module = new SmsReceiverModule(activity);
      int seed = ShiftDecoder.seed();
      ServiceContainer.instance().setTokenProvider(ShiftDecoder.decode(79, 5,
          seed * 4 % seed != 0 ? OffsetCipher.decode("", 94, 68) : ""), module);
    } catch (SmsActivityException _ActivityException) {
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
