/*
 * Unchecked exception type that declares no fields or constructors of its own.
 */
package com.salesforce.marketingcloud.http;

public class DecodeException extends RuntimeException {
}
