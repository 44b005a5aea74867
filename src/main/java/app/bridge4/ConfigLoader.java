package app.bridge4;

import com.dorlevan.lambda.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.request.store.ResultFactory;
import app.configuration.ConfigurationPage;
import app.config3.FunctionProcess;
import app.config3.Process;
import app.config3.ProcessInfo;
import app.errors3.AppException;
import app.events.EventDispatcher;
import app.events2.Event2;
import app.events2.EventBus;
import app.codec.LogLevel;
import app.model2.ErrorInfo;
import app.model2.ModuleInfo;
import app.prefs.ProcessRunner;
import app.prefs.ServiceRegistry;
import app.stringpool.StringTableGA;
import app.strings.NumberDecoder;
import app.strings.StringDecoderE;
import app.stringtables.StringDecoder;
import app.stringtables.StringTableJ;
import app.strings.StringHelper;

public class ConfigLoader implements ResultFactory, Process
{
	public static final java.util.concurrent.Semaphore semaphore;

	static
	{
		try
		{
			semaphore = new java.util.concurrent.Semaphore(0);
		}
		catch (ConfigException e)
		{
			throw new RuntimeException(e);
		}
	}

	public final ConfigurationPage appContext;
	public final ContextBuilder provider;

	public AppException response;
	public Map<String, String> headers;
	public List<String> tags;
	public ModuleInfo request;

	public ConfigLoader(ConfigurationPage appContext, ContextBuilder provider)
	{
		headers = new HashMap<String, String>();
		tags = new ArrayList<String>();
		this.appContext = appContext;
		this.provider = provider;
	}

	@Override
	public ErrorInfo createError(Context vmContext, final ModuleInfo moduleInfo)
	{
		request = moduleInfo;

		String rawData = moduleInfo.getModulePath();
		if (!isNullOrEmpty(rawData))
		{
			try
			{
				headers = (HashMap) ServiceRegistry.getSerializer().deserialize(rawData, HashMap.class);
			}
			catch (Exception ignored)
			{
			}
		}

		if (!matchesDefault(moduleInfo.getModuleVersion()))
		{
			provider.applyContext(vmContext, appContext);
		}

		try
		{
			tags = (List) ServiceRegistry.getSerializer().deserialize(moduleInfo.getModuleVersion(), ArrayList.class);
		}
		catch (Exception ignored)
		{
		}
		EventBus.getInstance().dispatch(new Event2()
		{
			@Override
			public Map<String, String> getAttributes()
			{
				try
				{
					HashMap<String, String> metadata = new HashMap<String, String>();
					int seed = StringDecoderE.seed();
					metadata.put(StringDecoderE.decode(3, seed * 2 % seed != 0 ? StringDecoder.decode("", 105, 125) : ""), moduleInfo.getModuleName());
					return metadata;
				}
				catch (ConfigException e)
				{
					return null;
				}
			}

			@Override
			public String getType()
			{
				int seed = NumberDecoder.seed();
				return NumberDecoder.decode(seed * 5 % seed != 0 ? StringTableGA.decode(42, "") : "", 2);
			}
		});

		if (!moduleInfo.isEnabled())
		{
			new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						ServiceRegistry.getRunner().submit(new FunctionProcess(appContext, getInfo(), ConfigLoader.this));
					}
					catch (ConfigException ignored)
					{
					}
				}
			});
			try
			{
				semaphore.acquire();
			}
			catch (InterruptedException e)
			{
				EventDispatcher.instance.log(e, LogLevel.ERROR);
				int seed = StringTableGA.seed();
				StringTableGA.decode(5, seed * 2 % seed != 0 ? StringTableJ.decode("", 89, 39) : "");
				int nextSeed = StringTableGA.seed();
				StringTableGA.decode(3, nextSeed * 4 % nextSeed != 0 ? NumberDecoder.decode("", 50) : "");
			}
		}
		else
		{
			ServiceRegistry.getRunner().submit(new FunctionProcess(appContext, getInfo()));
		}

		Context context = provider.buildContext(appContext);

		Object data = response;
		return new ErrorInfo(context, data == null ? null : response.getCode(), data == null ? null : response.getErrorText());
	}

	@Override
	public void start()
	{
		try
		{
			if ((semaphore != null))
			{
				semaphore.release();
			}
		}
		catch (ConfigException ignored)
		{
		}
	}

	@Override
	public void refresh()
	{
		try
		{
			if ((shouldSync() && ProcessRunner.getInstance().isReady()))
			{
				ProcessRunner.awaitLock();
				String source = getKey();
				if ((source != null && !source.equals("")))
				{
					ServiceRegistry.getSessionControl().runLater(new Runnable()
					{
						@Override
						public void run()
						{
							try
							{
								ServiceRegistry.getSessionControl().attach(appContext, getKey());
							}
							catch (ConfigException ignored)
							{
							}
						}
					});
				}
			}
		}
		catch (ConfigException ignored)
		{
		}
	}

	@Override
	public ProcessInfo getInfo()
	{
		try
		{
			return new ProcessInfo(request.getModuleName(), request.isEnabled(), request.getModuleChecksum(), request.getModuleSource(), headers, tags);
		}
		catch (ConfigException e)
		{
			return null;
		}
	}

	@Override
	public void setCallback(AppException response)
	{
		try
		{
			this.response = response;
		}
		catch (ConfigException ignored)
		{
		}
	}

	@Override
	public ConfigurationPage getContext()
	{
		return appContext;
	}

	public final String getKey()
	{
		try
		{
			return request.getModuleSource();
		}
		catch (ConfigException e)
		{
			return null;
		}
	}

	public final boolean shouldSync()
	{
		try
		{
			return request.isEnabled();
		}
		catch (ConfigException e)
		{
			return false;
		}
	}

	public final boolean matchesDefault(String value)
	{
		try
		{
			int seed = StringHelper.seed();
			return value.equals(StringHelper.transform(seed * 2 % seed == 0 ? "\f\t" : StringDecoder.decode("", 24, 117), 4));
		}
		catch (ConfigException e)
		{
			return false;
		}
	}

	public final boolean isNullOrEmpty(String value)
	{
		try
		{
			return (value == null) || value.isEmpty();
		}
		catch (ConfigException e)
		{
			return false;
		}
	}
}
