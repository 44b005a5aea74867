package app.core2;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import app.config.api.ConfigurationReader;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.prefs.SessionControl;
import app.events.EventDispatcher;
import app.parse.api.ConfigSource;
import app.provider.impl.FallbackProvider;
import app.provider.impl.PrimaryProvider;
import app.provider.impl.SecondaryProvider;
import app.provider.impl.TertiaryProvider;
import app.codec4.Session;
import app.ui.component.ActivityResultListener;
import app.ui.component.DismissListener;
import app.strings.StringHelper;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import k.f.b.a.n_2;
import app.codec.h_2;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationResource;
import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;
import text.StringTableGA;

public class AppSession implements SessionControl
{
	
	public static final Hashtable<String, ConfigSource> handlers;
	
	public static final Map<String, String> constants;
	
	public Application application;
	
	public Hashtable<String, String> properties;
	
	public boolean finished = false;
	
	public final Vector<Session> listeners;
	
	public final List<ActivityResultListener> callbacks;
	
	public final List<DismissListener> observers;
	
	public String getResourcePath(String key)
	{
		try
		{
			ConfigurationReader config = Preferences.getInstance().getConfigStore();
			if (config != null)
			{
				ConfigurationResource r = config.getResource(key);
				if (r != null)
				{
					String hashedName = r.getHash();
					if (!n_2.a(hashedName))
					{
						int v1 = StringTableA.seed();
						if (!r.getFormat().equals(StringTableA.decode(5, 51, v1 * 3 % v1 != 0 ? StringTableJ.decode("", 88, 119) : "")))
						{
							int v2 = StringTableA.seed();
							if (!r.getFormat().equals(StringTableA.decode(5, 48, v2 * 4 % v2 != 0 ? NumberDecoder.decode("", 61) : "")))
							{
								return this.buildResourcePath(key);
							}
						}
						
						StringBuilder sb = new StringBuilder();
						sb.append(this.getCacheDirectory().getAbsolutePath());
						sb.append("");
						int v3 = StringTableA.seed();
						sb.append(StringTableA.decode(5, 98, v3 * 3 % v3 != 0 ? StringDecoder.decode("", 33, 31) : ""));
						sb.append("");
						sb.append(hashedName);
						
						return sb.toString();
					}
					return this.buildResourcePath(key);
				}
			}
		} catch (ReportModel ReportModel)
		{
		}
		
		return null;
	}
	
	public final void registerHandlers()
	{
		try
		{
			FallbackProvider fallback = new FallbackProvider();
			TertiaryProvider tertiary = new TertiaryProvider();
			PrimaryProvider primary = new PrimaryProvider();
			SecondaryProvider secondary = new SecondaryProvider();
			
			AppSession.handlers.put(fallback.getKey(), fallback);
			AppSession.handlers.put(tertiary.getKey(), tertiary);
			AppSession.handlers.put(primary.getKey(), primary);
			AppSession.handlers.put(secondary.getKey(), secondary);
		} catch (ReportModel ex)
		{
		}
	}
	
