/*
 * Unchecked exception without members, caught and ignored throughout AnimatorFactory.
 */
package app.ui.toggle;

public class AnimationException extends RuntimeException {}
