/*
 * Unchecked exception with no members; IFace methods catch it, returning null or doing nothing.
 */
package com.bribetra.iface;

public class IFaceParseException extends RuntimeException {
}
