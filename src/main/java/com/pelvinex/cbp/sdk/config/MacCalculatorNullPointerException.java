/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.pelvinex.cbp.sdk.config;

public class MacCalculatorNullPointerException extends RuntimeException{
}
