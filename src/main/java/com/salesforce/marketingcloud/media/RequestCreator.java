package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.salesforce.marketingcloud.Logger2;

/**
 * Fluent API for creating {@link ParseException2} instances on which additional transformations
 * can be performed prior to executing a load.
 *
 * <p>Instances of this class hold the uri to load the image from, as
 * well as any desired transformations to that image.
 */
@SuppressLint("UnknownNullness") public class RequestCreator {
   public final ImageLoader picasso;
   public final ParseException2.Builder requestBuilder;
   public boolean fit;

   public RequestCreator(ImageLoader picasso, Uri uri) {
      this.picasso = picasso;
      this.requestBuilder = new ParseException2.Builder(uri);
   }

   /** Attempt to resize the image to fit exactly into the target {@link ImageView}'s bounds. */
   public RequestCreator fit() {
      try {
         this.fit = true;
         return this;
      } catch (RequestCreatorException ignored) {
         return null;
      }
   }

   /** Asynchronously fulfills the request without a callback. */
   public void fetch() {
      try {
         this.fetch((SafeCallException) null);
      } catch (RequestCreatorException ignored) {
      }
   }

   /**
    * Asynchronously fulfills the request without a need to provide an {@link ImageView} target.
    * The image will still be fetched to the cache.
    */
   public void fetch(SafeCallException callback) {
      try {
         long started = System.nanoTime();
         if (!this.requestBuilder.hasPriority()) {
            this.requestBuilder.priority(ImageLoader.Priority.LOW);
         }

         ParseException2 request = this.buildRequest(started);
         if (ParseException2.Policy.shouldReadMemory(request.policy)
            && this.picasso.getBitmapFromCache(request.cacheKey) != null) {
            int tagSeed = h.j_2.a();
            String tag = h.j_2.b(tagSeed * 4 % tagSeed == 0 ? "" : e.h_2.b("", 34, 86), 1, 93);
            int messageSeed = h.j_2.a();
            Logger2.debug(
               tag, h.j_2.b(messageSeed * 3 % messageSeed != 0 ? h.j_2.b("", 121, 68) : "", 3, 85), new Object[0]
            );
            if (callback != null) {
               callback.onSuccess();
            }

         } else {
            SimpleImageRequest simpleRequest = new SimpleImageRequest(this.picasso, request, callback);
            this.picasso.enqueue(simpleRequest);
         }
      } catch (RequestCreatorException ignored) {
      }
   }

   /** Crops an image inside of the bounds specified by {@link #resize(int, int)}. */
   public RequestCreator centerCrop() {
      try {
         this.requestBuilder.centerCrop();
         return this;
      } catch (RequestCreatorException ignored) {
         return null;
      }
   }

   /** Centers an image inside of the bounds specified by {@link #resize(int, int)}. */
   public RequestCreator centerInside() {
      try {
         this.requestBuilder.centerInside();
         return this;
      } catch (RequestCreatorException ignored) {
         return null;
      }
   }

   /**
    * Rotate the image by the specified degrees around a pivot point.
    *
    * @param degrees Degrees to rotate the image around the pivot point.
    * @param pivotX X coordinate of the pivot point.
    * @param pivotY Y coordinate of the pivot point.
    */
   public RequestCreator rotate(float degrees, float pivotX, int pivotY) {
      try {
         this.requestBuilder.rotate(degrees, pivotX, pivotY);
         return this;
      } catch (RequestCreatorException ignored) {
         return null;
      }
   }

   /** Set the priority of this request. */
   public RequestCreator priority(ImageLoader.Priority priority) {
      try {
         this.requestBuilder.priority(priority);
         return this;
      } catch (RequestCreatorException ignored) {
         return null;
      }
   }

   /** Assign one or more {@link ParseException2.Policy} values to this request. */
   public RequestCreator transform(ParseException2.Policy policy, ParseException2.Policy... policies) {
      try {
         this.requestBuilder.transform(policy, policies);
         return this;
      } catch (RequestCreatorException ignored) {
         return null;
      }
   }

   /** Resize the image to the specified size in pixels. */
   public RequestCreator resize(int targetWidth, int targetHeight) {
      try {
         this.requestBuilder.resize(targetWidth, targetHeight);
         return this;
      } catch (RequestCreatorException ignored) {
         return null;
      }
   }

   /** Asynchronously fulfills the request into the specified {@link ImageView}. */
   public void into(ImageView target) {
      try {
         this.into(target, null);
      } catch (RequestCreatorException ignored) {
      }
   }

   /**
    * Asynchronously fulfills the request into the specified {@link ImageView} and invokes the
    * target {@link SafeCallException} if it's not {@code null}. Must be called from the main thread.
    */
   public void into(ImageView target, SafeCallException callback) {
      try {
         if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            int seed;
            throw new IllegalStateException(
               h.a.b(2, 121, (seed = h.a.a()) * 5 % seed == 0 ? "" : h.g_2.b(21, 77, ""))
            );
         } else {
            if (!this.requestBuilder.hasPriority()) {
               this.requestBuilder.priority(ImageLoader.Priority.HIGH);
            }

            if (this.fit) {
               int width = target.getWidth();
               int height = target.getHeight();
               if (width != 0 && height != 0) {
                  this.requestBuilder.resize(width, height);
               } else {
                  this.picasso.defer(target, new ImageViewPreDrawListener(this, target, callback));
                  return;
               }
            }

            ParseException2 request = this.buildRequest(System.nanoTime());
            if (ParseException2.Policy.shouldReadMemory(request.policy)) {
               Bitmap bitmap = this.picasso.getBitmapFromCache(request.cacheKey);
               if (bitmap != null) {
                  RequestHandler.Result result = new RequestHandler.Result(bitmap, ImageLoader.LoadedFrom.MEMORY);
                  EventSink.sendLoaded(target, this.picasso.context, result);
                  Object[] args = new Object[] { result.getLoadedFrom() };
                  int tagSeed = h.a.a();
                  String tag = h.a.b(1, 102, tagSeed * 4 % tagSeed == 0 ? "" : e.d_2.b(75, ""));
                  int messageSeed = h.a.a();
                  Logger2.debug(tag, h.a.b(5, 110, messageSeed * 2 % messageSeed == 0 ? "" : g.a.b(124, "")), args);
                  if (callback != null) {
                     callback.onSuccess();
                  }

                  return;
               }
            }

            TargetHolder<ImageView> target2 = new TargetHolder<ImageView>(target);
            EventFactory action = new EventFactory(this.picasso, target2, request, callback);
            this.picasso.enqueue(action);
         }
      } catch (RequestCreatorException ignored) {
      }
   }

   private ParseException2 buildRequest(long started) {
      try {
         ParseException2 request = this.requestBuilder.build();
         request.timestamp = started;
         return request;
      } catch (RequestCreatorException ignored) {
         return null;
      }
   }
}
