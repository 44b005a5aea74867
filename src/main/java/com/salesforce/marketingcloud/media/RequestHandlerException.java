/*
 * Unchecked exception caught by RequestHandler's static helpers and Result's checks.
 */
package com.salesforce.marketingcloud.media;

public class RequestHandlerException extends RuntimeException {
}
