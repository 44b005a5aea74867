package app.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;

import app.core3.ServiceContainer;
import app.pipeline.Evaluator;
import app.pipeline.Pipeline;
import app.pipeline.TokenProvider;
import app.sms.retriever.SmsReceiverUnregister;
import app.sms.retriever.SmsRetrieverStarter;

import net.dorlevan.android.implementation.smsretrieved.SMSBroadcastReceiver;

public class SmsReceiverModule implements TokenProvider {
  public Activity activity;
  public static BroadcastReceiver receiver;
  public SmsReceiverModule(Activity activity) {
    this.activity = activity;
    registerReceivers();
  }

  static {
    try {
      receiver = new SMSBroadcastReceiver();
    } catch (SmsInitException _InitException) {
    }
  }

  @Override
  public boolean isValid(String input) {
    return false;
  }

  public final void registerReceivers() {
    try {
      Pipeline pipeline1 = new SmsRetrieverStarter(activity,receiver);
      ServiceContainer.instance().setPipeline(pipeline1);
      Evaluator evaluator1 = new SmsReceiverUnregister(activity,receiver);
      ServiceContainer.instance().setEvaluator(evaluator1);
    } catch (SmsInitException _InitException) {
    }
  }

  @Override
  public String getToken() {
    return "1";
  }

  @Override
  public String getSecret() {
    return null;
  }
}
