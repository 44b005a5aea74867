/*
 * Unchecked exception with no members; FaceHandler methods catch it, returning null or zero.
 */
package com.bribetra.iface;

public class FaceHandlerException extends RuntimeException {
}
