/*
 * Unchecked exception type that adds no fields, messages or constructors of its own.
 */
package com.salesforce.marketingcloud.media;

public class SafeCallExceptionFailure extends RuntimeException {

}
