/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.pelvinex.cbp.sdk.holder;

public class ByteHolderNullPointerException extends RuntimeException{
}
