/*
 * Unchecked exception declaring no members beyond RuntimeException's own.
 */
package app.ui.widget;

public class ResourceException extends RuntimeException {

}
