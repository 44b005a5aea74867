/*
 * RequestHandler for URIs whose scheme matches one fixed value, compared without regard to case.
 * canHandle looks up the resource named by the URI host in the app's own package and keeps its
 * identifier. load turns that identifier into a Drawable result marked as loaded from RESOURCE.
 * Because the identifier is kept in a field, load relies on canHandle having just run for the same
 * request.
 */
package com.salesforce.marketingcloud.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cipher.KeyCipher;
import codec.StringCodec;
import garble.MessageGarbler;

public class ResourceDrawableLoader extends RequestHandler {

  public static final String DRAWABLE_TYPE = "drawable";

  public final Context context;
  /**
   * Written only by canHandle; Resources.getIdentifier returns 0 when no resource matches.
   */
  public int resourceId;

  /**
   * @param context used to resolve drawable resources.
   */
  public ResourceDrawableLoader(Context context) {
    this.context = context;
  }

  @Override
  public void load(ImageLoader manager, ParseException2 r, Callback callback) {
    // ContextCompat.getDrawable throws Resources.NotFoundException for an identifier that does not
    // exist.
    Drawable drawable = ContextCompat.getDrawable(context, resourceId); // may throw

    // A null Drawable is reported through callback.onError instead of being thrown.
    if (drawable == null) {
      int seed = MessageGarbler.seed();
      callback.onError(new IllegalStateException(MessageGarbler.decode(seed * 2 % seed != 0
          ? KeyCipher.decode("", 84) : "", 100, 1)))
      ;
    } else {
      callback.onSuccess(new Result(drawable, MediaManager.LoadedFrom.RESOURCE));
    }
  }

  @Override
  public boolean canHandle(ParseException2 r) {
    String scheme = r.uri.getScheme();
    int seed = KeyCipher.seed();
    if (KeyCipher.decode(seed * 4 % seed != 0 ? StringCodec.decode("", 88) : "heczy!\"<", 3).equalsIgnoreCase(scheme)) {
      Resources resources = context.getResources();
      String host = r.uri.getHost();
      String packageName = context.getPackageName();
      int typeSeed = KeyCipher.seed();
      resourceId = resources.getIdentifier(host,
          KeyCipher.decode(typeSeed * 2 % typeSeed == 0 ? "jkex{'<>" : KeyCipher.decode("", 115), 5), packageName);
    }
    // Only a positive identifier counts as a resource that this handler can load.
    return resourceId > 0;
  }
}
