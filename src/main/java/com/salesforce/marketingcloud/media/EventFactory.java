/*
 * Loads an image into an ImageView target and then tells the optional callback. Cancelling clears
 * the callback, so a result that arrives late is not reported.
 */
package com.salesforce.marketingcloud.media;

import android.widget.ImageView;

/** A request whose image goes into an ImageView. */
public class EventFactory extends ImageRequest<ImageView> {

  public SafeCallException callback;

  public EventFactory(MediaManager manager, TargetHolder<ImageView> target, ParseException2 request,
      SafeCallException callback) {
    super(manager, target, request);
    this.callback = callback;
  }

  @Override public void cancel() {
    super.cancel();
    callback = null;
  }

  @Override public void onSuccess(RequestHandler.Result result) {
    ImageView target = getTarget();
    // When the target is no longer available, the image is dropped and the callback is not told
    // either.
    if (target == null) return;
    EventSink.sendLoaded(target, requestManager.context, result);
    if (callback != null) callback.onSuccess();
  }

  @Override public void onError(Exception error) {
    if (callback != null) callback.onError(error);
  }
}
