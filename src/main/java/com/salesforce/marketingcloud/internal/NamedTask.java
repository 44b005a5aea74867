package com.salesforce.marketingcloud.internal;

/** A NamedRunnable whose work is runTask(), unless a subclass overrides execute() itself. */
public abstract class NamedTask extends NamedRunnable {

  public NamedTask(String name, Object... args) {
    super(name, args);
  }

  @Override public void execute() {
    runTask();
  }

  public void runTask() {
  }
}
