/*
 * Delays an image request until an ImageView has been laid out. It listens for pre-draw only while
 * the view is attached. Once the view reports a positive width and height, it unregisters both
 * listeners and reissues the RequestCreator into the view, resized to those dimensions. The view
 * is held weakly. cancel drops the callback and removes both listeners.
 */
package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

@SuppressLint("UnknownNullness")
public class ImageViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener,
                                          View.OnAttachStateChangeListener {

  public final RequestCreator requestBuilder;
  public final WeakReference<ImageView> viewRef;
  public SafeCallException callback;

  public ImageViewPreDrawListener(RequestCreator requestBuilder, ImageView view, SafeCallException callback) {
    this.requestBuilder = requestBuilder;
    this.viewRef = new WeakReference<>(view);
    this.callback = callback;

    view.addOnAttachStateChangeListener(this);
    // Only a view attached to a window (one with a token) is given the pre-draw listener now;
    // otherwise onViewAttachedToWindow adds it later.
    if (view.getWindowToken() != null) {
      view.getViewTreeObserver().addOnPreDrawListener(this);
    }
  }

  public void cancel(){
    callback = null;
    ImageView view = viewRef.get();
    if (view == null) return;

    viewRef.clear();
    view.removeOnAttachStateChangeListener(this);

    ViewTreeObserver obs = view.getViewTreeObserver();
    // ViewTreeObserver throws IllegalStateException when it is used after it is no longer alive,
    // so this check comes before the removal.
    if (obs.isAlive()) {
      obs.removeOnPreDrawListener(this);
    }
  }

  @Override
  public boolean onPreDraw() {
    ImageView view = viewRef.get();
    if (view == null) return true;
    ViewTreeObserver obs = view.getViewTreeObserver();
    if (!obs.isAlive()) return true;

    int width = view.getWidth();
    int height = view.getHeight();
    // A zero size means layout has not happened yet, so the listener stays and tries again on the
    // next frame. For example, 0x0 waits, while 320x240 loads at 320x240.
    if (width > 0 && height > 0) {
      view.removeOnAttachStateChangeListener(this);
      obs.removeOnPreDrawListener(this);
      viewRef.clear();
      requestBuilder.resize(width, height).into(view, callback);
    }
    // Returns true on every path so the pending frame is never cancelled.
    return true;
  }

  @Override
  public void onViewAttachedToWindow(View view) {
    view.getViewTreeObserver().addOnPreDrawListener(this);
  }

  @Override
  public void onViewDetachedFromWindow(View view) {
    view.getViewTreeObserver().removeOnPreDrawListener(this);
  }
}
