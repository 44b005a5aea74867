/*
 * Unchecked exception with no members; SchemaUpgrade catches it and either ignores it or returns
 * 0.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class SchemaUpgrade$ArrayOutOfBoundsException extends RuntimeException {
}
