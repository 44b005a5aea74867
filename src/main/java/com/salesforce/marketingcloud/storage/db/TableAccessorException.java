/*
 * An unchecked exception that the TableAccessor wrappers catch so they can return 0 or null.
 */
package com.salesforce.marketingcloud.storage.db;

public class TableAccessorException extends RuntimeException {
}
