package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;

@SuppressLint("UnknownNullness")
public class SimpleImageRequest extends ImageRequest<Object> {

  public SafeCallException callback;

  /**
   * Create a new simple image request.
   *
   * @param requestHandler Manager responsible for this request.
   * @param r the request to load.
   * @param callback for notifying completion of the request.
   */
  public SimpleImageRequest(MediaManager requestHandler, ParseException2 r, SafeCallException callback) {
    super(requestHandler, null, r);
    this.callback = callback;
  }

  @Override
  public void cancel() {
    super.cancel();
    callback = null;
  }

  @Override
  public void onSuccess(RequestHandler.Result result) {
    if (callback != null) callback.onSuccess();
  }

  @Override
  public void onError(Exception error) {
    if (callback != null) callback.onError(error);
  }
}
