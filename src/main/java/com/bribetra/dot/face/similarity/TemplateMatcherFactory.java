package com.bribetra.dot.face.similarity;

import androidx.annotation.NonNull;

/**
 * Creates TemplateMatcher instances.
 * <p> TemplateMatcher compares two face templates for similarity. </p>
 */
public final class TemplateMatcherFactory
{
    /**
     * Creates a new instance of TemplateMatcher.
     */
    @NonNull
    public static TemplateMatcher create()
    {
        // Each call returns a new matcher. It holds no fields, so instances are interchangeable.
        return new DefaultTemplateMatcher();
    }
}
