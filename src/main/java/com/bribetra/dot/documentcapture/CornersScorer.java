/*
 * Reduces a document's corners to one double score, computed by implementers.
 */
package com.bribetra.dot.documentcapture;

import com.bribetra.dot.document.image.Corners;

public interface CornersScorer {
    double calculateScore(Corners corners);
}
