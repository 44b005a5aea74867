/*
 * Unchecked exception without a message, caught throughout AnalyticsStorage to return fallback
 * results.
 */
package com.salesforce.marketingcloud.storage.db;

public class ParseException extends RuntimeException {

    public ParseException() {
        super();
    }
}
