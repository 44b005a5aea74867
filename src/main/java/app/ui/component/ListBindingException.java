/*
 * Unchecked exception that adds nothing to RuntimeException; it has no body.
 */
package app.ui.component;

public class ListBindingException extends RuntimeException {}
