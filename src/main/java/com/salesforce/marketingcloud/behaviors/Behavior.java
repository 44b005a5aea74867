package com.salesforce.marketingcloud.behaviors;

import android.os.Bundle;

/** An SDK component that acts when a behavior it registered for with the BehaviorManager happens. */
public interface Behavior {

  void onBehavior(BehaviorType behaviorType, Bundle data);
}
