/*
 * Computes one overall quality number for a face. For each descriptor it reads the attribute and
 * normalizes it against the descriptor's relevant range using the descriptor's own normalizer. It
 * then returns the weighted average of those scores.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.iface.Face;
import com.bribetra.iface.IFaceException;

import java.util.HashSet;
import java.util.Set;

public final class QualityScorer {

    public final Set<FaceAttributeDescriptor> rules;

    public final AutoCaptureConstants aggregator;

    public QualityScorer(HashSet<FaceAttributeDescriptor> descriptors) {
        this.rules = descriptors;
        aggregator = new AutoCaptureConstants();
    }

    public final double score(Face face) throws IFaceException {
        // Scores go into a `HashSet`, so one that `equals` an already added score is dropped
        // before averaging.
        HashSet<AttributeScore> scores = new HashSet<>();
        for (FaceAttributeDescriptor descriptor : rules) {
            // An `IFaceException` from any single attribute read aborts the whole score.
            float attribute = face.getAttribute(descriptor.getAttributeId());
            scores.add(AttributeScore.of(descriptor, descriptor.getNormalizer().normalize(attribute, descriptor.getRelevantRange())));
        }
        WeightedAverage combiner = new WeightedAverage();
        for (AttributeScore attributeScore : scores) {
            combiner.add(attributeScore);
        }
        return combiner.average();
    }

}
