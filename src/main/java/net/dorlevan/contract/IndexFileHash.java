/*
 * Index data listing per-file hashes plus database and delta strings; hasDatabase is true whenever
 * database is non-null, even when it is empty.
 */
package net.dorlevan.contract;

import java.util.List;

import app.update.ReportException;

public class IndexFileHash
{
	public String database;
	public String delta;
	public List<FileHash> files;
	
	public String getDatabase()
	{
		return this.database;
	}
	
	public List<FileHash> getFiles()
	{
		return this.files;
	}
	
	public boolean hasDatabase()
	{
		try
		{
			return this.database != null;
		}
		catch (ReportException e) {}
		return false;
	}
}
