/*
 * Final class with no fields, methods or declared constructors.
 */
package app.concurrent;

public final class EmptyMarkerB {}
