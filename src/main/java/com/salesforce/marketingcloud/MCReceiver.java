package com.salesforce.marketingcloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The SDK's receiver of its own system broadcasts (the alarms that AlarmScheduler sets): each is handed on inside
 * the app as a local broadcast with the alarm action, its action (the alarm's name) as the alarm name extra.
 */
public class MCReceiver extends BroadcastReceiver {

  /** The alarm action and name extra, as AlarmScheduler.ACTION_ALARM and EXTRA_ALARM_NAME hold them. */
  public static final String ACTION_ALARM = "";
  public static final String EXTRA_ALARM_NAME = "";

  public static Intent createIntent(Context context, String action) {
    return new Intent(context, MCReceiver.class).setAction(action);
  }

  @Override public void onReceive(Context context, Intent intent) {
    if (intent == null || intent.getAction() == null) {
      return;
    }
    Intent alarm = new Intent(ACTION_ALARM).putExtra(EXTRA_ALARM_NAME, intent.getAction());
    LocalBroadcastManager.getInstance(context).sendBroadcast(alarm);
  }
}
