/*
 * Holds two executors, either handed in or made by default: a shared one, returned by executor(),
 * getExecutor() and the l_2 method b(), and a separate one returned by backgroundExecutor().
 */
package com.salesforce.marketingcloud.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's background executors. */
public class TaskExecutor implements l_2 {

  private final ExecutorService executor;
  private final ExecutorService background;

  public TaskExecutor() {
    // By default the shared executor is a cached pool that adds threads as needed, and the
    // background one runs its tasks one at a time in the order they were submitted.
    this(Executors.newCachedThreadPool(), Executors.newSingleThreadExecutor());
  }

  public TaskExecutor(ExecutorService executor, ExecutorService background) {
    this.executor = executor;
    this.background = background;
  }

  public ExecutorService getExecutor() {
    return executor;
  }

  public ExecutorService executor() {
    return executor;
  }

  @Override public ExecutorService b() {
    return executor;
  }

  public ExecutorService backgroundExecutor() {
    return background;
  }
}
