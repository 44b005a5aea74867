package app.provider.impl;

import app.parse.ValueParser;
import app.parse.api.ConfigSource;
import app.parse.api.FormatterApi;
import app.strings.NumberDecoder;
import app.stringtables.StringTableA;

public class FallbackProvider implements ConfigSource
{
	@Override
	public FormatterApi getConfig()
	{
		try
		{
			return new ValueParser();
		}
		catch (FallbackProviderException e)
		{
			return null;
		}
	}

	public String getKey()
	{
		int seed = NumberDecoder.seed();
		return NumberDecoder.decode(seed * 4 % seed == 0 ? "" : StringTableA.decode(35, 28, ""), 5);
	}
}
