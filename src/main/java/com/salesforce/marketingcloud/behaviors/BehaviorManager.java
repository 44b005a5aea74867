/*
 * Maps each listener to the behavior types it wants. onBehavior picks the matching listeners under
 * the lock, then calls them after releasing it.
 */
package com.salesforce.marketingcloud.behaviors;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Keeps which component listens to which behaviors, and hands each behavior that happens to its listeners. */
public class BehaviorManager {

  /**
   * Insertion order sets the order in which listeners are called. Registering again replaces the
   * types but keeps the listener's first position.
   */
  private final Map<Behavior, Set<BehaviorType>> registrations = new LinkedHashMap<>();

  public synchronized void register(Behavior behavior, EnumSet<BehaviorType> types) {
    // The types are copied, so the caller changing its set later has no effect here.
    registrations.put(behavior, EnumSet.copyOf(types));
  }

  public synchronized void unregister(Behavior behavior) {
    registrations.remove(behavior);
  }

  public void onBehavior(BehaviorType type, Bundle data) {
    List<Behavior> listeners = new ArrayList<>();
    synchronized (this) {
      for (Map.Entry<Behavior, Set<BehaviorType>> entry : registrations.entrySet()) {
        if (entry.getValue().contains(type)) {
          listeners.add(entry.getKey());
        }
      }
    }
    // Listeners run outside the lock, so one may register or unregister during dispatch without
    // disturbing this loop.
    for (Behavior listener : listeners) {
      listener.onBehavior(type, data);
    }
  }
}
