package com.salesforce.marketingcloud;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.salesforce.marketingcloud.http.HttpRequest;
import com.salesforce.marketingcloud.http.HttpRequestManager;
import com.salesforce.marketingcloud.http.HttpResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's requests off the main thread and hands each response back to HttpRequestManager as the
 * local broadcast its ResponseReceiver listens for.
 */
public final class MCService {

  private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

  private MCService() {
  }

  public static void sendRequest(Context context, HttpRequest request) {
    Context appContext = context.getApplicationContext();
    WORKER.execute(() -> {
      HttpResponse response = request.execute();
      Intent result = new Intent(HttpRequestManager.RESULT_ACTION)
          .putExtra(HttpRequestManager.REQUEST_EXTRA, request.toBundle())
          .putExtra(HttpRequestManager.RESPONSE_EXTRA, response);
      LocalBroadcastManager.getInstance(appContext).sendBroadcast(result);
    });
  }
}
