package app.parse;

import app.strings.StringDecoderE;
import app.stringtables.StringTableG;
import app.stringtables.StringTableM;

public class AffixedText extends NumericInputFilter
{
	public String prefix;
	public String suffix;

	@Override
	public int getMaxLength()
	{
		try
		{
			if (fixedPoint)
			{
				return getHint().indexOf("") + 1;
			}
			return getHint().lastIndexOf("") + 1;
		}
		catch (AffixedTextException e)
		{
			return 0;
		}
	}

	@Override
	public String getHint()
	{
		try
		{
			return formatNumber(0);
		}
		catch (AffixedTextException e)
		{
			return null;
		}
	}

	@Override
	public String formatNumber(double value)
	{
		try
		{
			String formatted = super.formatNumber(value);
			if (prefix != null && !prefix.isEmpty())
			{
				formatted = prefix + " " + formatted;
			}
			if (suffix != null && !suffix.isEmpty())
			{
				formatted = formatted + " " + suffix;
			}
			return formatted;
		}
		catch (AffixedTextException e)
		{
			return null;
		}
	}

	@Override
	public int getPrefixLength()
	{
		try
		{
			return (prefix == null || prefix.isEmpty()) ? 0 : prefix.length() + 1;
		}
		catch (AffixedTextException e)
		{
			return 0;
		}
	}

	@Override
	public int getSuffixLength()
	{
		try
		{
			return (suffix == null || suffix.isEmpty()) ? 0 : suffix.length() + 1;
		}
		catch (AffixedTextException e)
		{
			return 0;
		}
	}

	@Override
	public void applyOptions()
	{
		try
		{
			super.applyOptions();
			prefix = "";
			int prefixSeed = StringTableM.seed();
			String prefixRaw = lookupReplacement(StringTableM.decode(73, 3, prefixSeed * 4 % prefixSeed == 0 ? "" : StringDecoderE.decode(68, "")));
			if (prefixRaw != null && !prefixRaw.isEmpty())
			{
				prefix = prefixRaw;
			}
			suffix = "";
			int suffixSeed = StringTableM.seed();
			String suffixRaw = lookupReplacement(StringTableM.decode(76, 5, suffixSeed * 3 % suffixSeed == 0 ? "" : StringTableG.decode(45, 79, "")));
			if (suffixRaw != null && !suffixRaw.isEmpty())
			{
				suffix = suffixRaw;
			}
		}
		catch (AffixedTextException ignored)
		{
		}
	}
}
