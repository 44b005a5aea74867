package com.salesforce.marketingcloud.behaviors;

/** What happened in the app that SDK components act on: the SDK's start, and its periodic check. */
public enum BehaviorType {
  STARTUP,
  PERIODIC
}