	/**
	 * Sends the given value to the launcher in the form the device manufacturer
	 * expects.
	 */
	public final void broadcastStatus(int port)
	{
		try
		{
			String manuf = Build.MANUFACTURER.toUpperCase();
			int v1 = NumberDecoder.seed();
			boolean contains = manuf.contains(NumberDecoder.decode(v1 * 4 % v1 != 0 ? StringTableA.decode(11, 98, "") : "", 2));
			String suffix = "";
			Intent intent;
			
			if (contains)
			{
				intent = new Intent();
				int v2 = NumberDecoder.seed();
				intent.setAction(NumberDecoder.decode(v2 * 5 % v2 == 0 ? "" : StringTableG.decode(96, 54, ""), 6));
				int v3 = NumberDecoder.seed();
				String name = NumberDecoder.decode(v3 * 4 % v3 != 0 ? NumberDecoder.decode("", 78) : "", 3);
				String providerId = this.getProviderId();
				int v4 = NumberDecoder.seed();
				intent.putExtra(name, providerId + NumberDecoder.decode(v4 * 2 % v4 != 0 ? StringTableM.decode(109, 32, "") : suffix, 2));
				if (port <= 0)
				{
					int v5 = NumberDecoder.seed();
					intent.putExtra(NumberDecoder.decode(v5 * 2 % v5 == 0 ? "" : StringTableM.decode(25, 12, ""), 3), false);
				} else
				{
					int v5 = NumberDecoder.seed();
					intent.putExtra(NumberDecoder.decode(v5 * 4 % v5 != 0 ? StringTableM.decode(52, 78, "") : "", 1), true);
					int v6 = NumberDecoder.seed();
					intent.putExtra(NumberDecoder.decode(v6 * 4 % v6 == 0 ? "" : StringDecoder.decode("", 115, 67), 4), String.valueOf(port));
				}
				
				int v5 = NumberDecoder.seed();
				intent.putExtra(NumberDecoder.decode(v5 * 5 % v5 != 0 ? StringDecoder.decode("", 96, 82) : "", 2), this.getProviderId());
			} else
			{
				int v2 = NumberDecoder.seed();
				if (!manuf.contains(NumberDecoder.decode(v2 * 2 % v2 == 0 ? "" : StringHelper.transform("", 78), 2)))
				{
					int v3 = NumberDecoder.seed();
					if (manuf.contains(NumberDecoder.decode(v3 * 2 % v3 != 0 ? StringTableM.decode(44, 37, "") : "", 3)))
					{
						Bundle b = new Bundle();
						int v4 = NumberDecoder.seed();
						b.putString(NumberDecoder.decode(v4 * 2 % v4 == 0 ? "" : StringTableG.decode(13, 2, ""), 1), this.getProviderId());
						int v5 = NumberDecoder.seed();
						String name = NumberDecoder.decode(v5 * 3 % v5 == 0 ? "" : StringDecoderB.decode("", 125, 54), 5);
						String providerId = this.getProviderId();
						int v6 = NumberDecoder.seed();
						b.putString(name, providerId + NumberDecoder.decode(v6 * 3 % v6 != 0 ? StringDecoder.decode("", 35, 122) : "", 3));
						int v7 = NumberDecoder.seed();
						b.putInt(NumberDecoder.decode(v7 * 3 % v7 != 0 ? NumberDecoder.decode("", 102) : "", 5), port);
						
						ContentResolver resolver = this.application.getContentResolver();
						int v8 = NumberDecoder.seed();
						Uri uri = Uri.parse(NumberDecoder.decode(v8 * 4 % v8 == 0 ? "" : StringDecoderB.decode("", 5, 4), 3));
						int v9 = NumberDecoder.seed();
						resolver.call(uri, NumberDecoder.decode(v9 * 3 % v9 == 0 ? "" : StringTableG.decode(119, 27, ""), 2), null, b);
					}
					return;
				}
				
				int v3 = NumberDecoder.seed();
				intent = new Intent(NumberDecoder.decode(v3 * 3 % v3 != 0 ? StringTableGA.decode(103, "") : "", 5));
				int v4 = NumberDecoder.seed();
				intent.putExtra(NumberDecoder.decode(v4 * 2 % v4 == 0 ? "" : StringDecoderE.decode(122, ""), 3), port);
				int v5 = NumberDecoder.seed();
				intent.putExtra(NumberDecoder.decode(v5 * 2 % v5 != 0 ? StringTableG.decode(37, 34, "") : "", 3), this.getProviderId());
				int v6 = NumberDecoder.seed();
				String name = NumberDecoder.decode(v6 * 3 % v6 == 0 ? "" : StringTableGA.decode(105, ""), 5);
				String providerId = this.getProviderId();
				int v7 = NumberDecoder.seed();
				intent.putExtra(name, providerId + NumberDecoder.decode(v7 * 4 % v7 != 0 ? NumberDecoder.decode("", 94) : suffix, 2));
			}
			
			this.application.sendBroadcast(intent);
		} catch (ReportModel ReportModel)
		{
		}
	}
	
