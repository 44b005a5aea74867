/*
 * Unchecked exception with no members of its own; SchemaUpgradeB's tag setup catches it.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class SchemaUpgradeDException extends RuntimeException {
}
