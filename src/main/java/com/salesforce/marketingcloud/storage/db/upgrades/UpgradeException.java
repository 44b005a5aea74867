package com.salesforce.marketingcloud.storage.db.upgrades;

/**
 * Unchecked exception with no message or cause, which the upgrade routines catch and discard.
 */
public class UpgradeException extends RuntimeException {

    public UpgradeException() {
    }
}