	@Override
	public int[] getOffsets()
	{
		int[] offsets = null;
		
		String odd = null;
		
		for (ConfigurationParameter parameter : this.getRuntimeConfig().getParameters())
		{
			int v1 = StringDecoderE.seed();
			if (!parameter.getParameter().equalsIgnoreCase(StringDecoderE.decode(3, v1 * 3 % v1 == 0 ? "" : StringTableA.decode(47, 117, ""))))
			{
				int v2 = StringDecoderE.seed();
				if (!parameter.getParameter().equalsIgnoreCase(StringDecoderE.decode(5, v2 * 3 % v2 != 0 ? StringDecoder.decode("", 82, 11) : "")))
				{
					int v3 = StringDecoderE.seed();
					if (!parameter.getParameter().equalsIgnoreCase(StringDecoderE.decode(1, v3 * 4 % v3 != 0 ? StringTableG.decode(110, 79, "") : "")))
					{
						continue;
					}
				}
			}
			odd = parameter.getValue();
			break;
		}
		
		if (odd != null && !odd.equals(""))
		{
			String[] arr = odd.split("");
			int length = arr.length;
			
			offsets = new int[length];
			
			for (int i = 0; i < length; ++i)
			{
				try
				{
					offsets[i] = Integer.parseInt(arr[i]);
				} catch (NumberFormatException nfe)
				{
					int v1 = StringDecoderE.seed();
					StringDecoderE.decode(3, v1 * 2 % v1 == 0 ? "" : StringDecoder.decode("", 77, 25));
					StringBuilder sb = new StringBuilder();
					int v2 = StringDecoderE.seed();
					sb.append(StringDecoderE.decode(4, v2 * 2 % v2 == 0 ? "" : StringTableM.decode(40, 60, "")));
					sb.append(arr[i]);
					sb.toString();
				}
			}
		}
		
		return offsets;
	}
	
	public String buildResourcePath(String key)
	{
		try
		{
			ConfigurationReader config = Preferences.getInstance().getConfigStore();
			if (config != null)
			{
				ConfigurationResource r = config.getResource(key);
				String hashedName = r.getHash();
				if (!n_2.a(hashedName))
				{
					StringBuilder sb = new StringBuilder();
					sb.append(this.getCacheDirectory().getAbsolutePath());
					sb.append("");
					sb.append(hashedName);
					
					return sb.toString();
				}
			}
		} catch (ReportModel ReportModel)
		{
		}
		
		return null;
	}
	
	/**
	 * Copies the shared instance's settings that are missing from the given
	 * table.
	 *
	 * @param props table to fill
	 */
	public void mergeParameters(Hashtable<String, String> props)
	{
		try
		{
			if (props == null)
			{
				props = new Hashtable<String, String>();
			}
			
			if (getInstance().initialized)
			{
				Hashtable<String, String> attr = null;
				attr = getInstance().getSettings();
				if (attr != null)
				{
					for (String key : attr.keySet())
					{
						if (!props.containsKey(key))
						{
							props.put(key, attr.get(key));
						}
					}
				}
			}
		} catch (ReportModel ReportModel)
		{
		}
	}
	
