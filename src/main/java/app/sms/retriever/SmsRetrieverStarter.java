package app.sms.retriever;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;
import app.sms.SmsCodes;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import encoding.StringDecoder;

import java.util.List;

import net.dorlevan.android.implementation.smsretrieved.SMSBroadcastReceiver;

import strings.OffsetCipher;

public class SmsRetrieverStarter implements Pipeline {
  public Activity activity;
  public BroadcastReceiver receiver;
  public StatusListener callback;

  public SmsRetrieverStarter(Activity activity, BroadcastReceiver receiver) {
    this.activity = activity;
    this.receiver = receiver;
  }

  public static StatusListener getCallback(SmsRetrieverStarter starter) {
    return starter.callback;
  }

  @Override
  public int getStage() {
    return SmsCodes.START_ACTION;
  }

  @Override
  public int getCount() {
    return 560;
  }

  @Override
  public void run(AppContext ctx, List<String> params, List<String> results) {
    try {
      String pattern = ServiceContainer.getStorageApi().getValueForContext(ctx, 391);
      String success = ServiceContainer.getStorageApi().getValueForContext(ctx, 392);
      String failure = ServiceContainer.getStorageApi().getValueForContext(ctx,
          393);
      String retry = ServiceContainer.getStorageApi().getValueForContext(ctx, 394);
      if (success == null || success.isEmpty()) {
        callback.onProgress(SmsCodes.Result.NO_SUCCESS_TARGET.code());
        return;
      }
      else if (failure == null || failure.isEmpty()) {
        callback.onProgress(SmsCodes.Result.NO_FAILURE_TARGET.code());
        return;
      }
      else if (retry == null || retry.isEmpty()) {
        callback.onProgress(SmsCodes.Result.NO_RETRY_TARGET.code());
        return;
      }
      IntentFilter intentFilter = new IntentFilter();
      int seed = StringDecoder.seed();
      intentFilter.addAction(StringDecoder.decode(seed * 5 % seed != 0
          ? OffsetCipher.decode("", 53, 32)
          : "", 3));
      activity.getBaseContext().registerReceiver(receiver, intentFilter);

      SMSBroadcastReceiver smsBroadcastReceiver = (SMSBroadcastReceiver) receiver;
      smsBroadcastReceiver.setCallback(ctx);
      
      smsBroadcastReceiver.setEnabled(true);
      smsBroadcastReceiver.setSuccessTarget(success);
      smsBroadcastReceiver.setPattern(pattern);
      smsBroadcastReceiver.setFailureTarget(failure);
      smsBroadcastReceiver.setRetryTarget(retry);
      smsBroadcastReceiver.setStartTime(System.currentTimeMillis());
      smsBroadcastReceiver.setListener(this.callback);
      smsBroadcastReceiver.setResults(results);

      SmsRetrieverClient client = SmsRetriever.getClient(activity);
      Task<Void> task = client.startSmsRetriever();
      task.addOnSuccessListener(new OnSuccessListener<Void>() {
        public void handleSuccess(Void result) {
          try {
            SmsRetrieverStarter.getCallback(SmsRetrieverStarter.this).onStatus(results);
          } catch (SmsRetrieverException exception) {
          }
        }

        @Override
        public void onSuccess(Void result) {
          try {
            handleSuccess(result);
          } catch (SmsRetrieverException exception) {
          }
        }
      });
      task.addOnFailureListener(new OnFailureListener() {
        
        @Override
        public void onFailure(Exception ex) {
          try {
            SmsRetrieverStarter.getCallback(SmsRetrieverStarter.this)
                .onProgress(SmsCodes.Result.START_FAILED.code());
          } catch (SmsRetrieverException exception) {
          }
        }

        
      });

    } catch (SmsRetrieverException _RetrieverException) {
    }
  }

  @Override
  public void setListener(StatusListener listener) {
    try {
      this.callback = listener;
    } catch (SmsRetrieverException _RetrieverException) {
    }
  }
}
