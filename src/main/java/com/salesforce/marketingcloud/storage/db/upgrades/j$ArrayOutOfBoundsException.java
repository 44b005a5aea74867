/*
 * An empty RuntimeException subclass, thrown and caught like any unchecked exception.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class j$ArrayOutOfBoundsException extends RuntimeException {
}
