/*
 * Package record that adds a list of checkouts to the inherited index hash, release, version and
 * date; each checkout is itself a ConfigurationPackage.
 */
package net.dorlevan.contract;

import java.util.List;

import app.update.LockException;

public class ConfigurationFileInfo extends ConfigurationPackage
{
	public List<ConfigurationPackage> checkouts;
	
	public List<ConfigurationPackage> getCheckouts()
	{
		return this.checkouts;
	}
	
	public void setCheckouts(List<ConfigurationPackage> pCheckouts)
	{
		try
		{
			this.checkouts = pCheckouts;
		}
		catch (LockException e) {}
	}
}
