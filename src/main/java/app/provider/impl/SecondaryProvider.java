package app.provider.impl;

import app.parse.MaskFormatter;
import app.parse.api.ConfigSource;
import app.parse.api.FormatterApi;
import app.stringpool.StringTableGA;
import app.stringtables.StringDecoder;

public class SecondaryProvider implements ConfigSource
{
	@Override
	public FormatterApi getConfig()
	{
		try
		{
			return new MaskFormatter();
		}
		catch (SecondaryProviderException e)
		{
			return null;
		}
	}

	public String getKey()
	{
		int seed = StringDecoder.seed();
		return StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringTableGA.decode(46, ""), 94, 6);
	}
}
