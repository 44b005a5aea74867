package com.salesforce.marketingcloud.storage;

import com.salesforce.marketingcloud.Logger;

/** The log tag of the SDK's storage. */
public final class StorageLog {

  public static final String TAG = Logger.tag(StorageLog.class.getSimpleName());

  private StorageLog() {
  }
}
