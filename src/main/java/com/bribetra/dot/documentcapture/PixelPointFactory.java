package com.bribetra.dot.documentcapture;

/**
 * Factory class for creating an instance of PreviewRectangleCalculator.
 */
public final class PixelPointFactory {

    /**
     * Creates a new instance of the PreviewRectangleCalculator class.
     *
     * @return A new instance of PreviewRectangleCalculator.
     */
    public static PreviewRectangleCalculator create() {
        // Builds a new instance on every call; nothing is cached or shared.
        return new PreviewRectangleCalculator();
    }

}
