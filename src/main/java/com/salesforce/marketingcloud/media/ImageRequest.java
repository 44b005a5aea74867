/*
 * Base class for one image load, aimed at an optional target. The target is held only through a
 * weak TargetReference registered on the manager's referenceQueue, so a pending request does not
 * keep the target alive. The request's key and priority come from the wrapped ParseException2.
 * Subclasses decide what onSuccess and onError do with the outcome.
 */
package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

@SuppressLint("UnknownNullness")
public abstract class ImageRequest<T> {

  public final WeakReference<T> targetRef;
  public final MediaManager requestManager;
  public final TargetHolder<T> target;
  public final ParseException2 request;
  /**
   * Set by cancel and never reset; callers check it through isCancelled.
   */
  public boolean cancelled;

  public ImageRequest(MediaManager requestManager, TargetHolder<T> target, ParseException2 request) {
    this.requestManager = requestManager;
    this.request = request;

    if (target == null) {
      targetRef = null;
    } else {
      targetRef = new TargetReference<>(this, target.target, requestManager.referenceQueue);
      // Nulling the holder's field leaves the weak reference as the only link the request keeps to
      // the target.
      target.target = null; // Clear the strong ref.
    }
    this.target = target;
  }

  public void cancel() {
    cancelled = true;
  }

  public abstract void onSuccess(RequestHandler.Result result);

  public abstract void onError(Exception error);

  public MediaManager getManager() {
    return this.requestManager;
  }

  public String getKey() {
    return request.key;
  }

  public MediaManager.Priority getPriority() {
    return request.priority;
  }

  public ParseException2 getRequest() {
    return request;
  }

  public T getTarget() {
    return targetRef != null ? targetRef.get() : null;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  /**
   * Carries its owning request, so code that drains the reference queue can tell which request
   * lost its target.
   */
  public static class TargetReference<M> extends WeakReference<M> {

    public final ImageRequest request;

    public TargetReference(ImageRequest request, M referant, ReferenceQueue<? super M> queue) {
      super(referant, queue);
      this.request = request;
    }
  }
}
