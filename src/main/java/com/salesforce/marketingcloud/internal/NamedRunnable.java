package com.salesforce.marketingcloud.internal;

/** A runnable that names its thread after its work while it runs. */
public abstract class NamedRunnable implements Runnable {

  public final String name;

  public NamedRunnable(String name, Object... args) {
    this.name = args == null || args.length == 0 ? name : String.format(name, args);
  }

  @Override public final void run() {
    Thread thread = Thread.currentThread();
    String oldName = thread.getName();
    thread.setName(name);
    try {
      execute();
    } finally {
      thread.setName(oldName);
    }
  }

  public abstract void execute();
}
