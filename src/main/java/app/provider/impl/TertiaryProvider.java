package app.provider.impl;

import app.parse.NumericInputFilter;
import app.parse.api.ConfigSource;
import app.parse.api.FormatterApi;
import app.stringtables.StringTableJ;
import app.strings.StringHelper;

public class TertiaryProvider implements ConfigSource
{
	@Override
	public FormatterApi getConfig()
	{
		try
		{
			return new NumericInputFilter();
		}
		catch (TertiaryProviderException e)
		{
			return null;
		}
	}

	public String getKey()
	{
		int seed = StringTableJ.seed();
		return StringTableJ.decode(seed * 4 % seed == 0 ? "" : StringHelper.transform("", 4), 5, 23);
	}
}
