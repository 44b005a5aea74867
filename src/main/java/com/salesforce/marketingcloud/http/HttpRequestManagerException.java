/*
 * Unchecked exception that HttpRequestManager catches and silently ignores at several points.
 */
package com.salesforce.marketingcloud.http;

public class HttpRequestManagerException extends RuntimeException {
}
