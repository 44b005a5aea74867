package com.salesforce.marketingcloud.internal;

/** A NamedRunnable whose work is runTask(). */
public abstract class NamedTask extends NamedRunnable {

  public NamedTask(String name, Object... args) {
    super(name, args);
  }

  @Override public final void execute() {
    runTask();
  }

  public abstract void runTask();
}
