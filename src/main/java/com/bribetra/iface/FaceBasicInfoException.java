/*
 * Unchecked exception type with no members of its own.
 */
package com.bribetra.iface;

public class FaceBasicInfoException extends RuntimeException {

}
