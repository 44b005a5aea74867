/*
 * Unchecked exception that adds no members to RuntimeException.
 */
package com.salesforce.marketingcloud.storage;

public class InboxStorageException extends RuntimeException {
}
