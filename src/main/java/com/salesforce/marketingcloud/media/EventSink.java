/*
 * Sets a loaded result on an ImageView: a bitmap is wrapped in a BitmapDrawable using the
 * context's resources, a drawable is set as it is, and a result with neither leaves the view
 * unchanged.
 */
package com.salesforce.marketingcloud.media;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/** Puts a loaded image into its ImageView. */
public final class EventSink {

  private EventSink() {
  }

  public static void sendLoaded(ImageView target, Context context, RequestHandler.Result result) {
    if (result.hasBitmap()) {
      target.setImageDrawable(new BitmapDrawable(context.getResources(), result.getBitmap()));
    } else if (result.hasDrawable()) {
      target.setImageDrawable(result.getDrawable());
    }
  }
}
