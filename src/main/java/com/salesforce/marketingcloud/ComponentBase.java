package com.salesforce.marketingcloud;

import org.json.JSONObject;

/** A part of the SDK that is set up when the SDK starts, reports its state, and is torn down. */
public abstract class ComponentBase {

  public void setUp(InitializationStatus.Builder status) {
  }

  public void onInitialized(InitializationStatus.Result result) {
  }

  public abstract String componentName();

  public abstract JSONObject componentState();

  public abstract void tearDown(boolean clearData);
}
