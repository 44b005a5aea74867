package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

/**
 * Accumulates a weighted average of normalized component scores.
 *
 * <pre>
 * Formula: average = Σ(weightᵢ · scoreᵢ) / Σ(weightᵢ)
 * </pre>
 */
public final class WeightedAverage {
    /** Accumulated weighted sum: Σ(weightᵢ · scoreᵢ). */
    public double weightedSum = 0;

    /** Accumulated total weight: Σ(weightᵢ). */
    public double totalWeight = 0;

    /**
     * Resolves the current weighted-average score.
     *
     * @return weighted average score, or {@code 0} if the total weight is zero
     */
    public final double average() {
        //특이 케이스: 가중치가 0인 경우 평균을 계산할 수 없음
        if (Double.compare(totalWeight, 0) == 0) {
            return 0;
        }
        // Example: score 0.5 with weight 2 and score 1.0 with weight 1 give (1.0 + 1.0) / 3 ≈
        // 0.667.
        return weightedSum / totalWeight;
    }

    /**
     * Adds a component with a specific score and weight.
     *
     * @param component component with normalized value and descriptor weight
     */
    public final void add(@NonNull final AttributeScore component) {
        final double score = component.getNormalizedValue();
        final double weight = component.getDescriptor().getWeight();
        // Both sums grow together, so a component with weight 0 leaves the average unchanged.
        weightedSum += weight * score;
        totalWeight += weight;
    }
}
