/*
 * Runs one image load that is shared by every ImageRequest attached to it. run() tries the memory
 * cache and then the chosen handler, stores a result or an exception, and hands itself to the
 * dispatcher. Requests attach and detach under the object's lock, and detaching the last one
 * cancels the future. takeRequests() hands the list over for delivery.
 */
package com.salesforce.marketingcloud.media;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * The work of loading one image for every request that asks for it: from the memory cache, else through the
 * first request handler that can handle its uri. The outcome goes back through the dispatcher.
 */
public class JsonKeys implements Runnable {

  public final MediaManager manager;
  public final MediaDispatcher dispatcher;
  public final BitmapCache memoryCache;
  public final ParseException2 request;
  public final RequestHandler handler;
  public final List<ImageRequest> requests = new ArrayList<>();
  public Future<?> future;
  public RequestHandler.Result result;
  public Exception exception;

  JsonKeys(MediaManager manager, MediaDispatcher dispatcher, BitmapCache memoryCache, ImageRequest first,
      RequestHandler handler) {
    this.manager = manager;
    this.dispatcher = dispatcher;
    this.memoryCache = memoryCache;
    this.request = first.getRequest();
    this.handler = handler;
    requests.add(first);
  }

  /**
   * Picks the first handler, in the manager's list order, whose canHandle accepts the request. If
   * none does, the job is still made and fails in run() with InvalidRequestException.
   */
  public static JsonKeys create(MediaManager manager, MediaDispatcher dispatcher, BitmapCache memoryCache,
      ImageRequest request) {
    for (RequestHandler handler : manager.requestHandlers) {
      if (handler.canHandle(request.getRequest())) {
        return new JsonKeys(manager, dispatcher, memoryCache, request, handler);
      }
    }
    return new JsonKeys(manager, dispatcher, memoryCache, request, null);
  }

  @Override public void run() {
    // This step is skipped when the policy has the SKIP_MEMORY_READ bit set; for example, policy 1
    // goes straight to the handler.
    if (ParseException2.Policy.shouldReadMemory(request.policy)) {
      android.graphics.Bitmap bitmap = memoryCache.getBitmap(request.cacheKey);
      if (bitmap != null) {
        result = new RequestHandler.Result(bitmap, MediaManager.LoadedFrom.MEMORY);
        dispatcher.processResource(this);
        return;
      }
    }
    if (handler == null) {
      exception = new InvalidRequestException(request);
      dispatcher.sendRemoveResource(this);
      return;
    }
    // An exception thrown while the load starts ends the same way as a callback error, through
    // sendRemoveResource, so the dispatcher hears of a thrown failure just as it hears of a
    // reported one.
    try {
      handler.load((ImageLoader) manager, request, new RequestHandler.Callback() {
        @Override public void onSuccess(RequestHandler.Result loaded) {
          result = loaded;
          dispatcher.processResource(JsonKeys.this);
        }

        @Override public void onError(Throwable th) {
          // A Throwable that is not an Exception is wrapped, so the exception field always holds
          // an Exception.
          exception = th instanceof Exception ? (Exception) th : new RuntimeException(th);
          dispatcher.sendRemoveResource(JsonKeys.this);
        }
      });
    } catch (Exception e) {
      exception = e;
      dispatcher.sendRemoveResource(this);
    }
  }

  public synchronized void attach(ImageRequest request) {
    requests.add(request);
  }

  public synchronized void detach(ImageRequest request) {
    requests.remove(request);
    // cancel(false) stops a load that has not started yet but lets a running load finish.
    if (requests.isEmpty() && future != null) future.cancel(false);
  }

  public synchronized boolean isUnused() {
    return requests.isEmpty();
  }

  public synchronized List<ImageRequest> takeRequests() {
    // Copying and then clearing means a second call returns an empty list, so each attached
    // request is handed out once.
    List<ImageRequest> taken = new ArrayList<>(requests);
    requests.clear();
    return taken;
  }

  /**
   * Returns false until a future has been set and cancelled, for example when detach removes the
   * last request.
   */
  public boolean isCancelled() {
    return future != null && future.isCancelled();
  }

  public RequestHandler.Result getResult() {
    return result;
  }

  public String getKey() {
    return request.key;
  }
}
