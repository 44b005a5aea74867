/*
 * Unchecked exception with no members; Track catches it and returns defaults.
 */
package com.bribetra.iface;

public class TrackParseException extends RuntimeException {

}
