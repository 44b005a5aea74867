/*
 * Unchecked exception adding no fields or methods to what RuntimeException provides.
 */
package com.samsung.accessory.safiletransfer.message;

public class IntStringBoolMessage$NullPointerException extends RuntimeException {
}
