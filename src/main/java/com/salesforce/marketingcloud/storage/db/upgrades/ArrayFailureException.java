/*
 * Unchecked exception that carries no message or cause and is built only through its no-argument
 * constructor.
 */
package com.salesforce.marketingcloud.storage.db.upgrades;

public class ArrayFailureException extends RuntimeException
{
	public ArrayFailureException()
	{
	}
}
