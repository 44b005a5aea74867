/*
 * Unchecked exception type with no members of its own, extending RuntimeException.
 */
package com.bribetra.iface;

public class TrajectoryElementException extends RuntimeException {

}
