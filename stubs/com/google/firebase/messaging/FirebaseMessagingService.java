/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging is not served here):
 * a service that takes each start intent with the messaging action through handleIntent; an intent that carries
 * EXTRA_TOKEN is a new token (onNewToken), any other is a message (onMessageReceived). No push service is reached.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

  public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
  public static final String EXTRA_TOKEN = "token";

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    handleIntent(intent);
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  public void handleIntent(Intent intent) {
    if (intent == null || !ACTION_MESSAGING_EVENT.equals(intent.getAction())) return;
    String token = intent.getStringExtra(EXTRA_TOKEN);
    if (token != null) {
      onNewToken(token);
    } else {
      onMessageReceived(new RemoteMessage(intent));
    }
  }

  public void onMessageReceived(RemoteMessage message) {
  }

  public void onNewToken(String token) {
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}
