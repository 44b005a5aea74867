/*
 * An unchecked exception type that declares no members of its own.
 */
package com.salesforce.marketingcloud.storage;

public class StorageException extends RuntimeException {
}
