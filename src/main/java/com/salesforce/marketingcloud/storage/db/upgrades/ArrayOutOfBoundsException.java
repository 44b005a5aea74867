/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class ArrayOutOfBoundsException extends RuntimeException {

}
