/*
 * Unchecked exception adding no fields or methods to what RuntimeException provides.
 */
package com.samsung.accessory.a.a;

public class b$ParseException extends RuntimeException {
}
