package com.bribetra.dot.autocapture;

/**
 * Decides whether every IFace condition of a query holds for a face.
 */
public interface ConditionsEvaluator {
    boolean allConditionsMet(FaceInfoSource face, String query);
}
