package app.sms.retriever;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import app.core3.AppContext;
import app.pipeline.Evaluator;
import app.sms.SmsCodes;

import encoding.IndexedDecoder;
import encoding.StringDecoder;

import java.util.List;

import net.dorlevan.android.implementation.smsretrieved.SMSBroadcastReceiver;

public class SmsReceiverUnregister implements Evaluator {
  public Activity activity;
  public BroadcastReceiver receiver;

  public SmsReceiverUnregister(Activity activity, BroadcastReceiver receiver) {
    this.activity = activity;
    this.receiver = receiver;
  }

  @Override
  public int getMin() {
    return SmsCodes.STOP_ACTION;
  }

  @Override
  public int getMax() {
    return 560;
  }

  @Override
  public int evaluate(AppContext ctx, List<String> params, List<String> results) {
    try {
      IntentFilter intentFilter = new IntentFilter();
      int seed = IndexedDecoder.seed();
      intentFilter.addAction(IndexedDecoder.decode(6,
          seed * 2 % seed == 0 ? ""
          : StringDecoder.decode("", 90)));
      SMSBroadcastReceiver smsBroadcastReceiver = (SMSBroadcastReceiver) receiver;
      smsBroadcastReceiver.setCallback(ctx);
      smsBroadcastReceiver.setEnabled(false);
      activity.getBaseContext().unregisterReceiver(smsBroadcastReceiver);
      return SmsCodes.Result.STOPPED.code();
    } catch (IllegalArgumentException argumentException) {
      // Thrown when the receiver was not registered
      return SmsCodes.Result.NOT_REGISTERED.code();
    }
  }
}
