/*
 * Coordinates image loading across three threads. Its public post methods send messages to its own
 * background HandlerThread, whose MessageHandler calls the matching handle method. Jobs run on the
 * ExecutorService and come back through processResource or sendRemoveResource. Results are then
 * forwarded to mainHandler. Within this class, pendingRequests is changed only through
 * handleMessage on the worker thread, which lets duplicate requests for one key share a single
 * JsonKeys job. A finished bitmap may be written to the BitmapCache before delivery, depending on
 * the request's policy.
 */
package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.salesforce.marketingcloud.Logger2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import cipher.ShiftCipher;
import garble.BaseGarbler;
import garble.MixGarbler;
import garble.OffsetGarbler;
import garble.TextGarbler;
import literals.LiteralDecoder;

@SuppressLint("UnknownNullness")
public class MediaDispatcher {

  public static final String TAG;

  static {
    int seed = TextGarbler.seed();
    TAG = Logger2.tag(TextGarbler.decode(seed * 2 % seed != 0 ? MixGarbler.decode(122, 31, "")
        : "", 2, 111));
  }

  /**
   * Message codes read by MessageHandler; MSG_PROCESS_RESOURCE and MSG_TASK_COMPLETE are also sent
   * to mainHandler.
   */
  public static final int MSG_ADD_REQUEST         = 1;
  public static final int MSG_PROCESS_RESOURCE    = 2;
  public static final int MSG_REMOVE_RESOURCE     = 3;
  public static final int MSG_SUBMIT_TASK         = 4;
  public static final int MSG_TASK_COMPLETE       = 5;
  public static final int MSG_CANCEL_REQUEST      = 6;

  public final Context context;
  public final BitmapCache memoryCache;
  public final ExecutorService executor;
  public final Handler workerHandler;
  public final Handler mainHandler;
  public final WorkerThread workerThread = new WorkerThread();
  /**
   * Maps a request key to its in-flight job, at most one job per key, in insertion order.
   */
  public final Map<String, JsonKeys> pendingRequests;

  public MediaDispatcher(Context context, ExecutorService executor, Handler mainHandler,
      BitmapCache memoryCache) {
    // The thread is started first because HandlerThread.getLooper returns null for a thread that
    // has not started, and MessageHandler needs that looper below.
    this.workerThread.start();
    this.context = context;
    this.executor = executor;
    this.pendingRequests = new LinkedHashMap<>();
    this.workerHandler = new MessageHandler(workerThread.getLooper(), this);
    this.mainHandler = mainHandler;
    this.memoryCache = memoryCache;
  }

  /**
   * Runs on the worker thread, so a job cancelled while it was in flight is dropped here, before
   * it reaches the main thread.
   */
  private void deliverResource(JsonKeys request) {
    if (request.isCancelled()) {
      return; // Cancelled prior to delivery.
    }
    RequestHandler.Result result = request.getResult();
    // prepareToDraw is called on the worker thread, so the bitmap is already prepared for drawing
    // when the main thread receives it.
    if (result != null && result.hasBitmap()) {
      result.getBitmap()
          .prepareToDraw(); // Prepare the bitmap ahead of drawing.
    }
    mainHandler.sendMessage(mainHandler.obtainMessage(MSG_PROCESS_RESOURCE, request));
  }

  public static class WorkerThread extends HandlerThread {

    public WorkerThread() {
      super(threadName(), Process.THREAD_PRIORITY_BACKGROUND);
    }

    private static String threadName() {
      int seed = ShiftCipher.seed();
      return ShiftCipher.decode(5, seed * 3 % seed != 0 ? BaseGarbler.decode(123, 43, "") : "");
    }
  }

  public static class MessageHandler extends Handler {

    public final MediaDispatcher dispatcher;

    public MessageHandler(Looper looper, MediaDispatcher dispatcher) {
      super(looper);
      this.dispatcher = dispatcher;
    }

