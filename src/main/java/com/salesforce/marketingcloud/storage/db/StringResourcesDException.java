/*
 * An unchecked exception type that declares nothing of its own.
 */
package com.salesforce.marketingcloud.storage.db;

public class StringResourcesDException extends RuntimeException {
}
