package com.salesforce.marketingcloud.internal;

/** A NamedRunnable under its short name, whose work is a(). */
public abstract class g_2 extends NamedRunnable {

  public g_2(String name, Object... args) {
    super(name, args);
  }

  @Override public final void execute() {
    a();
  }

  public abstract void a();
}
