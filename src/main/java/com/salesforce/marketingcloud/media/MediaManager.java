/*
 * Routes image requests. enqueue() records one request per target, cancels the request it replaces
 * and passes the new one to the dispatcher. Results come back as messages on mainHandler, where
 * complete() hands a job's outcome to each request taken from it. The maps keyed by targets and
 * views are weak, so they drop an entry once its key object is collected.
 */
package com.salesforce.marketingcloud.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

/**
 * The image loader: requests go to the dispatcher's worker, results come back on the main thread to each
 * request that asked for them. One request per target: a new one cancels the older.
 */
public abstract class MediaManager {

  public enum Priority {
    LOW, NORMAL, HIGH
  }

  public enum LoadedFrom {
    MEMORY, DISK, NETWORK, RESOURCE
  }

  public final Context context;
  public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
  public final BitmapCache memoryCache;
  public final List<RequestHandler> requestHandlers;
  public final MediaDispatcher dispatcher;
  public final Map<Object, ImageRequest> targetToRequest = new WeakHashMap<>();
  public final Map<ImageView, ImageViewPreDrawListener> deferred = new WeakHashMap<>();
  /**
   * This handler is bound to the main looper, so request callbacks and view updates run on the UI
   * thread. A finished fetch whose task has no callback is ignored.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(Message msg) {
      if (msg.what == MediaDispatcher.MSG_PROCESS_RESOURCE) {
        complete((JsonKeys) msg.obj);
      } else if (msg.what == MediaDispatcher.MSG_TASK_COMPLETE) {
        FetchRunnable runnable = (FetchRunnable) msg.obj;
        SafeCallException callback = runnable.task.getCallback();
        if (callback == null) return;
        if (runnable.hasError()) callback.onError(runnable.getError());
        else callback.onSuccess();
      }
    }
  };

  protected MediaManager(Context context, BitmapCache memoryCache, List<RequestHandler> requestHandlers,
      ExecutorService executor) {
    // Only the application context is kept, so the manager does not keep an activity alive.
    this.context = context.getApplicationContext();
    this.memoryCache = memoryCache;
    this.requestHandlers = requestHandlers;
    this.dispatcher = new MediaDispatcher(this.context, executor, mainHandler, memoryCache);
  }

  public abstract RequestCreator load(String url);

  public android.graphics.Bitmap getBitmapFromCache(String key) {
    return memoryCache.getBitmap(key);
  }

  public void enqueue(ImageRequest request) {
    Object target = request.getTarget();
    if (target != null) {
      ImageRequest previous = targetToRequest.put(target, request);
      // Enqueueing the same request again for its target cancels nothing.
      if (previous != null && previous != request) {
        previous.cancel();
        dispatcher.cancelRequest(previous);
      }
    }
    dispatcher.addRequest(request);
  }

  public void defer(ImageView view, ImageViewPreDrawListener listener) {
    ImageViewPreDrawListener previous = deferred.put(view, listener);
    // Only the newest deferred listener for a view stays live; the one it replaces is cancelled.
    if (previous != null) previous.cancel();
  }

  void complete(JsonKeys job) {
    for (ImageRequest request : job.takeRequests()) {
      Object target = request.getTarget();
      // The target's entry is cleared only if it still maps to this request, so a newer request
      // queued for the same target stays registered.
      if (target != null && targetToRequest.get(target) == request) targetToRequest.remove(target);
      // Cancelled requests are skipped here but are still taken out of the job.
      if (request.isCancelled()) continue;
      if (job.result != null) request.onSuccess(job.result);
      else request.onError(job.exception);
    }
  }
}
