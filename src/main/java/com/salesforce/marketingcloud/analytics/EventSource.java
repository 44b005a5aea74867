package com.salesforce.marketingcloud.analytics;

/** Where tracked events come from: the app itself, or the SDK. */
public enum EventSource {
  APP("app"),
  SDK("sdk");

  private final String sourceName;

  EventSource(String sourceName) {
    this.sourceName = sourceName;
  }

  public String getSourceName() {
    return sourceName;
  }
}
