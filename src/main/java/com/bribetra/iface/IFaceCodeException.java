/*
 * Unchecked exception with no members; IFaceException catches it, returning null from lookups.
 */
package com.bribetra.iface;

public class IFaceCodeException extends RuntimeException {
}
