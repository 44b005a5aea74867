package com.salesforce.marketingcloud.analytics;

/** The SDK's internal events, which go out with the internal data requests. */
public final class InternalEvents {

  private InternalEvents() {
  }

  /** The kinds of internal event. */
  public enum Type {
    SDK_INITIALIZED,
    REGISTRATION,
    PUSH_RECEIVED,
    ERROR
  }
}