	public void openUpdateLink()
	{
		int v1 = StringHelper.randomOneToSeventyFive();
		
		Intent intent = new Intent(StringHelper.transform(v1 * 4 % v1 == 0 ? "" : StringTableM.decode(34, 59, ""), 3));
		final boolean market;
		final String mPrefixHandler;
		try
		{
			intent.setData(Uri.parse(getInstance().getStoredLogin()));
			this.getActivity().startActivity(intent);
		} catch (ActivityNotFoundException e)
		{
			EventDispatcher.instance.report(e, h_2.f);
			try
			{
				int v2 = StringHelper.randomOneToSeventyFive();
				intent.setData(Uri.parse(replacePlaceholders(StringHelper.transform(v2 * 5 % v2 != 0 ? NumberDecoder.decode("", 91) : "", 3))));
				this.getActivity().startActivity(intent);
			} catch (ActivityNotFoundException e2)
			{
				EventDispatcher.instance.report(e2, h_2.f);
				String storeName = ServiceRegistry.getInstance().getStoreName();
				int v3 = StringHelper.randomOneToSeventyFive();
				market = storeName.equalsIgnoreCase(StringHelper.transform(v3 * 3 % v3 == 0 ? "" : StringDecoderE.decode(4, ""), 5));
				int v4 = StringHelper.randomOneToSeventyFive();
				mPrefixHandler = StringHelper.transform(v4 * 5 % v4 == 0 ? "" : StringTableA.decode(87, 2, ""), 3) + this.application.getPackageName();
				
				try
				{
					String url = mPrefixHandler;
					
					if (market)
					{
						int v5 = StringHelper.randomOneToSeventyFive();
						url = StringHelper.transform(v5 * 4 % v5 != 0 ? StringDecoderE.decode(46, "") : "", 2) + this.application.getPackageName();
					}
					intent.setData(Uri.parse(url));
					this.getActivity().startActivity(intent);
				} catch (ActivityNotFoundException e3)
				{
					EventDispatcher.instance.report(e3, h_2.d_5);
					int v5 = StringHelper.randomOneToSeventyFive();
					String url = StringHelper.transform(v5 * 4 % v5 == 0 ? "" : StringTableJ.decode("", 50, 115), 3) + this.application.getPackageName();
					
					if (market)
					{
						int v6 = StringHelper.randomOneToSeventyFive();
						url = StringHelper.transform(v6 * 4 % v6 != 0 ? StringDecoderE.decode(78, "") : "", 3) + this.application.getPackageName();
					}
					intent.setData(Uri.parse(url));
					this.getActivity().startActivity(intent);
				}
			}
		}
		
		getInstance().sync();
	}
	
	@Override
	public Hashtable<String, String> getSettings()
	{
		return this.properties;
	}
	
	public File getCacheDirectory()
	{
		File file = null;
		try
		{
			file = this.getNamedDirectory(null);
		} catch (ReportModel ReportModel)
		{
		}
		
		return file;
	}
	
	/**
	 * Copies the loaded settings that are missing from the given table, then
	 * clears the stored key.
	 *
	 * @param props table to fill
	 */
	public void mergeAndFlushParameters(Hashtable<String, String> props)
	{
		try
		{
			if (props == null)
			{
				props = new Hashtable<String, String>();
			}
			
			Hashtable<String, String> attr = null;
			
			attr = this.loadSettings();
			
			for (String key : attr.keySet())
			{
				if (!props.containsKey(key))
				{
					props.put(key, attr.get(key));
				}
			}
			
			this.clearStoredKey();
		} catch (ReportModel ReportModel)
		{
		}
	}
	
	@Override
	public String lookupSetting(String prop)
	{
		try
		{
			ConfigurationReader config = this.getRuntimeConfig();
			
			int v1 = StringTableGA.seed();
			if (prop.equalsIgnoreCase(StringTableGA.decode(4, v1 * 4 % v1 != 0 ? StringTableGA.decode(37, "") : "")))
			{
				int v2 = StringTableGA.seed();
				return this.readPref(StringTableGA.decode(3, v2 * 5 % v2 != 0 ? StringTableG.decode(33, 2, "") : ""), "");
			} else if (config != null)
			{
				for (ConfigurationParameter parameter : config.getParameters())
				{
					if (parameter.getParameter().equalsIgnoreCase(prop))
					{
						return parameter.getValue();
					}
				}
			}
		} catch (ReportModel ReportModel)
		{
		}
		
		return null;
	}
	
	public File getNamedDirectory(String name)
	{
		try
		{
			String suffix = name != null && name.length() > 0 ? "" + name.toLowerCase() : "";
			
			Context context = this.application.getApplicationContext();
			int v1 = StringDecoder.seed();
			return context.getDir(this.buildName(StringDecoder.decode(v1 * 3 % v1 != 0 ? StringTableGA.decode(11, "") : "", 81, 4) + suffix, ""), Context.MODE_PRIVATE);
		} catch (ReportModel ReportModel)
		{
			return null;
		}
	}
}
