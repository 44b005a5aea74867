/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging is not served here):
 * a push message as the intent that delivered it; e() hands that intent back, its extras being the message data.
 */
package com.google.firebase.messaging;

import android.content.Intent;

public final class RemoteMessage {

  private final Intent intent;

  public RemoteMessage(Intent intent) {
    this.intent = intent;
  }

  public Intent e() {
    return intent;
  }
}
