/*
 * Base class for handlers that turn a request into an image. Subclasses say whether they accept a
 * request in canHandle and deliver a Result through the Callback from load. The static helpers
 * form a shared decode path. createBitmapOptions decides whether a bounds-only pass is needed, and
 * decodeStream reads the whole stream into memory. If that pass is needed, decodeStream measures
 * the image, has calculateInSampleSize pick an integer subsampling factor, and then decodes the
 * pixels. Result carries a bitmap or a drawable together with where it was loaded from.
 */
package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.salesforce.marketingcloud.util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** RequestHandler allows you to transform an incoming {@link ParseException2} into an appropriate {@link Bitmap}. */
@SuppressLint("UnknownNullness") public abstract class RequestHandler {
   public RequestHandler() {
   }

   /**
    * Whether or not this {@link com.salesforce.marketingcloud.media.RequestHandler} can handle a request with the given {@link ParseException2}.
    */
   public abstract boolean canHandle(ParseException2 data);

   public abstract void load(
      ImageLoader imageLoader, ParseException2 data, RequestHandler.Callback callback
   ) throws IOException;

   /**
    * Non-null options mean two decode passes over the same buffered bytes: the first fills
    * outWidth/outHeight only, the second decodes pixels at the computed sample size. Null options
    * mean a single full decode.
    */
   public static Bitmap decodeStream(
      InputStream iStream, ParseException2 data
   ) {
      try {
         BitmapFactory.Options options = createBitmapOptions(data);
         boolean calculateSize = isJustDecodeBounds(options);
         // The whole stream is read into memory so it can be decoded twice; a plain stream could
         // not be rewound after the bounds pass.
         byte[] bytes = IoUtils.readBytes(iStream);
         if (calculateSize) {
            BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, options);
            // This must run after the bounds pass, because it reads outWidth/outHeight from it and
            // clears inJustDecodeBounds so the next decode returns pixels.
            calculateInSampleSize(data.targetWidth, data.targetHeight, options);
         }

         Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, options);
         // A null bitmap means the bytes could not be decoded, and this is turned into an
         // IOException.
         if (bitmap == null) {
            int seed;
            throw new IOException(h.a.b(3, 36, (seed = h.a.a()) * 3 % seed != 0 ? e.h_2.b("", 124, 106) : ""));
         } else {
            return bitmap;
         }
      } catch (RequestHandlerException ignored) {
         return null;
      } catch (Throwable throwable) {
         // Any other throwable, including the IOException above, is rethrown unchanged even though
         // the method declares no checked exceptions.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Null options, returned when no resize is needed, count as no bounds pass.
    */
   public static boolean isJustDecodeBounds(BitmapFactory.Options options) {
      try {
         return options != null && options.inJustDecodeBounds;
      } catch (RequestHandlerException ignored) {
         return false;
      }
   }

   /**
    * Uses the smaller of the two floored ratios so neither side drops below its target. Example: a
    * 1000x800 image with a 200x300 target gives a height ratio of 2 and a width ratio of 5, so the
    * sample size is 2. A target side of 0 means only the other side is used. An image no larger
    * than the target keeps a sample size of 1.
    */
   public static void calculateInSampleSize(
      int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options
   ) {
      int sampleSize = 1;
      try {
         if (height > reqHeight || width > reqWidth) {
            if (reqHeight == 0) {
               sampleSize = (int)Math.floor((double)((float)width / (float)reqWidth));
            } else if (reqWidth == 0) {
               sampleSize = (int)Math.floor((double)((float)height / (float)reqHeight));
            } else {
               int heightRatio = (int)Math.floor((double)((float)height / (float)reqHeight));
               int widthRatio = (int)Math.floor((double)((float)width / (float)reqWidth));
               sampleSize = Math.min(heightRatio, widthRatio);
            }
         }

         // A ratio that floors to 0, for example when only one side exceeds its target, is treated
         // by BitmapFactory the same as 1.
         options.inSampleSize = sampleSize;
         options.inJustDecodeBounds = false;
      } catch (RequestHandlerException ignored) {
      }
   }

   /**
    * Depends on outWidth/outHeight being filled by a prior bounds-only decode with these same
    * options.
    */
   public static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
      try {
         calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options);
      } catch (RequestHandlerException ignored) {
      }
   }

   /**
    * Returns options only when the request needs resizing; otherwise null, which makes
    * decodeStream do a single default decode.
    */
   public static BitmapFactory.Options createBitmapOptions(ParseException2 data) {
      BitmapFactory.Options options = null;
      try {
         boolean justBounds = data.needsResize();
         if (justBounds) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
         }
      } catch (RequestHandlerException ignored) {
      }

      return options;
   }

   /** Rethrows any throwable, including checked ones such as {@link IOException}, without declaring it. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased at runtime, so the original throwable escapes as is; the
      // RuntimeException return type lets callers write throw sneakyThrow(...) to end a branch.
      throw (T) thrown;
   }

   public interface Callback {
      void onSuccess(RequestHandler.Result result);

      void onError(Throwable th);
   }

   /**
    * Exactly one of bitmap and drawable is set by the two-argument constructors; the
    * three-argument form allows both or neither.
    */
   public static final class Result {
      public final Bitmap bitmap;
      public final Drawable drawable;
      public final ImageLoader.LoadedFrom loadedFrom;

      public Result(Bitmap bitmap, ImageLoader.LoadedFrom loadedFrom) {
         this(bitmap, null, loadedFrom);
      }

      public Result(Drawable drawable, ImageLoader.LoadedFrom loadedFrom) {
         this(null, drawable, loadedFrom);
      }

      public Result(Bitmap bitmap, Drawable drawable, ImageLoader.LoadedFrom loadedFrom) {
         this.bitmap = bitmap;
         this.drawable = drawable;
         this.loadedFrom = loadedFrom;
      }

      public final ImageLoader.LoadedFrom getLoadedFrom() {
         return this.loadedFrom;
      }

      public final Bitmap getBitmap() {
         return this.bitmap;
      }

      public final Drawable getDrawable() {
         return this.drawable;
      }

      /**
       * hasBitmap and hasDrawable let callers choose which accessor to use without checking for
       * null themselves.
       */
      public final boolean hasBitmap() {
         try {
            return this.bitmap != null;
         } catch (RequestHandlerException ignored) {
            return false;
         }
      }

      public final boolean hasDrawable() {
         try {
            return this.drawable != null;
         } catch (RequestHandlerException ignored) {
            return false;
         }
      }
   }
}
