/*
 * An unchecked exception that adds no state to RuntimeException.
 */
package com.salesforce.marketingcloud.storage.db;

public class EventStoreParseException extends RuntimeException {
}
