/*
 * Unchecked exception with no members, caught by the ConvertorYUV methods.
 */
package com.bribetra.iface;

public class ConvertorYUVException extends RuntimeException {

}
