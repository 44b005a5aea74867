/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.pelvinex.cbp.sdk.keys;

public class SessionKeysNullPointerException extends RuntimeException{
}
