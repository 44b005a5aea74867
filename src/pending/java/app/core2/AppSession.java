package app.core2;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.core.content.ContextCompat;
import app.bitmap.cache.AppConfig;
import app.bitmap.cache.ComponentHost;
import app.bitmap.cache.EventHandler;
import app.bitmap.cache.SessionManager;
import app.bridge.callback2.BridgeEvents;
import app.bridge5.FieldValueResolver;
import app.bridge5.ModuleRouter;
import app.bridge8.ConfigurationLoader;
import app.bridge8.FlowState;
import app.bridge8.LinkRouter;
import app.bridge8.ListenerRegistry;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.codec.h_2;
import app.codec4.Session;
import app.config.Environment;
import app.config.api.ConfigurationReader;
import app.configuration.ConfigurationPage;
import app.core2.config.engine.ConfigEngine;
import app.core2.config.engine.SessionCallbacks;
import app.core2.events.EventSink;
import app.core2.events.io.format.EventFormatter;
import app.core2.events.pipeline.SinkPipeline;
import app.core2.events.pipeline.transport.SinkTransport;
import app.core2.fields.FieldType;
import app.core2.fields.FieldTypeFactory;
import app.core2.modules.Module;
import app.core2.runtime.ActivityResultModule;
import app.core2.runtime.EnvironmentHolder;
import app.core2.runtime.MessageChannel;
import app.core2.runtime.RequestQueue;
import app.core2.runtime.Scheduler;
import app.core2.runtime.SessionRuntime;
import app.core2.runtime.plugins.PluginBridge;
import app.core2.services.ServiceManager;
import app.core2.session.ActivityChecks;
import app.core2.session.SessionEvent;
import app.core2.session.SessionEventListener;
import app.core2.session.SessionTimer;
import app.core2.store.local.ParameterStore;
import app.core2.tasks.Task;
import app.core2.theme.ThemeApplier;
import app.core2.ui.ResultHandler;
import app.deeplink.DeepLinkHandler;
import app.events.EventDispatcher;
import app.parse.api.ConfigSource;
import app.prefs.Preferences;
import app.prefs.ScreenState;
import app.prefs.ServiceRegistry;
import app.prefs.SessionControl;
import app.provider.impl.FallbackProvider;
import app.provider.impl.PrimaryProvider;
import app.provider.impl.SecondaryProvider;
import app.provider.impl.TertiaryProvider;
import app.strings.StringHelper;
import app.ui.component.ActivityResultListener;
import app.ui.component.DismissListener;
import app.ui.component.PopupDialog;
import app.update.ConfigurationSync;
import app.update.ReportManager;
import app.update.UpdateException;
import app.views.ViewFactory;
import decoding.NumberDecoder;
import decoding.StringDecoderB;
import decoding.StringDecoderE;
import encoding.StringDecoder;
import encoding.StringTableA;
import encoding.StringTableG;
import encoding.StringTableJ;
import encoding.StringTableM;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import k.f.b.a.n_2;
import lookup.StringTableGA;
import net.dorlevan.VTAbstractActivity;
import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationResource;
import platform.sdk.core.api.Sdk;
import scramble.ScrambledText;
import textkey.StringDecoderC;

public class AppSession implements SessionControl, SessionCallbacks {

    public static AppSession instance;

    public static final boolean enabled;

    public static final FieldValueResolver resolver;

    public static final Hashtable<String, FieldTypeFactory> fieldTypeFactories;

    public static final List<String> defaultKeys;

    public PluginBridge pluginBridge;

    public Application application;

    public WeakReference<VTAbstractActivity> activityRef;

    public Hashtable<String, String> sessionValues;

    public MessageChannel channel;

    public ModuleRouter router;

    public boolean started = false;

    public boolean loaded = false;

    public boolean featureEnabled = false;

    public boolean pending = false;

    public String primaryTag = null;

    public String secondaryTag = null;

    public boolean ready = false;

    public boolean busy = false;

    public boolean active = false;

    public SessionTimer sessionTimer = null;

    public final Hashtable<String, ProgressDialog> progressDialogs = new Hashtable<>();

    public final Scheduler scheduler = new Scheduler();

    public final List<String> defaultKeyList = Collections.unmodifiableList(AppSession.defaultKeys);

    public final List<String> combinedKeyList = Collections.unmodifiableList(combinedKeys());

    public Activity pendingActivity = null;

    public final Object lock = new Object();

    public final HashMap<String, PopupDialog> popups = new HashMap<>();

    public final Handler mainHandler = new Handler();

    public final String instanceKey;

    public final String instanceLabel;

    public final Vector<Task> tasks;

    public final List<ActivityResultListener> resultListeners;

    public final List<DismissListener> dismissListeners;

    public final List<SessionEventListener> eventListeners;

    public List<LifecycleObserver> lifecycleObservers;

    public List<StateObserver> stateObservers;


    public class RefreshTask implements Runnable {
        public RefreshTask() {}

        @Override
        public void run() {
            try {
                ((VTCommonActivity) AppSession.this.getCurrentActivity()).b0();
            } catch (StateException e) {}
        }
    }


    public static AppSession getInstance() {
        try {
            if (instance == null) {
                instance = new AppSession();
            }
            return instance;
        } catch (StateException e) {
            return null;
        }
    }


    // Creates a field type for the given (case-insensitive) type name and assigns it the value.
    public static FieldType createFieldType(String type, String value) {
        try {
            if (type != null && !type.isEmpty() && fieldTypeFactories.containsKey(type.toUpperCase())) {
                FieldType fieldType = fieldTypeFactories.get(type.toUpperCase()).create();
                fieldType.setValue(value);
                return fieldType;
            }
        } catch (StateException e) {}
        return null;
    }


    @Override
    public void saveUserValue(String value) {
        try {
            int seed = StringDecoderE.randomSeed();
            commitPreference(StringDecoderE.decode(4,
                    seed * 2 % seed != 0 ? StringTableA.decode(126, 3, "") : ""),
                    value);
        } catch (StateException e) {}
    }


    public Integer getResourceId(String name, String type) {
        try {
            return application.getResources().getIdentifier(name, type, application.getPackageName());
        } catch (StateException e) {
            return null;
        }
    }


