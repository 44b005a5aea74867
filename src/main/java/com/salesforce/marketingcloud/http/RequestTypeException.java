/*
 * Unchecked exception type with an empty body that adds nothing to RuntimeException.
 */
package com.salesforce.marketingcloud.http;

public class RequestTypeException extends RuntimeException {
}
