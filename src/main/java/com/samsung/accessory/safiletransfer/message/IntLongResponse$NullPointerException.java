/*
 * Unchecked exception with no members beyond those RuntimeException itself provides.
 */
package com.samsung.accessory.safiletransfer.message;

public class IntLongResponse$NullPointerException extends RuntimeException {
}
