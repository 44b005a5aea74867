/*
 * Unchecked exception with no message, which DatabaseUpgrade ignores while decoding its tag and in
 * migrateQuietly.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class DecodeFailureException extends RuntimeException
{
	public DecodeFailureException()
	{
	}
}
