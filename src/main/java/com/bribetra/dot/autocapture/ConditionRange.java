/*
 * Wraps one ConditionsInfo and reports whether its evaluated value lies inside that condition's
 * own minimum and maximum.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.iface.ConditionsInfo;

/**
 * A convenience wrapper on {@link com.bribetra.iface.ConditionsInfo}.
 */
public final class ConditionRange {

    public final ConditionsInfo conditions;

    public ConditionRange(ConditionsInfo conditions) {
        this.conditions = conditions;
    }

    /**
     * Conditions that were not evaluated always fail. Both bounds are inclusive, so a value of 0.5
     * with a range of 0.5 to 1.0 passes.
     */
    public boolean isInRange() {
        if (!conditions.isEvaluated()) {
            return false;
        }

        return Float.compare(conditions.getValue(), conditions.getRangeMin()) >= 0
                && Float.compare(conditions.getValue(), conditions.getRangeMax()) <= 0;
    }

}
