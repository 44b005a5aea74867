/*
 * Unchecked exception; the TransactionalUpgrade static block catches it and leaves LOG_TAG null.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class TransactionalUpgradeFailure extends RuntimeException {
}
