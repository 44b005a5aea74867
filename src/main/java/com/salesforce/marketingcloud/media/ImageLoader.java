package com.salesforce.marketingcloud.media;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executors;

/** The image loader with its memory cache, its disk cache under the app's cache folder and its two handlers. */
public class ImageLoader extends MediaManager {

  public final DiskCache diskCache;

  public ImageLoader(Context context) {
    this(context, new DiskCache(new File(context.getCacheDir(), "mc_images")));
  }

  ImageLoader(Context context, DiskCache diskCache) {
    super(context, new BitmapCache(context),
        Arrays.asList(new ResourceDrawableLoader(context), new NetworkRequestHandler(diskCache)),
        Executors.newFixedThreadPool(3));
    this.diskCache = diskCache;
  }

  @Override public RequestCreator load(String url) {
    return new RequestCreator(this, Uri.parse(url));
  }
}
