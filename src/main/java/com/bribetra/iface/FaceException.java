/*
 * Unchecked exception with no members, caught in Face's wrapper methods.
 */
package com.bribetra.iface;

public class FaceException extends RuntimeException {

}
