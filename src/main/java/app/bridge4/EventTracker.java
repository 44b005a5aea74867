package app.bridge4;

import app.bridge.api.providers.TrackingProvider;
import app.configuration.ConfigurationPage;
import app.prefs.Preferences;

public class EventTracker implements TrackingProvider
{
	public final ConfigurationPage context;

	public EventTracker(ConfigurationPage context)
	{
		this.context = context;
	}

	@Override
	public void register(String category, String action, String label, String value, String metadata)
	{
		try
		{
			Preferences.getConfigStore().getInstance().register(category, action, label, value, metadata);
		}
		catch (TrackingException ignored)
		{
		}
	}

	@Override
	public void track(String eventName)
	{
		try
		{
			Preferences.getConfigStore().getInstance().record(context, eventName);
		}
		catch (TrackingException ignored)
		{
		}
	}
}
