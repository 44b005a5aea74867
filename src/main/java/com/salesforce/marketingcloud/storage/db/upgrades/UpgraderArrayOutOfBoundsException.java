/*
 * A plain unchecked exception; everything it has comes from RuntimeException.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class UpgraderArrayOutOfBoundsException extends RuntimeException {
}
