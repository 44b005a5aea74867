package app.provider.impl;

import app.parse.AffixedText;
import app.parse.api.ConfigSource;
import app.parse.api.FormatterApi;
import app.strings.StringDecoderB;
import app.strings.StringDecoderE;

public class PrimaryProvider implements ConfigSource
{
	@Override
	public FormatterApi getConfig()
	{
		try
		{
			return new AffixedText();
		}
		catch (PrimaryProviderException e)
		{
			return null;
		}
	}

	public String getKey()
	{
		int seed = StringDecoderB.seed();
		return StringDecoderB.decode(seed * 2 % seed != 0 ? StringDecoderE.decode(86, "") : "", 5, 100);
	}
}
