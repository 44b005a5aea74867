/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.pelvinex.cbp.sdk.keys;

public class KeySetNullPointerException extends RuntimeException{
}
