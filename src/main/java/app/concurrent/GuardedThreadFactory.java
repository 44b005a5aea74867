package app.concurrent;

import java.util.concurrent.ThreadFactory;

/**
 * Wraps each runnable in a {@link MainThreadRunTask} before the delegate factory creates its
 * thread.
 */
public final class GuardedThreadFactory implements ThreadFactory {
  public final ThreadFactory delegate;

  public GuardedThreadFactory(ThreadFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
      try {
          return delegate.newThread(new MainThreadRunTask(runnable));
      } catch (ExecutorGuardError ignored) {}
      return null;
  }
}
