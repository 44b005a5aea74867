/*
 * Declares an unchecked exception type with no members beyond RuntimeException's.
 */
package app.map.ui;

public class MarkerException extends RuntimeException {

}
