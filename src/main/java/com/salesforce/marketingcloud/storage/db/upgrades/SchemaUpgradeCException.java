/*
 * Unchecked exception type that adds no fields, constructors or methods to RuntimeException.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class SchemaUpgradeCException extends RuntimeException {
}
