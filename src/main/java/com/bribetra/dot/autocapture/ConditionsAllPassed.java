/*
 * Passes a face only when every condition returned for a query falls inside its range.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.iface.ConditionsInfo;

public final class ConditionsAllPassed implements ConditionsEvaluator {

    @Override
    public boolean allConditionsMet(FaceInfoSource face, String query) {
        // Stops at the first condition that is out of range. An empty result passes.
        for (ConditionsInfo condition : face.getConditions(query)) {
            if (!new ConditionRange(condition).isInRange()) {
                return false;
            }
        }
        return true;
    }

}
