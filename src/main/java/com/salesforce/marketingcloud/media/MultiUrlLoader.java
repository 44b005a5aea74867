package com.salesforce.marketingcloud.media;

import android.annotation.SuppressLint;

import com.salesforce.marketingcloud.Logger2;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cipher.ShiftCipher;
import cipher.TableCipher;
import garble.OffsetGarbler;
import garble.TextGarbler;

@SuppressLint("UnknownNullness")
public class MultiUrlLoader implements SafeCallException {

  public static final String TAG;

  static {
    int seed = ShiftCipher.seed();
    TAG = Logger2.tag(ShiftCipher.decode(2, seed * 4 % seed == 0 ? "" : OffsetGarbler.decode(97, 41, "")));
  }

  public final MediaManager manager;
  public final List<String> urls;

  public final AtomicInteger pendingCount;

  public LoadCallback callback;
  public boolean failed;
  public boolean cancelled;

  public MultiUrlLoader(MediaManager manager, List<String> urls) {
    this.manager = manager;
    this.urls = urls;
    this.pendingCount = new AtomicInteger(urls.size());
  }

  /**
   * Signals completion of one request. If completion of the final request is reached then {@link
   * LoadCallback#onComplete(boolean)} will be called. If there was not a failure then the paramter
   * passed to {@link LoadCallback#onComplete(boolean)} will be true, otherwise it will be false.
   */
  private void notifyIfComplete() {
    if (pendingCount.decrementAndGet() <= 0) {
      if (callback != null) {
        if (!cancelled) {
          callback.onComplete(!failed);
        }
      }
    }
  }

  /**
   * Callback from {@link #startLoading(LoadCallback)}.
   */
  public interface LoadCallback {

    void onComplete(boolean completed);
  }

  @Override
  public void onSuccess() {
    // onError is called for errors so we are sure we had success on this request. So we can simply notify completion.
    notifyIfComplete();
  }

  /**
   * Begin loading all requests provided. The callback will be called with the results once loading is
   * complete.
   *
   * @param callback to be notified of the results of loading.
   */
  public void startLoading(LoadCallback callback) {
    this.callback = callback;

    if (pendingCount.get() == 0) {
      if (callback != null) {
        callback.onComplete(true);
      }
      return;
    }

    for (String url : urls) {
      this.manager.load(url)
          .transform(ParseException2.Policy.SKIP_MEMORY_READ,
              new ParseException2.Policy[]{ParseException2.Policy.SKIP_MEMORY_WRITE})
          .fetch(this);
    }
  }

  @Override
  public void onError(Exception error) {
    if (error instanceof InvalidRequestException) {
      int seed = TableCipher.seed();
      Logger2.logError(TAG, error, TableCipher.decode(seed * 3 % seed == 0
          ? ""
          : TextGarbler.decode("", 14, 91), 1, 61), new Object[0]);
    } else {
      failed = true;
      int seed = TableCipher.seed();
      Logger2.logError(TAG, error, TableCipher.decode(seed * 5 % seed == 0 ? "" : TableCipher.decode("", 82, 82),
          3, 96), new Object[0]);
    }
    notifyIfComplete();
  }

  /**
   * Stops the callback from being notified.
   */
  public void cancel() {
    this.cancelled = true;
  }
}
