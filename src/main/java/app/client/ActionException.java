/*
 * An unchecked exception with nothing of its own: no fields, no message.
 */
package app.client;

public class ActionException extends RuntimeException {

}
