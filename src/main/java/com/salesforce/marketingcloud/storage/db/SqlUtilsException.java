/*
 * An unchecked exception type that adds no fields or constructors.
 */
package com.salesforce.marketingcloud.storage.db;

public class SqlUtilsException extends RuntimeException {
}
