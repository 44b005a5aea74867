package com.salesforce.marketingcloud.media;

/** Told when an image request completes or fails. */
public interface SafeCallException {

  void onSuccess();

  void onError(Exception error);
}
