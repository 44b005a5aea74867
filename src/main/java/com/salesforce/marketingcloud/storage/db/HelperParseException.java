/*
 * An unchecked exception that adds nothing to what RuntimeException already gives.
 */
package com.salesforce.marketingcloud.storage.db;

public class HelperParseException extends RuntimeException {
}
