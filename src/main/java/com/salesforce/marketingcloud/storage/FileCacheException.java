/*
 * An unchecked exception that adds no message or fields of its own.
 */
package com.salesforce.marketingcloud.storage;

public class FileCacheException extends RuntimeException {
}
