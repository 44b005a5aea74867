/*
 * Unchecked exception with no members of its own; SchemaUpgradeC's tag setup catches it.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class SchemaUpgradeBException extends RuntimeException {
}
