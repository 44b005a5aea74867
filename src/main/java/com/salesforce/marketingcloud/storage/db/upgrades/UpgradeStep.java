/*
 * Marker interface that declares no methods.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public interface UpgradeStep {
}
