/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.pelvinex.cbp.sdk.store;

public class StoreNullPointerException extends RuntimeException{
}
