/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package com.salesforce.marketingcloud.http;

public class HttpResponseException extends RuntimeException {
}