    // Returns true as soon as one listener handles the event.
    public boolean dispatchEvent(SessionEvent event) {
        boolean handled = false;
        try {
            if (!eventListeners.isEmpty()) {
                Iterator<SessionEventListener> iterator = eventListeners.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return handled;
                    }
                } while (!iterator.next().onEvent(event));
                handled = true;
            }
        } catch (StateException e) {}
        return handled;
    }


    public void refreshActivity() {
        try {
            ((VTCommonActivity) getCurrentActivity()).b0();
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.WARNING);
            int seed = StringDecoderE.randomSeed();
            StringDecoderE.decode(5,
                    seed * 3 % seed != 0
                    ? StringTableGA.decode(14,
                    "")
                    : "");
            int seed2 = StringDecoderE.randomSeed();
            StringDecoderE.decode(2,
                    seed2 * 5 % seed2 == 0 ? ""
                    : StringDecoder.decode("", 72, 126));
        }
    }


    @Override
    public void applyEnvironmentParameter() {
        try {
            ConfigurationReader reader = Preferences.getInstance().getConfigReader();
            Environment environment = EnvironmentHolder.getCurrent();
            Iterator<ConfigurationParameter> iterator = (environment != null ? environment.getConfiguration() : reader).getParameters().iterator();
            ConfigurationParameter parameter;
            String name;
            int seed;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                parameter = iterator.next();
                name = parameter.getParameter();
                seed = StringTableG.randomSeed();
            } while (!name.equalsIgnoreCase(StringTableG.decode(61, 3,
                    seed * 2 % seed == 0 ? ""
                    : StringDecoderB.decode("", 77, 43))));
            String value = parameter.getValue();
            if (!value.equals("")) {
                RequestQueue.getInstance().clear();
                postToUi(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AppSession.this.switchEnvironment(environment, value);
                        } catch (StateException e) {}
                    }
                });
            }
        } catch (StateException e) {}
    }


    public FieldValueResolver getResolver() {
        return resolver;
    }


    public Boolean isActive() {
        try {
            return active;
        } catch (StateException e) {
            return null;
        }
    }


    public void reloadActivity() {
        try {
            ((VTCommonActivity) getCurrentActivity()).b0();
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.WARNING);
            int seed = StringTableM.randomSeed();
            StringTableM.decode(118, 2,
                    seed * 2 % seed != 0 ? StringDecoder.decode("", 81, 120)
                    : "");
            int seed2 = StringTableM.randomSeed();
            StringTableM.decode(67, 6,
                    seed2 * 2 % seed2 != 0 ? NumberDecoder.decode("", 60)
                    : "");
        }
    }


    @Override
    public boolean isLoggedIn() {
        boolean missing = false;
        try {
            if (getUserId() != null && getUserToken() != null && !getUserId().isEmpty() && !getUserToken().isEmpty()) {
                return missing;
            }
            missing = true;
        } catch (StateException e) {}
        return missing;
    }


    public String getStringResource(String name) {
        try {
            StringBuilder builder = new StringBuilder();
            int seed = StringDecoder.randomSeed();
            String prefixedName = builder.append(StringDecoder.decode(seed * 4 % seed == 0 ? ""
                    : StringHelper.transform("", 99), 118, 5)).append(name).toString();
            int seed2 = StringDecoder.randomSeed();
            int resId = getResourceId(prefixedName,
                    StringDecoder.decode(seed2 * 5 % seed2 == 0 ? "" : StringTableG.decode(19, 3, ""),
                    95, 5));
            if (resId == 0) {
                int seed3 = StringDecoder.randomSeed();
                resId = getResourceId(name,
                        StringDecoder.decode(seed3 * 4 % seed3 == 0 ? "" : StringHelper.transform("", 33),
                        91, 5));
            }
            return application.getString(resId);
        } catch (StateException e) {
            return null;
        }
    }


    public boolean isReady() {
        return ready;
    }


    public void removeResultListener(ActivityResultListener listener) {
        try {
            resultListeners.remove(listener);
        } catch (StateException e) {}
    }


    @Override
    public boolean isFeatureEnabled() {
        return featureEnabled;
    }


    public Context getAppContext() {
        try {
            return application.getApplicationContext();
        } catch (StateException e) {
            return null;
        }
    }


    public final boolean isLoaded() {
        return loaded;
    }


    public void removeDismissListener(DismissListener listener) {
        try {
            dismissListeners.remove(listener);
        } catch (StateException e) {}
    }


    @Override
    public void saveUserEntry(String value) {
        try {
            int seed = StringTableA.randomSeed();
            StringTableA.decode(3, 73, seed * 5 % seed == 0 ? "" : StringTableA.decode(75, 3, ""));
            int seed2 = StringTableA.randomSeed();
            StringTableA.decode(5, 39,
                    seed2 * 4 % seed2 == 0 ? ""
                    : StringTableA.decode(39, 111, ""));
            int seed3 = StringTableA.randomSeed();
            StringTableA.decode(3, 67,
                    seed3 * 5 % seed3 == 0 ? ""
                    : StringTableJ.decode("", 103, 65));
            StringBuilder builder = new StringBuilder();
            int seed4 = StringTableA.randomSeed();
            builder.append(StringTableA.decode(3, 1,
                    seed4 * 5 % seed4 != 0
                    ? NumberDecoder.decode("", 86) : ""))
                    .append(value).toString();
            int seed5 = StringTableA.randomSeed();
            commitPreference(StringTableA.decode(3, 100, seed5 * 5 % seed5 != 0 ? StringHelper.transform("", 58) : ""), value);
        } catch (StateException e) {}
    }


    public String lookupString(String key) {
        try {
            String value = readPref(key, null);
            if (value != null) {
                return value;
            }
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.WARNING);
        }
        try {
            String status = resolveStatus(Preferences.getInstance().getStatusKey(), key);
            if (status != null) {
                return status;
            }
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.WARNING);
        }
        try {
            String field = findValue(key);
            if (field != null) {
                return field;
            }
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.WARNING);
        }
        return null;
    }


    public boolean isActivityAlive() {
        try {
            return ActivityChecks.isAlive(getCurrentActivity());
        } catch (StateException e) {
            return false;
        }
    }


    public void removeStateObserver(StateObserver observer) {
        try {
            if (stateObservers.indexOf(observer) >= 0) {
                stateObservers.remove(observer);
            }
        } catch (StateException e) {}
    }


    @Override
    public int getConfiguredLevel() {
        int level = 0;
        try {
            int seed = StringTableJ.randomSeed();
            level = getIntSetting(StringTableJ.decode(seed * 4 % seed == 0 ? ""
                    : StringDecoder.decode("", 75, 15), 4, 93), 0);
        } catch (StateException e) {}
        return level;
    }


    public Vector<Task> getTasks() {
        return tasks;
    }


    public boolean hasPermission(String permission) {
        int checkSelfPermission;
        try {
            if (Build.VERSION.SDK_INT < 23) {
                return true;
            }
            checkSelfPermission = ContextCompat.checkSelfPermission(getInstance().getCurrentActivity().getApplicationContext(), permission);
        } catch (StateException e) {
            return false;
        }
        return checkSelfPermission == 0;
    }


    public void removeLifecycleObserver(LifecycleObserver observer) {
        try {
            if (lifecycleObservers.indexOf(observer) >= 0) {
                lifecycleObservers.remove(observer);
            }
        } catch (StateException e) {}
    }


    @Override
    public int getStoredCounter() {
        try {
            int seed = StringHelper.randomSeed();
            StringHelper.transform(seed * 2 % seed == 0 ? ""
                    : StringDecoder.decode("", 102, 48), 5);
            int seed2 = StringHelper.randomSeed();
            StringHelper.transform(seed2 * 2 % seed2 == 0 ? "" : NumberDecoder.decode("", 34),
                    5);
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
            int seed3 = StringHelper.randomSeed();
            int counter = defaultSharedPreferences.getInt(resolveValue(StringHelper.transform(seed3 * 4 % seed3 == 0
                    ? ""
                    : StringDecoderB.decode("", 37, 34), 4)), 0);
            int seed4 = StringHelper.randomSeed();
            StringHelper.transform(seed4 * 4 % seed4 != 0 ? StringDecoder.decode("", 65, 67)
                    : "", 5);
            StringBuilder builder = new StringBuilder();
            int seed5 = StringHelper.randomSeed();
            builder.append(StringHelper.transform(seed5 * 5 % seed5 == 0 ? ""
                    : NumberDecoder.decode("", 88), 3)).append(counter).toString();
            return counter;
        } catch (StateException e) {
            return 0;
        }
    }


    public ConfigurationReader getConfigReader() {
        try {
            return Preferences.getInstance().getConfigReader();
        } catch (StateException e) {
            return null;
        }
    }


    // Installs the bundled or downloaded configuration package when needed, then loads and applies it.
    public void installPackage(ConfigurationSync.Callback callback) {
        EventDispatcher dispatcher = EventDispatcher.instance;
        int seed = StringTableGA.randomSeed();
        String message = StringTableGA.decode(4,
                seed * 2 % seed != 0 ? StringDecoderE.decode(26, "")
                : "");
        LogCategory category = LogCategory.DEFAULT;
        InputStream is = null;
        dispatcher.report(message, null, category);
        File f = getCacheDirectory();
        ConfigurationSync cs = new ConfigurationSync(f, callback);
        int targetVersion = Preferences.getInstance().getTargetVersion();
        int currentVersion = Preferences.getInstance().getCurrentVersion();
        String indexHash = Preferences.getInstance().getPackageHash();
        String dataHash = Preferences.getInstance().getIndexHash();
        clearCache();
        boolean forceUpdate = Preferences.getInstance().shouldForceUpdate();
        boolean permitted = (!enabled && !isLoggedIn() && cs.isUpToDate(currentVersion, targetVersion, indexHash)) ? false : true;

        try {
            if (permitted) {
                int seed2 = StringTableGA.randomSeed();
                String indexName = StringTableGA.decode(2, seed2 * 5 % seed2 == 0 ? "" : StringTableGA.decode(88, ""));
                int seed3 = StringTableGA.randomSeed();
                int index = getResourceId(indexName,
                        StringTableGA.decode(4, seed3 * 2 % seed3 == 0 ? "" : StringTableGA.decode(88, "")));
                int seed4 = StringTableGA.randomSeed();
                String dataName = StringTableGA.decode(2, seed4 * 5 % seed4 == 0 ? "" : StringTableM.decode(120, 14, ""));
                int seed5 = StringTableGA.randomSeed();
                int index2 = getResourceId(dataName,
                        StringTableGA.decode(2, seed5 * 3 % seed5 != 0 ? StringDecoderE.decode(44, "") : ""));
                InputStream is2;
                if (index2 != 0 && index != 0) {
                    is = application.getResources().openRawResource(index);
                    is2 = application.getResources().openRawResource(index2);
                } else {
                    is2 = null;
                }
                if (isLoggedIn() == true) {
                    cs.installIndex(is2, is);
                } else if (is != null && is2 != null && verifySignature(is, is2, indexHash, dataHash)) {
                    is.close();
                    is2.close();
                    is = application.getResources().openRawResource(index);
                    is2 = application.getResources().openRawResource(index2);
                    cs.installStreams(is2, is, currentVersion, targetVersion);
                } else if (Preferences.getInstance().getIndexHash().isEmpty()) {
                    int seed6 = StringTableGA.randomSeed();
                    throw new UpdateException(613, StringTableGA.decode(3, seed6 * 3 % seed6 != 0 ? StringDecoder.decode("", 8, 27) : ""));
                } else {
                    cs.setFallbackUrl(getAppName());
                    cs.setIndexUrl(getDeviceName());
                    cs.setPackageUrlTemplate(getSessionId());
                    cs.setExpectedIndexHash(Preferences.getInstance().getIndexHash());
                    cs.setExpectedHash(Preferences.getInstance().getExpectedHash());
                    cs.setTrustedHashes(Preferences.getInstance().getTrustedHashes());
                    cs.setDeltaMessages(Preferences.getInstance().getDeltaMessages());
                    cs.update(currentVersion, targetVersion, forceUpdate);
                }
                cs.applyStoredConfiguration();
            }

            ConfigurationReader configuration = new ConfigurationReader(f);
            Preferences.getInstance().setConfigReader(configuration);
            cs.processResources(configuration);

            AppSession session = getInstance();
            int seed7 = StringTableGA.randomSeed();
            if (session.checkFlagOrDefault(StringTableGA.decode(1, seed7 * 3 % seed7 != 0 ? StringHelper.transform("", 63) : ""), false)) {
                initDebugManager();
            }

            resetBusy();
            applyParameters(configuration);
            storeSnapshot(configuration);
            submitRequest(configuration);
            finishSession();
            setSuspended(true);
            return;
        } catch (IOException ioe) {
            EventDispatcher.instance.log(ioe, LogLevel.ERROR);
            clearState();
            setErrorCode(523);

            throw new ErrorCodeException(523);
        } catch (UpdateException e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            clearState();
            Preferences.getInstance().setUpdatePending(false);

            setErrorCode(e.getCode());

            throw new ErrorCodeException(e.getCode());
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            clearState();
            setErrorCode(541);
            throw new ErrorCodeException(541);
        }
    }


    public void removeEventListener(SessionEventListener listener) {
        try {
            if (eventListeners.indexOf(listener) >= 0) {
                eventListeners.remove(listener);
            }
        } catch (StateException e) {}
    }


    @Override
    public void resetAndNotify() {
        try {
            resetSession();
            MessageChannel channel = this.channel;
            int seed = StringHelper.randomSeed();
            channel.send(null,
                    StringHelper.transform(seed * 3 % seed != 0 ? StringDecoderB.decode("", 72, 73)
                    : "", 2));
        } catch (StateException e) {}
    }

	
	public static final Hashtable<String, ConfigSource> handlers;

	
	public static final Map<String, String> constants;

	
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
						int v1 = strings.StringTableA.seed();
						if (!r.getFormat().equals(strings.StringTableA.decode(5, 51, v1 * 3 % v1 != 0 ? strings.StringTableJ.decode("", 88, 119) : "")))
						{
							int v2 = strings.StringTableA.seed();
							if (!r.getFormat().equals(strings.StringTableA.decode(5, 48, v2 * 4 % v2 != 0 ? codec.NumberDecoder.decode("", 61) : "")))
							{
								return this.buildResourcePath(key);
							}
						}
						
						StringBuilder sb = new StringBuilder();
						sb.append(this.getCacheDirectory().getAbsolutePath());
						sb.append("");
						int v3 = strings.StringTableA.seed();
						sb.append(strings.StringTableA.decode(5, 98, v3 * 3 % v3 != 0 ? strings.StringDecoder.decode("", 33, 31) : ""));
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
			int v1 = codec.NumberDecoder.seed();
			boolean contains = manuf.contains(codec.NumberDecoder.decode(v1 * 4 % v1 != 0 ? strings.StringTableA.decode(11, 98, "") : "", 2));
			String suffix = "";
			Intent intent;
			
			if (contains)
			{
				intent = new Intent();
				int v2 = codec.NumberDecoder.seed();
				intent.setAction(codec.NumberDecoder.decode(v2 * 5 % v2 == 0 ? "" : strings.StringTableG.decode(96, 54, ""), 6));
				int v3 = codec.NumberDecoder.seed();
				String name = codec.NumberDecoder.decode(v3 * 4 % v3 != 0 ? codec.NumberDecoder.decode("", 78) : "", 3);
				String providerId = this.getProviderId();
				int v4 = codec.NumberDecoder.seed();
				intent.putExtra(name, providerId + codec.NumberDecoder.decode(v4 * 2 % v4 != 0 ? strings.StringTableM.decode(109, 32, "") : suffix, 2));
				if (port <= 0)
				{
					int v5 = codec.NumberDecoder.seed();
					intent.putExtra(codec.NumberDecoder.decode(v5 * 2 % v5 == 0 ? "" : strings.StringTableM.decode(25, 12, ""), 3), false);
				} else
				{
					int v5 = codec.NumberDecoder.seed();
					intent.putExtra(codec.NumberDecoder.decode(v5 * 4 % v5 != 0 ? strings.StringTableM.decode(52, 78, "") : "", 1), true);
					int v6 = codec.NumberDecoder.seed();
					intent.putExtra(codec.NumberDecoder.decode(v6 * 4 % v6 == 0 ? "" : strings.StringDecoder.decode("", 115, 67), 4), String.valueOf(port));
				}
				
				int v5 = codec.NumberDecoder.seed();
				intent.putExtra(codec.NumberDecoder.decode(v5 * 5 % v5 != 0 ? strings.StringDecoder.decode("", 96, 82) : "", 2), this.getProviderId());
			} else
			{
				int v2 = codec.NumberDecoder.seed();
				if (!manuf.contains(codec.NumberDecoder.decode(v2 * 2 % v2 == 0 ? "" : StringHelper.transform("", 78), 2)))
				{
					int v3 = codec.NumberDecoder.seed();
					if (manuf.contains(codec.NumberDecoder.decode(v3 * 2 % v3 != 0 ? strings.StringTableM.decode(44, 37, "") : "", 3)))
					{
						Bundle b = new Bundle();
						int v4 = codec.NumberDecoder.seed();
						b.putString(codec.NumberDecoder.decode(v4 * 2 % v4 == 0 ? "" : strings.StringTableG.decode(13, 2, ""), 1), this.getProviderId());
						int v5 = codec.NumberDecoder.seed();
						String name = codec.NumberDecoder.decode(v5 * 3 % v5 == 0 ? "" : codec.StringDecoderB.decode("", 125, 54), 5);
						String providerId = this.getProviderId();
						int v6 = codec.NumberDecoder.seed();
						b.putString(name, providerId + codec.NumberDecoder.decode(v6 * 3 % v6 != 0 ? strings.StringDecoder.decode("", 35, 122) : "", 3));
						int v7 = codec.NumberDecoder.seed();
						b.putInt(codec.NumberDecoder.decode(v7 * 3 % v7 != 0 ? codec.NumberDecoder.decode("", 102) : "", 5), port);
						
						ContentResolver resolver = this.application.getContentResolver();
						int v8 = codec.NumberDecoder.seed();
						Uri uri = Uri.parse(codec.NumberDecoder.decode(v8 * 4 % v8 == 0 ? "" : codec.StringDecoderB.decode("", 5, 4), 3));
						int v9 = codec.NumberDecoder.seed();
						resolver.call(uri, codec.NumberDecoder.decode(v9 * 3 % v9 == 0 ? "" : strings.StringTableG.decode(119, 27, ""), 2), null, b);
					}
					return;
				}
				
				int v3 = codec.NumberDecoder.seed();
				intent = new Intent(codec.NumberDecoder.decode(v3 * 3 % v3 != 0 ? text.StringTableGA.decode(103, "") : "", 5));
				int v4 = codec.NumberDecoder.seed();
				intent.putExtra(codec.NumberDecoder.decode(v4 * 2 % v4 == 0 ? "" : codec.StringDecoderE.decode(122, ""), 3), port);
				int v5 = codec.NumberDecoder.seed();
				intent.putExtra(codec.NumberDecoder.decode(v5 * 2 % v5 != 0 ? strings.StringTableG.decode(37, 34, "") : "", 3), this.getProviderId());
				int v6 = codec.NumberDecoder.seed();
				String name = codec.NumberDecoder.decode(v6 * 3 % v6 == 0 ? "" : text.StringTableGA.decode(105, ""), 5);
				String providerId = this.getProviderId();
				int v7 = codec.NumberDecoder.seed();
				intent.putExtra(name, providerId + codec.NumberDecoder.decode(v7 * 4 % v7 != 0 ? codec.NumberDecoder.decode("", 94) : suffix, 2));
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
			int v1 = codec.StringDecoderE.seed();
			if (!parameter.getParameter().equalsIgnoreCase(codec.StringDecoderE.decode(3, v1 * 3 % v1 == 0 ? "" : strings.StringTableA.decode(47, 117, ""))))
			{
				int v2 = codec.StringDecoderE.seed();
				if (!parameter.getParameter().equalsIgnoreCase(codec.StringDecoderE.decode(5, v2 * 3 % v2 != 0 ? strings.StringDecoder.decode("", 82, 11) : "")))
				{
					int v3 = codec.StringDecoderE.seed();
					if (!parameter.getParameter().equalsIgnoreCase(codec.StringDecoderE.decode(1, v3 * 4 % v3 != 0 ? strings.StringTableG.decode(110, 79, "") : "")))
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
					int v1 = codec.StringDecoderE.seed();
					codec.StringDecoderE.decode(3, v1 * 2 % v1 == 0 ? "" : strings.StringDecoder.decode("", 77, 25));
					StringBuilder sb = new StringBuilder();
					int v2 = codec.StringDecoderE.seed();
					sb.append(codec.StringDecoderE.decode(4, v2 * 2 % v2 == 0 ? "" : strings.StringTableM.decode(40, 60, "")));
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
		
		Intent intent = new Intent(StringHelper.transform(v1 * 4 % v1 == 0 ? "" : strings.StringTableM.decode(34, 59, ""), 3));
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
				intent.setData(Uri.parse(replacePlaceholders(StringHelper.transform(v2 * 5 % v2 != 0 ? codec.NumberDecoder.decode("", 91) : "", 3))));
				this.getActivity().startActivity(intent);
			} catch (ActivityNotFoundException e2)
			{
				EventDispatcher.instance.report(e2, h_2.f);
				String storeName = ServiceRegistry.getInstance().getStoreName();
				int v3 = StringHelper.randomOneToSeventyFive();
				market = storeName.equalsIgnoreCase(StringHelper.transform(v3 * 3 % v3 == 0 ? "" : codec.StringDecoderE.decode(4, ""), 5));
				int v4 = StringHelper.randomOneToSeventyFive();
				mPrefixHandler = StringHelper.transform(v4 * 5 % v4 == 0 ? "" : strings.StringTableA.decode(87, 2, ""), 3) + this.application.getPackageName();
				
				try
				{
					String url = mPrefixHandler;
					
					if (market)
					{
						int v5 = StringHelper.randomOneToSeventyFive();
						url = StringHelper.transform(v5 * 4 % v5 != 0 ? codec.StringDecoderE.decode(46, "") : "", 2) + this.application.getPackageName();
					}
					intent.setData(Uri.parse(url));
					this.getActivity().startActivity(intent);
				} catch (ActivityNotFoundException e3)
				{
					EventDispatcher.instance.report(e3, h_2.d_5);
					int v5 = StringHelper.randomOneToSeventyFive();
					String url = StringHelper.transform(v5 * 4 % v5 == 0 ? "" : strings.StringTableJ.decode("", 50, 115), 3) + this.application.getPackageName();
					
					if (market)
					{
						int v6 = StringHelper.randomOneToSeventyFive();
						url = StringHelper.transform(v6 * 4 % v6 != 0 ? codec.StringDecoderE.decode(78, "") : "", 3) + this.application.getPackageName();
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
			
			int v1 = text.StringTableGA.seed();
			if (prop.equalsIgnoreCase(text.StringTableGA.decode(4, v1 * 4 % v1 != 0 ? text.StringTableGA.decode(37, "") : "")))
			{
				int v2 = text.StringTableGA.seed();
				return this.readPref(text.StringTableGA.decode(3, v2 * 5 % v2 != 0 ? strings.StringTableG.decode(33, 2, "") : ""), "");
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
			int v1 = strings.StringDecoder.seed();
			return context.getDir(this.buildName(strings.StringDecoder.decode(v1 * 3 % v1 != 0 ? text.StringTableGA.decode(11, "") : "", 81, 4) + suffix, ""), Context.MODE_PRIVATE);
		} catch (ReportModel ReportModel)
		{
			return null;
		}
	}

    public static final boolean verbose;

    public static final FieldValueResolver config;

    public BridgeEvents dataStore;

    public ActivityListener activityListener;

    public int code;

    public LinkRouter bridge;

    public boolean isRegistered = false;

    public boolean isPaused = false;

    public boolean cancelled = false;

    public String configId = null;

    public ScreenState state = new ScreenState();

    public SessionManager currentFlow = null;

    public final List<String> immutableNames = Collections.unmodifiableList(AppSession.defaultKeys);

    public final List<EventHandler> filters;

    public List<Callback> callbacks2;

    public List<Action> callbacks3;


    // Copies the activity's own preferences into the shared store once, then writes a marker entry.
    public final void migratePreferences(Activity activity) {
        EventDispatcher dispatcher = EventDispatcher.INSTANCE;
        int seed = textcodec.NumberDecoder.randomValue();
        dispatcher.dispatchMessage(textcodec.NumberDecoder.transform(seed * 3 % seed != 0 ? textcodec.StringDecoderB.decode("", 41, 23)
                : "", 2), null, LogCategory.TRACE);
        if (activity != null) {
            try {
                String localClassName = activity.getLocalClassName();
                int seed2 = textcodec.NumberDecoder.randomValue();
                if (localClassName.contentEquals(textcodec.NumberDecoder.transform(seed2 * 4 % seed2 == 0 ? ""
                        : texttable.StringTableM.decode(88, 16, ""), 3))) {
                    Application application = this.application;
                    int seed3 = textcodec.NumberDecoder.randomValue();
                    SharedPreferences sharedPreferences = application.getSharedPreferences(textcodec.NumberDecoder.transform(seed3 * 2 % seed3 == 0
                            ? "" : texttable.StringTableJ.decode("", 92, 86), 5), 0);
                    SharedPreferences preferences = activity.getPreferences(0);
                    Map<String, ?> all = preferences.getAll();
                    int seed4 = textcodec.NumberDecoder.randomValue();
                    int remainder = seed4 * 5 % seed4;
                    String empty = "";
                    if (sharedPreferences.getString(textcodec.NumberDecoder.transform(remainder == 0
                            ? ""
                            : textmap.StringTableGA.decode(49, ""), 3), null) == null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        preferences.edit();
                        for (Map.Entry entry : all.entrySet()) {
                            Object value = entry.getValue();
                            if (value instanceof Integer) {
                                editor.putInt((String) entry.getKey(), (Integer) value);
                                continue;
                            }
                            if (value instanceof String) {
                                editor.putString((String) entry.getKey(), (String) value);
                                continue;
                            }
                            if (value instanceof Boolean) {
                                editor.putBoolean((String) entry.getKey(), (Boolean) value);
                                continue;
                            }
                            if (value instanceof Float) {
                                editor.putFloat((String) entry.getKey(), (Float) value);
                                continue;
                            }
                            if (value instanceof Long) {
                                editor.putLong((String) entry.getKey(), (Long) value);
                                continue;
                            }
                            if (value instanceof Set) {
                                editor.putStringSet((String) entry.getKey(), (Set) value);
                            }
                        }
                        int seed5 = textcodec.NumberDecoder.randomValue();
                        String markerKey = textcodec.NumberDecoder.transform(seed5 * 4 % seed5 != 0 ? textcodec.StringDecoderE.decode(36, "") : empty,
                                3);
                        int seed6 = textcodec.NumberDecoder.randomValue();
                        editor.putString(markerKey,
                                textcodec.NumberDecoder.transform(seed6 * 5 % seed6 == 0 ? "" : texttable.StringTableM.decode(50, 126, ""), 5));
                        editor.apply();
                    }
                }
            } catch (Exception exception) {
                EventDispatcher.INSTANCE.logError(exception, LogLevel.ERROR);
                StringBuilder builder = new StringBuilder();
                int seed2 = textcodec.NumberDecoder.randomValue();
                StringBuilder withCode = builder.append(textcodec.NumberDecoder.transform(seed2 * 5 % seed2 != 0
                        ? textmap.StringTableGA.decode(51, "") : "", 2))
                        .append(457);
                int seed3 = textcodec.NumberDecoder.randomValue();
                String message = withCode.append(textcodec.NumberDecoder.transform(seed3 * 5 % seed3 == 0 ? ""
                        : textcodec.NumberDecoder.transform("", 34), 2)).toString();
                throw new FileStore(457, message);
            }
        }
    }


    @Override
    public void commit2() {
        try {
            getNetwork().reset();
        } catch (ValidationException ignored) {}
    }


    public ContentResolver getContentResolver2() {
        try {
            return application.getContentResolver();
        } catch (ValidationException ignored) {
            return null;
        }
    }


    @Override
    public String getLastError() {
        try {
            int seed = textcodec.StringDecoderE.randomValue();
            return lookupOrDefault(textcodec.StringDecoderE.decode(4,
                    seed * 4 % seed != 0 ? texttable.StringTableG.decode(35, 100, "")
                    : ""), "");
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public Context getContext() {
        return application;
    }


    public void attachToActivity(Activity activity) {
        try {
            new DeepLinkHandler().handleIntent(activity);
        } catch (ValidationException ignored) {}
    }


    @Override
    public void applySettings(boolean isRegistered, boolean paused, Hashtable<String, String> settings) {
        try {
            this.isRegistered = isRegistered;
            isPaused = paused;
            properties = settings;
        } catch (ValidationException ignored) {}
    }


    public VTAbstractActivity getActivity() {
        try {
            if (activityRef == null) {
                return null;
            }
            return activityRef.get();
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public void applyProperties() {
        try {
            Hashtable<String, String> hashtable = loadSettings();
            if (hashtable != null && !hashtable.isEmpty()) {
                getInstance().applySettings(true, true, hashtable);
                clearStoredKey();
            }
        } catch (ValidationException ignored) {}
    }


    @Override
    public byte[] readBytes(String name) {
        try {
            return getNetwork().readBytes(name);
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public int getState() {
        return code;
    }


    public void addListener(ActivityResultListener listener) {
        try {
            if (!callbacks.contains(listener)) {
                callbacks.add(listener);
            }
        } catch (ValidationException ignored) {}
    }


    @Override
    public Vector<String> getHistory() {
        try {
            Application application = this.application;
            int seed = texttable.StringTableM.randomValue();
            SharedPreferences sharedPreferences = application.getSharedPreferences(texttable.StringTableM.decode(45, 5,
                    seed * 2 % seed == 0 ? "" : texttable.StringTableJ.decode("", 47, 9)),
                    0);
            return new Vector<>(sharedPreferences.getAll().keySet());
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public final String getAppName() {
        try {
            int seed = texttable.StringDecoder.randomValue();
            return replacePlaceholders(texttable.StringDecoder.decode(seed * 4 % seed != 0 ? texttable.StringTableJ.decode("", 73, 44)
                    : "",
                    32, 3));
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public void addObserver(DismissListener listener) {
        try {
            if (!observers.contains(listener)) {
                observers.add(listener);
            }
        } catch (ValidationException ignored) {}
    }


    @Override
    public void attach(ConfigurationPage page, String target) {
        try {
            if (bridge == null) {
                int seed;
                throw new RuntimeException(texttable.StringDecoder.decode((seed = texttable.StringDecoder.randomValue()) * 3 % seed != 0
                        ? texttable.StringTableG.decode(111, 67, "")
                        : "", 25, 4));
            }
            bridge.navigate(page, target);
            return;
        } catch (ValidationException ignored) {
            return;
        }
    }


    public BridgeEvents getStorage() {
        return dataStore;
    }


    public void registerCallback(String name, ViewFactory factory) {
        try {
            ConfigurationLoader.registerFactory(name, factory);
        } catch (ValidationException ignored) {}
    }


    @Override
    public int getIntValue() {
        int value = 0;
        try {
            int seed = textcodec.NumberDecoder.randomValue();
            value = getIntSettingOrDefault(textcodec.NumberDecoder.transform(seed * 4 % seed == 0
                    ? ""
                    : textmap.StringTableGA.decode(66, ""), 4), 0);
        } catch (ValidationException ignored) {}
        return value;
    }


    public final String readPref(String key, String defaultValue) {
        try {
            Application application = this.application;
            int seed = textcodec.StringDecoderB.randomValue();
            return application.getSharedPreferences(textcodec.StringDecoderB.decode(seed * 2 % seed == 0 ? ""
                    : textmap.StringTableGA.decode(107, ""), 5,
                    48), 0).getString(resolveValue(key), defaultValue);
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public void addJob(Action action) {
        try {
            removeCallback(action);
            callbacks3.add(action);
        } catch (ValidationException ignored) {}
    }


    @Override
    public void putPreference(String key, String value) {
        try {
            commitPreference(key, value);
        } catch (ValidationException ignored) {}
    }


    public final String getDeviceName() {
        try {
            int seed = texttable.StringTableJ.randomValue();
            return replacePlaceholders(texttable.StringTableJ.decode(seed * 3 % seed != 0 ? texttable.StringDecoder.decode("", 58, 76)
                    : "",
                    5, 26));
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public void addCallback(Callback callback) {
        try {
            removePendingTask(callback);
            callbacks2.add(callback);
        } catch (ValidationException ignored) {}
    }


    @Override
    public void setVerbose(boolean isRegistered) {
        try {
            this.isRegistered = isRegistered;
        } catch (ValidationException ignored) {}
    }


    public String getUserName() {
        try {
            int seed = texttable.StringTableM.randomValue();
            texttable.StringTableM.decode(9, 2, seed * 3 % seed == 0 ? "" : texttable.StringTableA.decode(64, 117, ""));
            int seed2 = texttable.StringTableM.randomValue();
            texttable.StringTableM.decode(77, 3, seed2 * 5 % seed2 == 0 ? "" : textcodec.StringDecoderB.decode("", 101, 87));
            int seed3 = texttable.StringTableM.randomValue();
            return lookupString(texttable.StringTableM.decode(62, 5,
                    seed3 * 2 % seed3 == 0 ? ""
                    : textmap.StringTableGA.decode(106, "")));
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public void addRequest(EventHandler handler) {
        try {
            removeRecordListener(handler);
            filters.add(handler);
        } catch (ValidationException ignored) {}
    }


    @Override
    public void setDebug(boolean value) {
        try {
            cancelled = value;
        } catch (ValidationException ignored) {}
    }


    public String getStoredSetting() {
        try {
            int seed = textcodec.StringDecoderB.randomValue();
            return readPref(textcodec.StringDecoderB.decode(seed * 4 % seed == 0 ? ""
                    : texttable.StringDecoder.decode("", 121, 73), 5, 63), "");
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public void setCode(String value) {
        try {
            deleteFile(value.toUpperCase());
        } catch (ValidationException ignored) {}
    }


    public String getStoredToken() {
        try {
            int seed = texttable.StringDecoder.randomValue();
            return readPref(texttable.StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoderC.decode("", 1)
                    : "", 27, 2), "");
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public String getStoredUser() {
        try {
            int seed = texttable.StringDecoder.randomValue();
            return readPref(texttable.StringDecoder.decode(seed * 4 % seed == 0 ? ""
                    : textcodec.StringDecoderE.decode(8, ""), 24, 1), "");
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public void initialize() {
        try {
            int seed = textcodec.StringDecoderE.randomValue();
            textcodec.StringDecoderE.decode(4,
                    seed * 4 % seed != 0 ? texttable.StringTableA.decode(4, 57, "")
                    : "");
            int seed2 = textcodec.StringDecoderE.randomValue();
            textcodec.StringDecoderE.decode(4, seed2 * 5 % seed2 == 0 ? "" : textmap.StringTableGA.decode(16, ""));
            state = new ScreenState();
            FlowState.reset();
            ReportManager reportManager = ReportManager.getInstance(getInstance());
            if (getInstance().getActivity() != null) {
                reportManager.addListener(((VTCommonActivity) getActivity()).getNavigator());
                runLater(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            reportManager.executeTask();
                        } catch (ValidationException ignored) {}
                    }
                });
            }
            Preferences.getInstance().setState(2);
        } catch (ValidationException ignored) {}
    }


    public String getProviderId() {
        try {
            return activityListener.getTag();
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public SessionManager getNetwork() {
        try {
            if (currentFlow == null) {
                currentFlow = new SessionManager();
            }
            return currentFlow;
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public final void commitPreference(String key, String value) {
        try {
            Application application = this.application;
            int seed = textcodec.NumberDecoder.randomValue();
            application.getSharedPreferences(textcodec.NumberDecoder.transform(seed * 5 % seed != 0
                    ? textcodec.StringDecoderB.decode("", 15, 10)
                    : "", 4), 0).edit().putString(resolveValue(key), value).commit();
        } catch (ValidationException ignored) {}
    }


    public final String prefixed(String value, String separator) {
        try {
            if (k.f.b.a.n_2.a(configId)) {
                return value;
            }
            return configId + separator + value;
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public final String getSessionId() {
        try {
            int seed = texttable.StringTableM.randomValue();
            return replacePlaceholders(texttable.StringTableM.decode(14, 1,
                    seed * 2 % seed != 0 ? textcodec.NumberDecoder.transform("", 108)
                    : ""));
        } catch (ValidationException ignored) {
            return null;
        }
    }


    public boolean handleCommand(String command, String argument) {
        try {
            EventDispatcher dispatcher = EventDispatcher.INSTANCE;
            StringBuilder builder = new StringBuilder();
            int seed = StringDecoderC.randomValue();
            StringBuilder withCommand = builder.append(StringDecoderC.decode(seed * 5 % seed != 0 ? texttable.StringTableA.decode(70, 97, "")
                    : "", 2)).append(command);
            int seed2 = StringDecoderC.randomValue();
            StringBuilder withArgument = withCommand.append(StringDecoderC.decode(seed2 * 5 % seed2 != 0
                    ? StringDecoderC.decode("", 3) : "", 4)).append(argument);
            int seed3 = StringDecoderC.randomValue();
            dispatcher.dispatchMessage(withArgument.append(StringDecoderC.decode(seed3 * 2 % seed3 != 0 ? textcodec.StringDecoderB.decode("", 1, 88) : "",
                    4)).toString(), null, LogCategory.INFO);
            for (Session session : getListeners()) {
                String label = session.getLabel();
                if (label != null && label.equalsIgnoreCase(command)) {
                    return session.accept(argument);
                }
            }
        } catch (ValidationException ignored) {}
        return false;
    }


    public void addEntry(Session session) {
        try {
            getListeners().add(session);
        } catch (ValidationException ignored) {}
    }


    public void setSession(LinkRouter bridge) {
        try {
            this.bridge = bridge;
            if (bridge != null) {
                dataStore = bridge.getListener();
            }
        } catch (ValidationException ignored) {}
    }


    @Override
    public void pause() {
        try {
            // decoded results are discarded
            int seed = StringHelper.seed();
            StringHelper.transform(seed * 3 % seed == 0 ? "" : tables.StringTableJ.decode("", 119, 16), 3);
            int seed2 = StringHelper.seed();
            StringHelper.transform(seed2 * 5 % seed2 != 0 ? tables.StringTableM.decode(121, 106, "") : "", 5);
            File[] files = getCacheDirectory().listFiles();
            if (files != null) {
                for (File file : files)
                    file.delete();
            }

            Preferences.getConfigStore().setActive(false);
            getNetwork().clear();
        } catch (ValidationException e) {}
    }


    public void dispatchEvent(ComponentHost handler) {
        try {
            if (!filters.isEmpty()) {
                for (EventHandler f : filters) {
                    if (f.handles(handler)) {
                        for (EventHandler x : filters) {
                            if (f != x) {
                                x.setActive(false);
                            }
                        }

                        break;
                    }
                }
            }
        } catch (ValidationException e) {}
    }


    public String findValue(String key) {
        try {
            return constants.get(key);
        } catch (ValidationException e) {}
        return null;
    }


    public void setHost(ActivityListener listener) {
        try {
            this.activityListener = listener;
        } catch (ValidationException e) {}
    }


    @Override
    public List<String> getNames() {
        return immutableNames;
    }


    public boolean locked = false;


    public void resetEntries() {
        try {
            int seed = StringHelper.seed();
            EventDispatcher.instance.log(StringHelper.transform(seed * 3 % seed != 0 ? tables.StringDecoder.decode("", 53, 52) : "", 3), null, LogCategory.INFO);
            for (Session t : getListeners()) {
                t.reset();
            }
        } catch (ValidationException e) {}
    }


    public String lookupOrDefault(String key, String fallback) {
        try {
            String value = findValue(key);
            return value;
        } catch (Exception e) {
            EventDispatcher.instance.logException(e, LogLevel.ERROR);
            return fallback;
        }
    }


    public void markLocked() {
        try {
            locked = true;
        } catch (ValidationException e) {}
    }


    @Override
    public void setPath(String path) {
        try {
            int seed = tables.StringTableA.seed();
            commitPreference(tables.StringTableA.decode(2, 101, seed * 2 % seed == 0 ? "" : tables.StringTableM.decode(34, 97, "")), path);
        } catch (ValidationException e) {}
    }


    public void handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            dispatchPendingResults(requestCode, resultCode, data);
            dispatchResultToHandlers(requestCode, resultCode, data);
        } catch (ValidationException e) {}
    }


    /**
     * Maps a status key to an empty value or to a stored value; unknown keys throw.
     */
    public String resolveStatus(String cmd, final String key) {
        try {
            try {
                int seed1 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed1 * 2 % seed1 == 0 ? "" : tables.StringTableM.decode(71, 89, ""), 3))) return "";
                int seed2 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed2 * 2 % seed2 != 0 ? StringHelper.transform("", 67) : "", 4))) return "";
                int seed3 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed3 * 4 % seed3 == 0 ? "" : tables.StringTableA.decode(107, 1, ""), 5))) return "";
                int seed4 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed4 * 4 % seed4 == 0 ? "" : decoders.StringDecoderE.decode(50, ""), 2))) return "";
                int seed5 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed5 * 2 % seed5 != 0 ? decoders.StringDecoderB.decode("", 125, 101) : "", 6))) return "";
                int seed6 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed6 * 2 % seed6 != 0 ? StringHelper.transform("", 67) : "", 1))) return "";
                int seed7 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed7 * 4 % seed7 == 0 ? "" : tables.StringTableJ.decode("", 48, 116), 4))) {
                    int keySeed = StringHelper.seed();
                    return lookupOrDefault(StringHelper.transform(keySeed * 2 % keySeed != 0 ? tables.StringTableJ.decode("", 118, 83) : "", 4), "");
                }
                int seed8 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed8 * 3 % seed8 == 0 ? "" : decoders.StringDecoderB.decode("", 75, 9), 4))) {
                    int keySeed = StringHelper.seed();
                    return lookupOrDefault(StringHelper.transform(keySeed * 3 % keySeed == 0 ? "" : StringHelper.transform("", 49), 4), "");
                }
                int seed9 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed9 * 5 % seed9 == 0 ? "" : tables.StringDecoder.decode("", 85, 50), 2))) {
                    int keySeed = StringHelper.seed();
                    return lookupOrDefault(StringHelper.transform(keySeed * 5 % keySeed != 0 ? tables.StringTableA.decode(64, 105, "") : "", 5), "");
                }
                int seed10 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed10 * 4 % seed10 != 0 ? decoders.StringDecoderE.decode(37, "") : "", 1))) {
                    int keySeed = StringHelper.seed();
                    return lookupOrDefault(StringHelper.transform(keySeed * 5 % keySeed != 0 ? decoders.StringDecoderE.decode(16, "") : "", 5), "");
                }
                int seed11 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed11 * 4 % seed11 != 0 ? decoders.StringDecoderE.decode(83, "") : "", 1))) {
                    int keySeed = StringHelper.seed();
                    return lookupOrDefault(StringHelper.transform(keySeed * 4 % keySeed != 0 ? tables.StringDecoder.decode("", 76, 61) : "", 2), "");
                }
                int errorSeed = StringHelper.seed();
                throw new Exception(StringHelper.transform(errorSeed * 2 % errorSeed != 0 ? tables.StringTableA.decode(79, 2, "") : "", 1));
            } catch (ValidationException e) {
                return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    public interface ActivityListener {
        void attach(Activity activity);

        String getTag();
    }

    public static final Map<String, String> INTEGER_SETTINGS;

    public ActivityHook activityHook;

    public ParameterStore config2;

    public long lastUpdateTime = -1L;

    public String accountName = null;

    public boolean resumed = false;

    public boolean startupCompleted = false;

    public boolean stopped = false;

    public SessionRuntime runtime = null;

    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public Activity activeActivity = null;

    public final Vector<Module> modules;

    public final List<ResultHandler> resultHandlers;


    public final void applyParameters(ConfigurationReader config) {
        EventDispatcher dispatcher = EventDispatcher.instance;
        int a = strtable.StringTableA.seed();
        dispatcher.log(strtable.StringTableA.decode(5, 33, a * 2 % a != 0 ? StringHelper.transform("", 55) : ""), null, LogCategory.CONFIGURATION);

        Iterator<ConfigurationParameter> params = config.getParameters().iterator();
        int a1 = strtable.StringTableA.seed();
        commitPreference(strtable.StringTableA.decode(4, 37, a1 * 5 % a1 != 0 ? strtable.StringDecoder.decode("", 63, 79) : ""), "");
        this.config2.reset();
        // Known parameters are handled here; all others go to the parameter store.
        while (params.hasNext()) {
            ConfigurationParameter param = params.next();
            int a2 = strtable.StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(strtable.StringTableA.decode(1, 67, a2 * 3 % a2 != 0 ? strtable.StringTableM.decode(115, 41, "") : ""))) {
                int a3 = strtable.StringTableA.seed();
                if (param.getValue().equalsIgnoreCase(strtable.StringTableA.decode(3, 59, a3 * 2 % a3 != 0 ? StringHelper.transform("", 98) : ""))) {
                    this.busy = true;
                }
                continue;
            }
            int a4 = strtable.StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(strtable.StringTableA.decode(4, 26, a4 * 4 % a4 != 0 ? codec.NumberDecoder.decode("", 29) : ""))) {
                AppConfig.setAccountId(param.getValue());
                continue;
            }
            int a5 = strtable.StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(strtable.StringTableA.decode(6, 95, a5 * 3 % a5 != 0 ? strtable.StringTableG.decode(65, 57, "") : ""))) {
                AppConfig.setAppVersion(param.getValue());
                continue;
            }
            int a6 = strtable.StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(strtable.StringTableA.decode(3, 36, a6 * 4 % a6 != 0 ? strtable.StringTableJ.decode("", 26, 96) : ""))) {
                AppConfig.setLocale(param.getValue());
                continue;
            }
            int a7 = strtable.StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(strtable.StringTableA.decode(5, 8, a7 * 4 % a7 != 0 ? codec.StringDecoderE.decode(102, "") : ""))) {
                AppConfig.setDeviceId(param.getValue());
                continue;
            }
            int a8 = strtable.StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(strtable.StringTableA.decode(1, 126, a8 * 4 % a8 != 0 ? strtable.StringTableA.decode(71, 12, "") : ""))) {
                try {
                    AppConfig.setFontScale(Float.parseFloat(param.getValue()));
                } catch (NumberFormatException ex) {
                    EventDispatcher.instance.logError(ex, LogLevel.ERROR);
                    int a9 = strtable.StringTableA.seed();
                    strtable.StringTableA.decode(4, 15, a9 * 3 % a9 != 0 ? strtable.StringTableJ.decode("", 86, 32) : "");
                    StringBuilder sb = new StringBuilder();
                    int a10 = strtable.StringTableA.seed();
                    sb.append(strtable.StringTableA.decode(4, 21, a10 * 5 % a10 != 0 ? codec.StringDecoderB.decode("", 126, 49) : "")).append(param.getValue()).toString();
                }
                continue;
            }
            int a11 = strtable.StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(strtable.StringTableA.decode(4, 114, a11 * 3 % a11 != 0 ? codec.StringDecoderB.decode("", 20, 72) : ""))) {
                int a12 = strtable.StringTableA.seed();
                commitPreference(strtable.StringTableA.decode(3, 35, a12 * 5 % a12 != 0 ? codec.StringDecoderB.decode("", 84, 25) : ""), param.getValue());
                continue;
            }
            int a13 = strtable.StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(strtable.StringTableA.decode(5, 108, a13 * 3 % a13 != 0 ? codec.StringDecoderB.decode("", 18, 102) : ""))) {
                try {
                    Integer.parseInt(param.getValue());
                } catch (NumberFormatException ex) {
                    EventDispatcher.instance.logError(ex, LogLevel.ERROR);
                    int a9 = strtable.StringTableA.seed();
                    strtable.StringTableA.decode(5, 117, a9 * 5 % a9 != 0 ? codec.StringDecoderB.decode("", 18, 124) : "");
                    StringBuilder sb = new StringBuilder();
                    int a10 = strtable.StringTableA.seed();
                    sb.append(strtable.StringTableA.decode(2, 78, a10 * 2 % a10 != 0 ? codec.StringDecoderE.decode(66, "") : "")).append(param.getValue()).toString();
                }
                continue;
            }
            int a14 = strtable.StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(strtable.StringTableA.decode(4, 4, a14 * 3 % a14 != 0 ? codec.StringDecoderB.decode("", 3, 111) : ""))) {
                try {
                    this.lastUpdateTime = Long.parseLong(param.getValue());
                } catch (NumberFormatException ex) {
                    EventDispatcher.instance.logError(ex, LogLevel.ERROR);
                    this.lastUpdateTime = -1L;
                }
                continue;
            }
            int a15 = strtable.StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(strtable.StringTableA.decode(5, 124, a15 * 3 % a15 != 0 ? strtable.StringTableA.decode(40, 109, "") : ""))) {
                this.accountName = param.getValue();
                continue;
            }
            int a16 = strtable.StringTableA.seed();
            if (strtable.StringTableA.decode(4, 31, a16 * 5 % a16 != 0 ? strtable.StringTableG.decode(126, 87, "") : "").equalsIgnoreCase(param.getParameter())) {
                String value = param.getValue();
                // Screen orientation of the current activity
                if (this.activeActivity != null) {
                    int a17 = strtable.StringTableA.seed();
                    if (!strtable.StringTableA.decode(1, 100, a17 * 3 % a17 == 0 ? "" : strtable.StringTableJ.decode("", 38, 94)).equalsIgnoreCase(value)) {
                        int a18 = strtable.StringTableA.seed();
                        if (!strtable.StringTableA.decode(4, 25, a18 * 4 % a18 == 0 ? "" : codec.StringDecoderE.decode(30, "")).equalsIgnoreCase(value)) {
                            int a19 = strtable.StringTableA.seed();
                            if (strtable.StringTableA.decode(5, 58, a19 * 3 % a19 == 0 ? "" : codec.StringDecoderB.decode("", 67, 2)).equalsIgnoreCase(value)) {
                                this.activeActivity.setRequestedOrientation(-1);
                            } else {
                                this.activeActivity.setRequestedOrientation(1);
                            }
                        } else {
                            this.activeActivity.setRequestedOrientation(0);
                        }
                    } else {
                        this.activeActivity.setRequestedOrientation(1);
                    }
                }
                continue;
            }
            int a20 = strtable.StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(strtable.StringTableA.decode(4, 5, a20 * 3 % a20 != 0 ? strtable.StringTableM.decode(120, 109, "") : ""))) {
                EventDispatcher dispatcher2 = EventDispatcher.instance;
                int a21 = strtable.StringTableA.seed();
                dispatcher2.logEvent(strtable.StringTableA.decode(2, 22, a21 * 5 % a21 != 0 ? strtable.StringTableM.decode(64, 89, "") : ""), param.getValue());
                continue;
            }
            this.config2.handleUpdate(param.getParameter(), param.getValue());
        }
        ThemeApplier.applyPrimaryStyle(AppConfig.getPrimaryStyle());
        ThemeApplier.applySecondaryStyle(AppConfig.getSecondaryStyle());
        ConfigEngine.getInstance().refresh();
        ConfigEngine.getInstance().notifyChanged();
    }


    @Override
    public void cleanupStorage() {
        try {
            Context context = getInstance().getContext();
            int a1 = codec.NumberDecoder.seed();
            File[] files = context.getDir(codec.NumberDecoder.decode(a1 * 5 % a1 == 0 ? ""
                    : codec.StringDecoderB.decode("", 21, 73), 5), 0).listFiles();
            if (files != null && files.length > 0) {
                new StorageCleaner(getInstance().getContext()).clean();
                ConfigEngine.getInstance().setDirty(false);
            }
        } catch (SessionFault ignored) {}
    }


    public void dispatchActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            for (ActivityResultListener listener : callbacks) {
                listener.onActivityResult(activeActivity, requestCode, resultCode, intent);
            }
        } catch (SessionFault ignored) {}
    }


    public int requireIntSetting(String key) {
        try {
            try {
                if (!INTEGER_SETTINGS.containsKey(key)) {
                    int a1;
                    throw new Exception(codec.StringDecoderE.decode(2,
                            (a1 = codec.StringDecoderE.seed()) * 2 % a1 == 0 ? ""
                            : ScrambledText.decode(124, "")));
                }
                return Integer.parseInt(INTEGER_SETTINGS.get(key).toLowerCase());
            } catch (SessionFault fault) {
                return 0;
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }


    public void startSession(Activity activity) {
        EventDispatcher dispatcher = EventDispatcher.instance;
        int a1 = StringHelper.seed();
        dispatcher.log(StringHelper.transform(a1 * 4 % a1 != 0 ? StringHelper.transform("", 19) : "", 2), null,
                LogCategory.LIFECYCLE);
        activeActivity = activity;
        attachActivity(activity);
        (runtime = createRuntime()).start();
        initializeModules();
        activityHook.onActivityStarted(activity);
        initializeListeners();
        ConfigEngine.getInstance().run();
        EventDispatcher dispatcher2 = EventDispatcher.instance;
        int a2 = StringHelper.seed();
        dispatcher2.log(StringHelper.transform(a2 * 4 % a2 == 0 ? "" : codec.NumberDecoder.decode("", 31), 5), null,
                LogCategory.LIFECYCLE);
        // Without a pending error code the session is ready.
        if (isStartupCheckDisabled() || ConfigEngine.getInstance().getValue(200).length() <= 0) {
            this.startupCompleted = true;
            return;
        }
        int a3 = StringHelper.seed();
        StringHelper.transform(a3 * 3 % a3 == 0 ? "" : strtable.StringTableG.decode(37, 6, ""), 2);
        int a4 = StringHelper.seed();
        StringHelper.transform(a4 * 3 % a4 == 0 ? "" : strtable.StringDecoder.decode("", 6, 50), 2);
        int a5 = StringHelper.seed();
        String message = String.format(StringHelper.transform(a5 * 3 % a5 != 0 ? strtable.StringTableM.decode(35, 95, "") : "", 1),
                ConfigEngine.getInstance().getValue(201), ConfigEngine.getInstance().getValue(200), ConfigEngine.getInstance().getValue(202));
        int code;
        try {
            code = Integer.parseInt(ConfigEngine.getInstance().getValue(200));
        } catch (NumberFormatException ex) {
            EventDispatcher.instance.logError(ex, LogLevel.ERROR);
            code = -1;
        }
        throw new StartupException(code, message);
    }


    @Override
    public void reportError(int code, String message) {
        try {
            handleError(code, null, message);
        } catch (SessionFault ignored) {}
    }


    public final void dispatchModuleResult(int requestCode, int resultCode, Intent intent) {
        try {
            for (Module module : modules) {
                if (module instanceof ActivityResultModule) {
                    ((ActivityResultModule) module).onActivityResult(requestCode, resultCode, intent);
                }
            }
        } catch (SessionFault ignored) {}
    }


    public int getIntSetting(String key, int defaultValue) {
        try {
            return requireIntSetting(key);
        } catch (Exception ex) {
            EventDispatcher.instance.logError(ex, LogLevel.ERROR);
            return defaultValue;
        }
    }


    public final void applyServiceConfiguration(ConfigurationReader config) {
        try {
            EventDispatcher dispatcher = EventDispatcher.instance;
            int a1 = codec.StringDecoderE.seed();
            dispatcher.log(codec.StringDecoderE.decode(3, a1 * 4 % a1 == 0 ? "" : ScrambledText.decode(94, "")),
                    null, LogCategory.CONFIGURATION);
            ServiceManager.instance.configure(config.getServiceConfig());
        } catch (SessionFault ignored) {}
    }


    @Override
    public void showMessage(int code) {
        try {
            int a1 = codec.StringDecoderB.seed();
            codec.StringDecoderB.decode(a1 * 4 % a1 != 0 ? ScrambledText.decode(57, "") : "", 6, 49);
            int a2 = codec.StringDecoderB.seed();
            codec.StringDecoderB.decode(a2 * 5 % a2 == 0 ? "" : strtable.StringTableJ.decode("", 87, 41), 5, 119);
            displayMessage(application, code);
        } catch (SessionFault ignored) {}
    }


    public final void dispatchHandlerResult(int requestCode, int resultCode, Intent intent) {
        try {
            for (ResultHandler handler : resultHandlers) {
                handler.handleResult(requestCode, resultCode, intent);
            }
        } catch (SessionFault ignored) {}
    }


    public ListenerRegistry getListenerRegistry() {
        return listenerRegistry;
    }


    public final void configureEventSink(ConfigurationReader config) {
        EventDispatcher dispatcher = EventDispatcher.instance;
        int a1 = strtable.StringTableM.seed();
        dispatcher.log(strtable.StringTableM.decode(114, 4,
                a1 * 4 % a1 != 0 ? strtable.StringDecoder.decode("", 97, 37)
                : ""), null, LogCategory.CONFIGURATION);
        int a2 = strtable.StringTableM.seed();
        ConfigurationParameter parameter = config.findParameter(strtable.StringTableM.decode(102, 4,
                a2 * 4 % a2 == 0
                ? ""
                : codec.StringDecoderE.decode(47, "")));
        if (parameter != null) {
            try {
                EventSink sink = new EventSink(parameter.getValue(),
                        new SinkPipeline(new EventFormatter(), new SinkTransport()));
                Sdk.getInstance().addSink(sink);
            } catch (Exception ex) {
                EventDispatcher.instance.logError(ex, LogLevel.ERROR);
            }
        }
    }
}
