/*
 * Unchecked exception with no message or state of its own.
 */
package app.core.service.download;

public class ActionException extends RuntimeException {

}
