/*
 * Unchecked exception with no members; TrackHandler catches this type.
 */
package com.bribetra.iface;

public class TrackHandlerException extends RuntimeException {

}
