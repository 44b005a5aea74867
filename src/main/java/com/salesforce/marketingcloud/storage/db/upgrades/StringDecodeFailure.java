/*
 * Unchecked exception with only the default constructor and no added state.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class StringDecodeFailure extends RuntimeException {
}
