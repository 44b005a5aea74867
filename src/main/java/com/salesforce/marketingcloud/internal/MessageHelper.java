package com.salesforce.marketingcloud.internal;

import com.salesforce.marketingcloud.messages.iam.InAppMessage;

import org.json.JSONObject;

/** The JSON of an in-app message, as the in-app message table stores it. */
public final class MessageHelper {

  private MessageHelper() {
  }

  public static JSONObject toJson(InAppMessage message) {
    return message.toJson();
  }
}
