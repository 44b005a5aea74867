package com.pelvinex;

/**
 * Told when a SensoryBrandingView's animation has played: error is null when it played to its end.
 */
public interface SensoryBrandingCompletionHandler {
    void onComplete(Error error);
}
