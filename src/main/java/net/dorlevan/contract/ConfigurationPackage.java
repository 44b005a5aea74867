/*
 * Plain data record holding an index hash, release and version numbers and a long date. The fields
 * are public, so the getters and setters add no checks or defaults; unset numbers read as 0 and
 * the hash reads as null.
 */
package net.dorlevan.contract;

import app.update.StateException;

public class ConfigurationPackage
{
	public String indexHash;
	public int release;
	public int version;
	public long date;
	
	public long getDate()
	{
		return this.date;
	}
	
	public String getIndexHash()
	{
		return this.indexHash;
	}
	
	public int getRelease()
	{
		return this.release;
	}
	
	public int getVersion()
	{
		return this.version;
	}
	
	public void setDate(long pDate)
	{
		try
		{
			this.date = pDate;
		}
		catch (StateException e) {}
	}
	
	public void setIndexHash(String pIndexHash)
	{
		try
		{
			this.indexHash = pIndexHash;
		}
		catch (StateException e) {}
	}
	
	public void setRelease(int pRelease)
	{
		try
		{
			this.release = pRelease;
		}
		catch (StateException e) {}
	}
	
	public void setVersion(int pVersion)
	{
		try
		{
			this.version = pVersion;
		}
		catch (StateException e) {}
	}
}
