/*
 * Unchecked exception with no members beyond those RuntimeException itself provides.
 */
package com.samsung.accessory.a.a;

public class a$ParseException extends RuntimeException {
}
