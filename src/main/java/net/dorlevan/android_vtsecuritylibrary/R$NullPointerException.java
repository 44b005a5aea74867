/*
 * Unchecked exception type declaring no fields, constructors or methods of its own.
 */
package net.dorlevan.android_vtsecuritylibrary;

public class R$NullPointerException extends RuntimeException {
}
