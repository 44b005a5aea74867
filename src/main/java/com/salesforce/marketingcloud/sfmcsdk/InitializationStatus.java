package com.salesforce.marketingcloud.sfmcsdk;

/** The outcome of the SDK's configuration, handed to the configure callback: SUCCESS or FAILURE. */
public final class InitializationStatus {

  public static final int SUCCESS = 1;
  public static final int FAILURE = 0;

  private final int status;

  public InitializationStatus(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }
}
