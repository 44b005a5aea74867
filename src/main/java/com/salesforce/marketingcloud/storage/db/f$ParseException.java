/*
 * Unchecked exception type with no members of its own, in this package.
 */
package com.salesforce.marketingcloud.storage.db;

public class f$ParseException extends RuntimeException {
}