    /**
     * Runs on the worker thread. Each code calls one dispatcher method with msg.obj cast to the
     * type that the matching sender posted; unknown codes are ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_ADD_REQUEST: {
          ImageRequest request = (ImageRequest) msg.obj;
          dispatcher.handleRequest(request);
          break;
        }
        case MSG_CANCEL_REQUEST: {
          ImageRequest request = (ImageRequest) msg.obj;
          dispatcher.removeRequest(request);
          break;
        }
        case MSG_PROCESS_RESOURCE: {
          JsonKeys request = (JsonKeys) msg.obj;
          dispatcher.handleResource(request);
          break;
        }
        case MSG_REMOVE_RESOURCE:
          JsonKeys request = (JsonKeys) msg.obj;
          dispatcher.handleResourceRemoved(request);
          break;
        case MSG_SUBMIT_TASK: {
          LoadTask task = (LoadTask) msg.obj;
          dispatcher.executeLoad(task);
          break;
        }
        // Arrives from postTaskComplete on the executor thread; notifyTaskComplete then passes it
        // on to mainHandler.
        case MSG_TASK_COMPLETE: {
          FetchRunnable runnable = (FetchRunnable) msg.obj;
          dispatcher.notifyTaskComplete(runnable);
          break;
        }
        default:
          break;
      }
    }
  }

  public void addRequest(ImageRequest request) {
    Handler handler = this.workerHandler;
    handler.sendMessage(handler.obtainMessage(MSG_ADD_REQUEST, request));
  }

  public void cancelRequest(ImageRequest request){
    Handler handler = this.workerHandler;
    handler.sendMessage(handler.obtainMessage(MSG_CANCEL_REQUEST, request));
  }

  public void submitTask(LoadTask task) {
    Handler handler = this.workerHandler;
    handler.sendMessage(handler.obtainMessage(MSG_SUBMIT_TASK, task));
  }

  /**
   * When the executor is shut down, the task is logged and dropped, and no FetchRunnable is
   * created for it.
   */
  public void executeLoad(LoadTask task) {
    if (executor.isShutdown()) {
      int seed = OffsetGarbler.seed();
      Logger2.log(TAG, OffsetGarbler.decode(2, 3,
          seed * 2 % seed != 0 ? OffsetGarbler.decode(111, 66, "") : ""), new Object[0]);
      return;
    }

    FetchRunnable runnable = new FetchRunnable(this, task);
    executor.submit(runnable);
  }

  public void notifyTaskComplete(FetchRunnable runnable) {
    Handler handler = this.mainHandler;
    handler.sendMessage(handler.obtainMessage(MSG_TASK_COMPLETE, runnable));
  }

  /**
   * Called from FetchRunnable.run on the executor thread; the result goes to the worker thread
   * first, then to mainHandler.
   */
  public void postTaskComplete(FetchRunnable runnable) {
    Handler handler = this.workerHandler;
    handler.sendMessage(handler.obtainMessage(MSG_TASK_COMPLETE, runnable));
  }

  /**
   * Deduplicates by key. A request whose key already has a pending job is attached to that job, so
   * two views asking for the same key share one load. Otherwise a new job is submitted and its
   * Future is kept on the job.
   */
  public void handleRequest(ImageRequest request) {
    JsonKeys existing = pendingRequests.get(request.getKey());
    if (existing != null) {
      existing.attach(request);
      return;
    }
    if (executor.isShutdown()) {
      int seed = OffsetGarbler.seed();
      Logger2.log(TAG, OffsetGarbler.decode(110, 4,
          seed * 5 % seed == 0 ? "" : LiteralDecoder.decode(66, "")), new Object[0]);
      return;
    }
    JsonKeys job = JsonKeys.create(request.getManager(), this, memoryCache, request);
    job.future = executor.submit(job);
    // The key is registered only after a successful submit, so a shut-down executor leaves no
    // entry behind.
    pendingRequests.put(request.getKey(), job);
  }

  /**
   * The bitmap is cached only when the request's policy allows memory writes and the result
   * actually holds a bitmap; the key is then freed, so a later request starts a new job.
   */
  public void handleResource(JsonKeys request) {
    if (ParseException2.Policy.shouldWriteMemory(request.request.policy)) {
      RequestHandler.Result result = request.result;
      if (result.hasBitmap()) {
        memoryCache.put(request.getKey(), result.getBitmap());
      }
    }
    pendingRequests.remove(request.getKey());
    deliverResource(request);
  }

  public void handleResourceRemoved(JsonKeys job) {
    pendingRequests.remove(job.getKey());
    deliverResource(job);
  }

  /**
   * Detaching the last attached request removes the job from pendingRequests, so a later request
   * for the same key is submitted again instead of joining this job.
   */
  public void removeRequest(ImageRequest request) {
    String key = request.getKey();
    JsonKeys job = pendingRequests.get(key);
    if (job != null) {
      job.detach(request);
      if (job.isUnused()) {
        pendingRequests.remove(key);
      }
    }
  }

  /**
   * Posts a finished job to the worker thread, where handleResource caches the result and delivers
   * it.
   */
  public void processResource(JsonKeys request) {
    Handler handler = this.workerHandler;
    handler.sendMessage(handler.obtainMessage(MSG_PROCESS_RESOURCE, request));
  }

  /**
   * Posts a job to the worker thread, where handleResourceRemoved frees its key and delivers it
   * without writing to the memory cache.
   */
  public void sendRemoveResource(JsonKeys job) {
    Handler handler = this.workerHandler;
    handler.sendMessage(handler.obtainMessage(MSG_REMOVE_RESOURCE, job));
  }
}
