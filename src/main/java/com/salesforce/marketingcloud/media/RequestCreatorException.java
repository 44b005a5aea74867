/*
 * Unchecked exception that RequestCreator's fluent and loading methods catch and swallow.
 */
package com.salesforce.marketingcloud.media;

public class RequestCreatorException extends RuntimeException {
}
