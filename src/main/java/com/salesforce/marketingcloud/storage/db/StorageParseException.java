/*
 * Defines an unchecked exception carrying only the default constructor, with no message or cause.
 */
package com.salesforce.marketingcloud.storage.db;

public class StorageParseException extends RuntimeException {
}
