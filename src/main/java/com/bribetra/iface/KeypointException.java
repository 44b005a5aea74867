/*
 * Unchecked exception; when thrown during Keypoint.toString, that method returns null.
 */
package com.bribetra.iface;

public class KeypointException extends RuntimeException {
}
