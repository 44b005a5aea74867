/*
 * Unchecked exception that Spacing.getSpacingRatio catches and turns into 0.
 */
package app.config.tree;

public class SpacingException extends RuntimeException {
}
