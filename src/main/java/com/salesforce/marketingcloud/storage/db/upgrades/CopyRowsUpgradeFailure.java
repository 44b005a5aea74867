/*
 * An unchecked exception with no members beyond those RuntimeException gives it.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class CopyRowsUpgradeFailure extends RuntimeException {
}
