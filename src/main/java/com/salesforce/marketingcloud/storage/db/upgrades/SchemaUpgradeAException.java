/*
 * Unchecked, and adds no constructor, field or method to RuntimeException.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class SchemaUpgradeAException extends RuntimeException {
}
