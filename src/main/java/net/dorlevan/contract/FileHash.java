/*
 * Holder for a single hash string, read through getHash or the public field.
 */
package net.dorlevan.contract;

public class FileHash
{
	public String hash;
	
	public String getHash()
	{
		return this.hash;
	}
}
