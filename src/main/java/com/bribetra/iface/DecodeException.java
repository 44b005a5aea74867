/*
 * Unchecked exception; when thrown during IFACE_ConditionsInfo.getFieldOrder, that method returns
 * null.
 */
package com.bribetra.iface;

public class DecodeException extends RuntimeException {
}
