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
import app.bridge5.CryptoServices;
import app.bridge5.FieldValueResolver;
import app.bridge5.ModuleRouter;
import app.bridge8.ConfigurationLoader;
import app.bridge8.FlowState;
import app.bridge8.LinkRouter;
import app.bridge8.ListenerRegistry;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.codec4.Session;
import app.config.Environment;
import app.config.api.ConfigurationReader;
import app.configuration.ConfigurationPage;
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
import app.parse.api.FormatterApi;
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
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import app.archive.Globals;
import app.archive.Rules;
import android.widget.Toast;
import app.bitmap.cache.ActivityUtils;
import app.bitmap.cache.GsonParser;
import app.bitmap.cache.SettingsStore;
import app.bridge.core.NativeBridge;
import app.bridge5.ConfigStore;
import app.bridge5.ConfigSyncer;
import app.bridge5.DatabaseTransactions;
import app.bridge5.DeviceInfo2;
import app.bridge5.HttpConnectionFactory;
import app.bridge5.ImageStamper;
import app.bridge5.RemoteLogSink;
import app.bridge5.SmsSender;
import app.bridge5.TaskLauncher;
import app.bridge5.TypeFactory;
import app.bridge8.ActivityGuard;
import app.bridge8.NavigationHandler;
import app.bridge8.Navigator;
import app.bridge8.PageCache;
import app.browser.BrowserLinkOpener;
import app.core2.base.archive.TextFormatter;
import app.core2.bridge.api.ActivitySupervisor;
import app.core2.platform.services.CrashReporter;
import app.bridge5.control.NavigatorControl;
import app.core2.platform.services.view.ViewBinder;
import app.core3.AppContext;
import app.core3.AppLifecycleCallbacks;
import app.dialog.ActionClickListener;
import app.dialog.DismissClickListener;
import app.error.TouchExplorationChecker;
import app.launcher.AppLauncher;
import app.location.LocationTracker;
import app.ui.expr.MessageFormatter;
import app.update.ReportListener;
import decoders.TextCipher;
import decoders.TextDecoder;
import encode.KeyedDecoder;
import encode.ShiftDecoder;
import glyphs.GlyphTable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;
import m0.b.s0.a.storage.StorageBridge;
import mask.MaskDecoder;
import net.dorlevan.android.implementation.push.PushUpdateBadgeService;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPopup;
import shuffle.BlockDecoder;
import shuffle.OffsetDecoder;
import shuffle.PairDecoder;
import shuffle.RotationDecoder;
import shuffle.TripleDecoder;
import tables.StringCipher;
import tables.StringCodec;
import tables.StringMapper;
import tables.StringTable;
import textdecoder.StringDecoderD;
import textdecoder.StringDecoderH;
import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import com.dorlevan.debug_interfaces.VTDebugManager;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.util.zip.GZIPInputStream;
import app.bridge8.BitmapSizer;
import app.bridge8.DefaultCallback;
import app.bridge8.Dispatcher;
import app.bridge8.EventBridge;
import app.bridge8.ResourceBridge;
import app.bridge8.ServiceBridge;
import app.bridge8.ServiceFactory;
import app.bridge8.ServiceHolder;
import app.bridge8.SharedRegistry;
import app.core.cache.DataCache;
import app.debug.DebugArrayManagerImpl;
import app.debug.DebugConfigurationManager;
import app.debug.DebugContextManagerImpl;
import app.debug.DebugDeviceManager;
import app.debug.DebugLogManagerImpl;
import app.debug.DebugRegisterManagerImpl;
import app.core.engine.runtime.ContextConfig;
import app.core.engine.runtime.RuntimeState;
import app.errors4.EventHub;
import app.configuration.crypto.DigestUtil;
import app.core.HexCodec;
import m0.b.s1.t.crypto.Digest;
import app.api.StorageApi;
import app.core.ui.events.hub.EventSource;
import m0.b.y0.z2.singletons.InstanceProvider;
import m0.b.y0.z2.parsing.IntegerParser;
import m0.b.y0.z2.parsing.ParserProvider;
import cipher.CipherTable;
import lib.common.base.io.StreamReader;
import lib.mobile.core.api.CoreComponents;
import text.TextShuffler;
import text.TextTable;

public class AppSession implements SessionControl, SessionCallbacks {

    public static AppSession instance;

    public static boolean enabled;

    public static final Hashtable<String, FieldTypeFactory> fieldTypeFactories = new Hashtable<>();

    public static List<String> defaultKeys;

    public PluginBridge pluginBridge;

    public Application application;

    public WeakReference<VTAbstractActivity> activityRef;

    public Hashtable<String, String> sessionValues;

    public MessageChannel channel = new MessageChannel();

    public ModuleRouter router;

    public boolean started = false;

    public boolean loaded = false;

    public boolean featureEnabled = false;

    public boolean pending = false;

    public String primaryTag = null;

    public String secondaryTag = null;

    public boolean ready = false;

    public boolean busy = false;

    public SessionTimer sessionTimer = null;

    public final Hashtable<String, ProgressDialog> progressDialogs = new Hashtable<>();

    public final Scheduler scheduler = new Scheduler();

    public final List<String> defaultKeyList = Collections.unmodifiableList(AppSession.defaultKeys);

    public final List<String> combinedKeyList = Collections.unmodifiableList(combinedKeys());

    public Activity pendingActivity = null;

    public final Object lock = new Object();

    public final HashMap<String, PopupDialog> popups = new HashMap<>();

    public final Handler mainHandler = new Handler();

    public final Vector<Task> tasks;

    public final List<ActivityResultListener> resultListeners;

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
                runLater(new Runnable() {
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


    // The environment's parameter names the path that the session's requests go to (the queue was cleared); the
    // screen reloads on it.
    public void switchEnvironment(Environment environment, String path) {
        setPath(path);
        reloadActivity();
    }


    public FieldValueResolver getResolver() {
        return config;
    }


    public void refreshActivity2() {
        reloadActivity();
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
            if (getStoredUser() != null && getStoredToken() != null && !getStoredUser().isEmpty() && !getStoredToken().isEmpty()) {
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
            observers.remove(listener);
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


    public boolean isPermissionGranted(String permission) {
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


    public ConfigurationReader getRuntimeConfig() {
        try {
            return Preferences.getInstance().getConfigReader();
        } catch (StateException e) {
            return null;
        }
    }


    // Installs the bundled or downloaded configuration package when needed, then loads and applies it.
    public void installPackage(ConfigurationSync.ProgressListener callback) {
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
            applyServiceConfiguration(configuration);
            configureEventSink(configuration);
            finishSession();
            setSuspended(true);
            return;
        } catch (UpdateException e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            clearState();
            Preferences.getInstance().setUpdatePending(false);

            setCode(e.getCode());

            throw new ErrorCodeException(e.getCode());
        } catch (IOException ioe) {
            EventDispatcher.instance.log(ioe, LogLevel.ERROR);
            clearState();
            setCode(523);

            throw new ErrorCodeException(523);
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            clearState();
            setCode(541);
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
            resetEntries();
            MessageChannel channel = this.channel;
            int seed = StringHelper.randomSeed();
            channel.send(null,
                    StringHelper.transform(seed * 3 % seed != 0 ? StringDecoderB.decode("", 72, 73)
                    : "", 2));
        } catch (StateException e) {}
    }

	
	public static Hashtable<String, ConfigSource> handlers;

	
	public static Map<String, String> constants;

	
	public Hashtable<String, String> properties;

	
	public boolean finished = false;

	
	public final Vector<Session> listeners;

	
	public final List<DismissListener> observers;

	
	public String getResourcePath(String key)
	{
		try
		{
			ConfigurationReader config = Preferences.getInstance().getConfigReader();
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

	
	// The formatter of an input's mask: the handler registered under the mask's name, with the mask's options as its rules.
	public static FormatterApi createHandler(String mask, String options)
	{
		ConfigSource source = handlers.get(mask);
		FormatterApi formatter = source != null ? source.getConfig() : null;
		if (formatter != null)
		{
			formatter.setRules(options);
		}
		return formatter;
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
			ConfigurationReader config = Preferences.getInstance().getConfigReader();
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
			EventDispatcher.instance.report(e, LogLevel.WARNING);
			try
			{
				int v2 = StringHelper.randomOneToSeventyFive();
				intent.setData(Uri.parse(replacePlaceholders(StringHelper.transform(v2 * 5 % v2 != 0 ? codec.NumberDecoder.decode("", 91) : "", 3))));
				this.getActivity().startActivity(intent);
			} catch (ActivityNotFoundException e2)
			{
				EventDispatcher.instance.report(e2, LogLevel.WARNING);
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
					EventDispatcher.instance.report(e3, LogLevel.ERROR);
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
			return context.getDir(this.prefixed(strings.StringDecoder.decode(v1 * 3 % v1 != 0 ? text.StringTableGA.decode(11, "") : "", 81, 4) + suffix, ""), Context.MODE_PRIVATE);
		} catch (ReportModel ReportModel)
		{
			return null;
		}
	}

    public static FieldValueResolver config;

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

    public ContextConfig contextConfig;

    public List<AppLifecycleCallbacks> callbacks;

    public final List<String> immutableNames = Collections.unmodifiableList(AppSession.defaultKeys);

    public final List<EventHandler> filters;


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

    /** The state, under the name the screen's measures read it by (5: the screen takes its view's size). */
    public int getDisplayMode() {
        return getState();
    }


    public void addListener(ActivityResultListener listener) {
        try {
            if (!resultListeners.contains(listener)) {
                resultListeners.add(listener);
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


    public BridgeEvents getConfiguration() {
        return dataStore;
    }


    public void bindView(String name, ViewFactory factory) {
        try {
            ConfigurationLoader.registerFactory(name, factory);
        } catch (ValidationException ignored) {}
    }


    @Override
    public int getIntValue() {
        int value = 0;
        try {
            int seed = textcodec.NumberDecoder.randomValue();
            value = getIntSetting(textcodec.NumberDecoder.transform(seed * 4 % seed == 0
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
            actions.add(action);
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
            callbackEntries.add(callback);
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


    public void removeRecordListener(EventHandler handler) {
        filters.remove(handler);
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


    // The session's images of the configuration package, as the components load them.
    public SessionManager getImageLoader() {
        return getNetwork();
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
            for (Session session : listeners) {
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
            listeners.add(session);
        } catch (ValidationException ignored) {}
    }


    public void setLinkRouter(LinkRouter bridge) {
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


    // Whether one of the filters handles the touched component.
    public boolean isHandledByAny(ComponentHost host) {
        for (EventHandler f : filters) {
            if (f.handles(host)) {
                return true;
            }
        }
        return false;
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
            for (Session t : listeners) {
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


    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            dispatchModuleResult(requestCode, resultCode, data);
            dispatchHandlerResult(requestCode, resultCode, data);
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

    public ActivityHook activityHook;

    public ParameterStore config2 = new ParameterStore();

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
        Preferences.getInstance().refresh();
        Preferences.getInstance().notifyChanged();
    }


    @Override
    public void cleanupStorage() {
        try {
            Context context = getInstance().getContext();
            int a1 = codec.NumberDecoder.seed();
            File[] files = context.getDir(codec.NumberDecoder.decode(a1 * 5 % a1 == 0 ? ""
                    : codec.StringDecoderB.decode("", 21, 73), 5), 0).listFiles();
            if (files != null && files.length > 0) {
                new DataCleaner(getInstance().getContext()).cleanStaleDirs();
                Preferences.getInstance().setDirty(false);
            }
        } catch (SessionFault ignored) {}
    }


    public void dispatchActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            for (ActivityResultListener listener : resultListeners) {
                listener.onActivityResult(activeActivity, requestCode, resultCode, intent);
            }
        } catch (SessionFault ignored) {}
    }


    public int requireIntSetting(String key) {
        try {
            try {
                if (!constants.containsKey(key)) {
                    int a1;
                    throw new Exception(codec.StringDecoderE.decode(2,
                            (a1 = codec.StringDecoderE.seed()) * 2 % a1 == 0 ? ""
                            : ScrambledText.decode(124, "")));
                }
                return Integer.parseInt(constants.get(key).toLowerCase());
            } catch (SessionFault fault) {
                return 0;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    public void startSession(Activity activity) {
        EventDispatcher dispatcher = EventDispatcher.instance;
        int a1 = StringHelper.seed();
        dispatcher.log(StringHelper.transform(a1 * 4 % a1 != 0 ? StringHelper.transform("", 19) : "", 2), null,
                LogCategory.LIFECYCLE);
        activeActivity = activity;
        migratePreferences(activity);
        (runtime = createRuntime()).start();
        initServices();
        initSdk();
        activityListener.attach(activity);
        registerCallbacks();
        Preferences.getInstance().run();
        EventDispatcher dispatcher2 = EventDispatcher.instance;
        int a2 = StringHelper.seed();
        dispatcher2.log(StringHelper.transform(a2 * 4 % a2 == 0 ? "" : codec.NumberDecoder.decode("", 31), 5), null,
                LogCategory.LIFECYCLE);
        // Without a pending error code the session is ready.
        if (isStartupCheckDisabled() || Preferences.getInstance().getValue(200).length() <= 0) {
            this.startupCompleted = true;
            return;
        }
        int a3 = StringHelper.seed();
        StringHelper.transform(a3 * 3 % a3 == 0 ? "" : strtable.StringTableG.decode(37, 6, ""), 2);
        int a4 = StringHelper.seed();
        StringHelper.transform(a4 * 3 % a4 == 0 ? "" : strtable.StringDecoder.decode("", 6, 50), 2);
        int a5 = StringHelper.seed();
        String message = String.format(StringHelper.transform(a5 * 3 % a5 != 0 ? strtable.StringTableM.decode(35, 95, "") : "", 1),
                Preferences.getInstance().getValue(201), Preferences.getInstance().getValue(200), Preferences.getInstance().getValue(202));
        int code;
        try {
            code = Integer.parseInt(Preferences.getInstance().getValue(200));
        } catch (NumberFormatException ex) {
            EventDispatcher.instance.logError(ex, LogLevel.ERROR);
            code = -1;
        }
        throw new StartupException(code, message);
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


    public ListenerRegistry getRegistry() {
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

    public static boolean verified;

    public static List<String> keyNames;

    public Activity currentActivity;

    public ModuleRouter moduleRouter;

    public boolean initialized = false;

    public boolean isDestroyed = false;

    public boolean forcedUpdate = false;

    public boolean completed = false;

    public final List<String> constantNames = Collections.unmodifiableList(combinedKeys());

    public final HashMap<String, PopupDialog> pluginsByName = new HashMap<>();

    public final String defaultName;

    public final String defaultTag;

    public List<Callback> callbackEntries;

    public List<Action> actions;


    // Builds the key lists from the encoded string tables.
    static {
        try {
            ServiceRegistry.register(new ActivitySupervisor());
            int seed1 = StringTable.randomSeed();
            enabled = verified = StringTable.decode(5, 83,
                    seed1 * 3 % seed1 != 0 ? decoders.NumberDecoder.decode("", 28)
                    : "").equals("");
            config = new FieldValueResolver();
            handlers = new Hashtable<>();
            String[] keyArray = new String[2];
            int seed2 = StringTable.randomSeed();
            keyArray[0] = StringTable.decode(5, 35, seed2 * 4 % seed2 != 0 ? TextDecoder.decode(60, "") : "");
            int seed3 = StringTable.randomSeed();
            keyArray[1] = StringTable.decode(3, 39,
                    seed3 * 5 % seed3 == 0 ? "" : TextDecoder.decode(108, ""));
            keyNames = Arrays.asList(keyArray);
            String[] defaultKeyArray = new String[36];
            int seed4 = StringTable.randomSeed();
            defaultKeyArray[0] = StringTable.decode(5, 14, seed4 * 2 % seed4 == 0 ? "" : TextCipher.decode("", 34, 84));
            int seed5 = StringTable.randomSeed();
            defaultKeyArray[1] = StringTable.decode(1, 71,
                    seed5 * 2 % seed5 != 0
                    ? tables.StringDecoder.decode("", 86, 32)
                    : "");
            int seed6 = StringTable.randomSeed();
            defaultKeyArray[2] = StringTable.decode(5, 49,
                    seed6 * 4 % seed6 != 0 ? StringHelper.transform("", 117)
                    : "");
            int seed7 = StringTable.randomSeed();
            defaultKeyArray[3] = StringTable.decode(2, 115, seed7 * 3 % seed7 != 0 ? decoders.NumberDecoder.decode("", 41) : "");
            int seed8 = StringTable.randomSeed();
            defaultKeyArray[4] = StringTable.decode(4, 28,
                    seed8 * 4 % seed8 != 0 ? TextCipher.decode("", 85, 83)
                    : "");
            int seed9 = StringTable.randomSeed();
            defaultKeyArray[5] = StringTable.decode(1, 22,
                    seed9 * 4 % seed9 == 0 ? ""
                    : tables.StringDecoder.decode("", 51, 116));
            int seed10 = StringTable.randomSeed();
            defaultKeyArray[6] = StringTable.decode(5, 120,
                    seed10 * 4 % seed10 != 0 ? TextDecoder.decode(6, "") : "");
            int seed11 = StringTable.randomSeed();
            defaultKeyArray[7] = StringTable.decode(1, 68, seed11 * 4 % seed11 == 0 ? "" : StringCodec.decode(87, 62, ""));
            int seed12 = StringTable.randomSeed();
            defaultKeyArray[8] = StringTable.decode(6, 37,
                    seed12 * 5 % seed12 != 0 ? decoders.NumberDecoder.decode("", 79) : "");
            int seed13 = StringTable.randomSeed();
            defaultKeyArray[9] = StringTable.decode(6, 9,
                    seed13 * 5 % seed13 == 0 ? "" : StringCodec.decode(114, 51, ""));
            int seed14 = StringTable.randomSeed();
            defaultKeyArray[10] = StringTable.decode(3, 18,
                    seed14 * 3 % seed14 == 0 ? ""
                    : StringTable.decode(88, 92, ""));
            int seed15 = StringTable.randomSeed();
            defaultKeyArray[11] = StringTable.decode(2, 17, seed15 * 2 % seed15 != 0 ? StringTable.decode(2, 44, "") : "");
            int seed16 = StringTable.randomSeed();
            defaultKeyArray[12] = StringTable.decode(4, 3, seed16 * 4 % seed16 != 0 ? StringTable.decode(13, 9, "") : "");
            int seed17 = StringTable.randomSeed();
            defaultKeyArray[13] = StringTable.decode(3, 5,
                    seed17 * 3 % seed17 != 0 ? decoders.NumberDecoder.decode("", 113)
                    : "");
            int seed18 = StringTable.randomSeed();
            defaultKeyArray[14] = StringTable.decode(3, 122,
                    seed18 * 5 % seed18 != 0 ? StringMapper.decode(24, 113, "")
                    : "");
            int seed19 = StringTable.randomSeed();
            defaultKeyArray[15] = StringTable.decode(5, 50, seed19 * 5 % seed19 != 0 ? StringTable.decode(39, 73, "") : "");
            int seed20 = StringTable.randomSeed();
            defaultKeyArray[16] = StringTable.decode(3, 2,
                    seed20 * 4 % seed20 != 0 ? StringCipher.decode("", 67, 13)
                    : "");
            int seed21 = StringTable.randomSeed();
            defaultKeyArray[17] = StringTable.decode(2, 70, seed21 * 5 % seed21 != 0 ? GlyphTable.decode(23, "") : "");
            int seed22 = StringTable.randomSeed();
            defaultKeyArray[18] = StringTable.decode(2, 15, seed22 * 5 % seed22 == 0 ? "" : StringTable.decode(42, 80, ""));
            int seed23 = StringTable.randomSeed();
            defaultKeyArray[19] = StringTable.decode(5, 3, seed23 * 5 % seed23 == 0 ? "" : StringHelper.transform("", 6));
            int seed24 = StringTable.randomSeed();
            defaultKeyArray[20] = StringTable.decode(5, 73,
                    seed24 * 3 % seed24 == 0 ? ""
                    : GlyphTable.decode(117, ""));
            int seed25 = StringTable.randomSeed();
            defaultKeyArray[21] = StringTable.decode(3, 40, seed25 * 2 % seed25 != 0 ? decoders.NumberDecoder.decode("", 121) : "");
            int seed26 = StringTable.randomSeed();
            defaultKeyArray[22] = StringTable.decode(3, 76,
                    seed26 * 2 % seed26 == 0 ? ""
                    : StringMapper.decode(30, 125, ""));
            int seed27 = StringTable.randomSeed();
            defaultKeyArray[23] = StringTable.decode(1, 122,
                    seed27 * 4 % seed27 != 0 ? StringHelper.transform("", 109)
                    : "");
            int seed28 = StringTable.randomSeed();
            defaultKeyArray[24] = StringTable.decode(4, 71, seed28 * 3 % seed28 != 0 ? StringCodec.decode(16, 42, "") : "");
            int seed29 = StringTable.randomSeed();
            defaultKeyArray[25] = StringTable.decode(4, 33,
                    seed29 * 4 % seed29 != 0 ? StringHelper.transform("", 87) : "");
            int seed30 = StringTable.randomSeed();
            defaultKeyArray[26] = StringTable.decode(4, 41, seed30 * 5 % seed30 != 0 ? decoders.NumberDecoder.decode("", 84) : "");
            int seed31 = StringTable.randomSeed();
            defaultKeyArray[27] = StringTable.decode(2, 42,
                    seed31 * 3 % seed31 != 0 ? StringCodec.decode(116, 92, "")
                    : "");
            int seed32 = StringTable.randomSeed();
            defaultKeyArray[28] = StringTable.decode(4, 20,
                    seed32 * 3 % seed32 == 0 ? ""
                    : StringCodec.decode(33, 27, ""));
            int seed33 = StringTable.randomSeed();
            defaultKeyArray[29] = StringTable.decode(1, 97,
                    seed33 * 3 % seed33 != 0 ? tables.StringDecoder.decode("", 18, 106)
                    : "");
            int seed34 = StringTable.randomSeed();
            defaultKeyArray[30] = StringTable.decode(5, 97,
                    seed34 * 2 % seed34 != 0 ? tables.StringDecoder.decode("", 109, 110)
                    : "");
            int seed35 = StringTable.randomSeed();
            defaultKeyArray[31] = StringTable.decode(1, 88,
                    seed35 * 3 % seed35 != 0 ? StringCodec.decode(94, 61, "")
                    : "");
            int seed36 = StringTable.randomSeed();
            defaultKeyArray[32] = StringTable.decode(2, 40,
                    seed36 * 5 % seed36 == 0 ? ""
                    : StringCodec.decode(121, 75, ""));
            int seed37 = StringTable.randomSeed();
            defaultKeyArray[33] = StringTable.decode(3, 126, seed37 * 4 % seed37 == 0 ? "" : GlyphTable.decode(107, ""));
            int seed38 = StringTable.randomSeed();
            defaultKeyArray[34] = StringTable.decode(3, 3,
                    seed38 * 5 % seed38 != 0 ? TextDecoder.decode(122, "")
                    : "");
            int seed39 = StringTable.randomSeed();
            defaultKeyArray[35] = StringTable.decode(1, 37,
                    seed39 * 5 % seed39 == 0 ? ""
                    : TextDecoder.decode(83, ""));
            defaultKeys = Arrays.asList(defaultKeyArray);
            constants = new HashMap<>();
        } catch (ValidationException ignored) {}
    }


    public AppSession() {
        int seed1 = tables.StringDecoder.randomSeed();
        defaultName = tables.StringDecoder.decode(seed1 * 3 % seed1 != 0 ? StringCipher.decode("", 23, 46) : "", 78,
                2);
        int seed2 = tables.StringDecoder.randomSeed();
        defaultTag = tables.StringDecoder.decode(seed2 * 2 % seed2 != 0 ? TextDecoder.decode(42, "") : "", 57, 5);
        listeners = new Vector<>();
        resultListeners = new ArrayList<>();
        observers = new ArrayList<>();
        filters = new ArrayList<>();
        callbackEntries = new ArrayList<>();
        actions = new ArrayList<>();
        tasks = new Vector<>();
        eventListeners = new ArrayList<>();
        lifecycleObservers = new ArrayList<>();
        stateObservers = new ArrayList<>();
        modules = new Vector<>();
        resultHandlers = new ArrayList<>();
        Globals.minimumWeight = Globals.defaultWeight;
        registerHandlers();
    }


    public static void startLoading(VTCommonActivity activity) {
        try {
            EventDispatcher dispatcher = EventDispatcher.instance;
            int seed1 = StringHelper.randomSeed();
            dispatcher.logMessage(StringHelper.transform(seed1 * 3 % seed1 == 0 ? "" : StringMapper.decode(43, 26, ""), 4), null,
                    LogCategory.LOADING);
            if (getInstance().getActivity() != null) {
                return;
            }
            getInstance().onAttach(activity);
            new StartupTask(activity, activity.getNavigator()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (ValidationException ignored) {}
    }


    public static FieldValueResolver getEmptyStore() {
        return config;
    }


    // Replaces the placeholder tokens in the text with session and preference values.
    public static String replacePlaceholders(String text) {
        String sessionId = getInstance().getSessionId();
        try {
            int seed1 = decoders.NumberDecoder.randomSeed();
            String result = text.replace(decoders.NumberDecoder.decode(seed1 * 4 % seed1 != 0 ? StringCodec.decode(69, 68, "") : "", 4),
                    sessionId);
            int seed2 = decoders.NumberDecoder.randomSeed();
            String token = decoders.NumberDecoder.decode(seed2 * 5 % seed2 != 0 ? GlyphTable.decode(63, "")
                    : "", 3);
            int seed3 = decoders.NumberDecoder.randomSeed();
            result = result.replace(token,
                    decoders.NumberDecoder.decode(seed3 * 2 % seed3 != 0 ? decoders.NumberDecoder.decode("", 5)
                    : "",
                    2));
            int seed4 = decoders.NumberDecoder.randomSeed();
            token = decoders.NumberDecoder.decode(seed4 * 3 % seed4 != 0 ? StringCodec.decode(119, 85, "")
                    : "", 5);
            int seed5 = decoders.NumberDecoder.randomSeed();
            result = result.replace(token,
                    decoders.NumberDecoder.decode(seed5 * 4 % seed5 != 0 ? decoders.NumberDecoder.decode("", 82)
                    : "",
                    3));
            int seed6 = decoders.NumberDecoder.randomSeed();
            result = result.replace(decoders.NumberDecoder.decode(seed6 * 2 % seed6 != 0 ? TextCipher.decode("", 76, 74)
                    : "", 1), Preferences.getAppInstance().getConfigStore());
            int seed7 = decoders.NumberDecoder.randomSeed();
            result = result.replace(decoders.NumberDecoder.decode(seed7 * 2 % seed7 == 0 ? ""
                    : StringCipher.decode("", 63, 23), 5), Preferences.getAppInstance().getLocale());
            int seed8 = decoders.NumberDecoder.randomSeed();
            result = result.replace(decoders.NumberDecoder.decode(seed8 * 3 % seed8 != 0 ? StringHelper.transform("", 24)
                    : "", 4),
                    TextFormatter.padLeftZeros("" + Preferences.getAppInstance().getUserName(), 3));
            int seed9 = decoders.NumberDecoder.randomSeed();
            result = result.replace(decoders.NumberDecoder.decode(seed9 * 4 % seed9 != 0 ? TextDecoder.decode(39, "")
                    : "", 3), Preferences.getAppInstance().runCallbacks());
            int seed10 = decoders.NumberDecoder.randomSeed();
            result = result.replace(decoders.NumberDecoder.decode(seed10 * 3 % seed10 == 0 ? ""
                    : TextDecoder.decode(45, ""), 6),
                    TextFormatter.padLeftZeros(String.valueOf(Preferences.getAppInstance().getUserName()), 5));
            int seed11 = decoders.NumberDecoder.randomSeed();
            if (result.indexOf(decoders.NumberDecoder.decode(seed11 * 4 % seed11 == 0 ? ""
                    : StringMapper.decode(54, 62, ""), 4)) > 0) {
                while (true) {
                    int seed12 = decoders.NumberDecoder.randomSeed();
                    if (!result.contains(decoders.NumberDecoder.decode(seed12 * 4 % seed12 != 0 ? StringTable.decode(31, 24, "") : "", 4))) {
                        break;
                    }
                    int seed13 = decoders.NumberDecoder.randomSeed();
                    result = result.replace(decoders.NumberDecoder.decode(seed13 * 3 % seed13 == 0 ? ""
                            : GlyphTable.decode(2, ""), 5), "");
                }
                int seed14 = decoders.NumberDecoder.randomSeed();
                String lastToken = decoders.NumberDecoder.decode(seed14 * 5 % seed14 == 0 ? "" : StringCipher.decode("", 86, 26),
                        3);
                int seed15 = decoders.NumberDecoder.randomSeed();
                return result.replace(lastToken,
                        decoders.NumberDecoder.decode(seed15 * 2 % seed15 != 0 ? StringCipher.decode("", 6, 62) : "", 5));
            }
            return result;
        } catch (Exception e) {
            EventDispatcher.instance.dispatchError(e, LogLevel.ERROR);
            throw new RuntimeException();
        }
    }


    public boolean mIsActive = false;

    public String name = null;

    public boolean isSessionStored = false;

    public boolean finished2 = false;


    @Override
    public String getSessionKey() {
        try {
            // seed * n % seed is always 0, so the empty literal is the one used
            int seed1 = textcodec.StringTableGA.seed();
            textcodec.StringTableGA.decode(6, seed1 * 3 % seed1 != 0 ? StringDecoderH.decode("", 68, 15)
                    : "");
            int seed2 = textcodec.StringTableGA.seed();
            textcodec.StringTableGA.decode(4, seed2 * 2 % seed2 == 0 ? "" : textcipher.StringCipher.decode("", 93));
            int seed3 = textcodec.StringTableGA.seed();
            String prefName = textcodec.StringTableGA.decode(1,
                    seed3 * 4 % seed3 != 0 ? textcipher.StringCipher.decode("", 36)
                    : "");
            int seed4 = textcodec.StringTableGA.seed();
            String sessionKey = readPref(prefName,
                    textcodec.StringTableGA.decode(1, seed4 * 5 % seed4 == 0 ? "" : texttable.StringTableM.decode(12, 51, "")));
            int seed5 = textcodec.StringTableGA.seed();
            textcodec.StringTableGA.decode(4, seed5 * 3 % seed5 != 0 ? texttable.StringTableJ.decode("", 107, 75) : "");
            StringBuilder builder = new StringBuilder();
            int seed6 = textcodec.StringTableGA.seed();
            builder.append(textcodec.StringTableGA.decode(3,
                    seed6 * 4 % seed6 != 0 ? texttable.StringTableJ.decode("", 39, 64) : ""))
                    .append(sessionKey).toString();
            return sessionKey;
        } catch (ValidationException e) {
            return null;
        }
    }


    public final void logSessionState() {
        int seed1 = texttable.StringTableM.seed();
        EventDispatcher.instance.dispatch(texttable.StringTableM.decode(60, 5, seed1 * 5 % seed1 != 0 ? textcodec.StringTableGA.decode(105, "") : ""),
                "" + Preferences.getConfigStore().size());
        int seed2 = texttable.StringTableM.seed();
        String configKey = texttable.StringTableM.decode(28, 5,
                seed2 * 3 % seed2 == 0 ? ""
                : StringDecoderD.decode(122, ""));
        int seed3 = texttable.StringTableM.seed();
        EventDispatcher.instance.dispatch(configKey,
                getConstant(texttable.StringTableM.decode(34, 5,
                seed3 * 3 % seed3 != 0 ? texttable.StringDecoder.decode("", 32, 98)
                : "")));
        int seed4 = texttable.StringTableM.seed();
        EventDispatcher.instance.dispatch(texttable.StringTableM.decode(50, 4,
                seed4 * 3 % seed4 == 0 ? ""
                : textdecoder.StringDecoderB.decode("", 98)), Preferences.getConfigStore().getStoredSetting());
        try {
            int seed5 = texttable.StringTableM.seed();
            String valueKey = texttable.StringTableM.decode(94, 1,
                    seed5 * 4 % seed5 != 0
                    ? texttable.StringTableM.decode(26, 31, "")
                    : "");
            int seed6 = texttable.StringTableM.seed();
            EventDispatcher.instance.dispatch(valueKey,
                    findValue(texttable.StringTableM.decode(12, 4,
                    seed6 * 4 % seed6 != 0 ? texttable.StringTableA.decode(98, 107, "") : "")));
        } catch (Exception ex) {
            try {
                int seed5 = texttable.StringTableM.seed();
                String valueKey = texttable.StringTableM.decode(14, 5,
                        seed5 * 4 % seed5 == 0 ? "" : textdecoder.StringDecoderB.decode("", 1));
                int seed6 = texttable.StringTableM.seed();
                EventDispatcher.instance.dispatch(valueKey,
                        findValue(texttable.StringTableM.decode(75, 3,
                        seed6 * 2 % seed6 == 0 ? ""
                        : textcodec.StringTableGA.decode(77, ""))));
            } catch (Exception ex2) {
                EventDispatcher.instance.logError(ex2, LogLevel.WARNING);
            }
        }
    }


    public boolean isLocked() {
        return locked;
    }


    public void setApplication(Application app) {
        try {
            this.application = app;
        } catch (ValidationException e) {
        }
    }


    /**
     * Mostra o popup configurado para a chave ou, sem configuração, um ProgressDialog
     *
     * @param pK  - chave do diálogo
     * @param p   - título
     * @param p2  - body
     */
    @Override
    public void configure(String pK, String p, String p2, boolean p3, boolean pK2, boolean p4) {
        if (!isReady() && getActivity() != null) {
            int seed1 = StringDecoderD.seed();
            int remainder = seed1 * 2 % seed1;
            String empty = "";
            StringDecoderD.decode(3, remainder != 0 ? StringDecoderD.decode(46, "") : "");
            StringBuilder logLine = new StringBuilder();
            int seed2 = StringDecoderD.seed();
            StringBuilder withTag = logLine.append(StringDecoderD.decode(5,
                    seed2 * 3 % seed2 == 0 ? ""
                    : textdecoder.StringDecoderB.decode("", 28))).append(pK);
            int seed3 = StringDecoderD.seed();
            StringBuilder withTitle = withTag.append(StringDecoderD.decode(1,
                    seed3 * 4 % seed3 == 0 ? "" : textcipher.StringCipher.decode("", 24))).append(p);
            int seed4 = StringDecoderD.seed();
            withTitle.append(StringDecoderD.decode(2, seed4 * 2 % seed4 == 0 ? "" : StringDecoderD.decode(26, ""))).append(p2)
                    .toString();
            int seed5 = StringDecoderD.seed();
            StringDecoderD.decode(4,
                    seed5 * 5 % seed5 == 0 ? ""
                    : StringDecoderD.decode(70, ""));
            StringBuilder idLine = new StringBuilder();
            int seed6 = StringDecoderD.seed();
            idLine.append(StringDecoderD.decode(4,
                    seed6 * 3 % seed6 != 0 ? texttable.StringTableA.decode(16, 28, "") : ""))
                    .append(this.configId).toString();
            String currentId;
            String[] parts;
            boolean alreadyReady;
            List<ConfigurationVisualComponent> components;
            String configId;
            if (getRuntimeConfig() != null && (currentId = this.configId) != null && !currentId.isEmpty()
                    && (parts = MessageFormatter.formatNoContext(this.configId, null).split(Pattern.quote(""))).length == 3) {
                configId = parts[0];
                String pageId = parts[1];
                String componentId = parts[2];
                try {
                    components = getRuntimeConfig().getVisualComponentsByPath(getRuntimeConfig().getVersion(), configId, pageId, componentId);
                } catch (Exception e) {
                    EventDispatcher.instance.logError(e, LogLevel.ERROR);
                    int seed7 = StringDecoderD.seed();
                    StringDecoderD.decode(3,
                            seed7 * 5 % seed7 != 0 ? texttable.StringTableM.decode(65, 32, "")
                            : "");
                    StringBuilder errorLine = new StringBuilder();
                    int seed8 = StringDecoderD.seed();
                    StringBuilder withConfigId = errorLine.append(StringDecoderD.decode(3,
                            seed8 * 5 % seed8 != 0 ? textdecoder.StringDecoderB.decode("", 64)
                            : "")).append(configId);
                    int seed9 = StringDecoderD.seed();
                    StringBuilder withPageId = withConfigId.append(StringDecoderD.decode(5,
                            seed9 * 3 % seed9 != 0 ? texttable.StringTableJ.decode("", 2, 88) : ""))
                            .append(pageId);
                    int seed10 = StringDecoderD.seed();
                    withPageId.append(StringDecoderD.decode(5,
                            seed10 * 3 % seed10 != 0 ? texttable.StringTableA.decode(109, 60, "") : ""))
                            .append(componentId).toString();
                    components = null;
                }
                alreadyReady = components != null;
            } else {
                alreadyReady = false;
                configId = null;
                components = null;
            }
            if (!alreadyReady) {
                int seed7 = StringDecoderD.seed();
                StringDecoderD.decode(3, seed7 * 4 % seed7 != 0 ? textcipher.StringCipher.decode("", 20) : empty);
                int seed8 = StringDecoderD.seed();
                StringDecoderD.decode(1,
                        seed8 * 3 % seed8 == 0 ? "" : textcipher.StringCipher.decode("", 79));
                ProgressDialog progressDialog = ProgressDialog.show(getActivity(), p, p2);
                progressDialogs.put(pK, progressDialog);
            } else {
                ConfigurationTheme backupTheme = AttributeParser.getTheme();
                ConfigurationPage contextSnapshot = ValueConverter.fromSafeValue(AppContext.current());
                AttributeParser.applyTheme(AttributeParser.buildTheme(getRuntimeConfig(), contextSnapshot, configId));
                Map<String, String> textOverrides = new HashMap<>();
                int seed8 = StringDecoderD.seed();
                String titleKey = StringDecoderD.decode(3, seed8 * 3 % seed8 != 0 ? textcipher.StringCipher.decode("", 75) : "");
                int seed9 = StringDecoderD.seed();
                textOverrides.put(titleKey, StringDecoderD.decode(1, seed9 * 4 % seed9 != 0 ? texttable.StringTableA.decode(96, 55, "") : ""));
                int seed10 = StringDecoderD.seed();
                String bodyKey = StringDecoderD.decode(3, seed10 * 2 % seed10 != 0 ? texttable.StringTableG.decode(38, 15, "") : "");
                int seed11 = StringDecoderD.seed();
                textOverrides.put(bodyKey,
                        StringDecoderD.decode(3, seed11 * 3 % seed11 == 0 ? "" : texttable.StringTableG.decode(88, 37, "")));
                int seed12 = StringDecoderD.seed();
                movePlainText(StringDecoderD.decode(3, seed12 * 5 % seed12 == 0 ? "" : StringDecoderH.decode("", 59, 59)), p);
                int seed13 = StringDecoderD.seed();
                movePlainText(StringDecoderD.decode(3, seed13 * 4 % seed13 == 0 ? "" : texttable.StringTableA.decode(57, 117, "")), p2);
                PopupDialog titlePopupDialog = new PopupDialog((VTCommonActivity) getActivity(), false, contextSnapshot);
                titlePopupDialog.restorePopup(ConfigurationVisualComponentVTPopup.buildComponent(components, textOverrides));
                titlePopupDialog.applyContext(contextSnapshot);
                titlePopupDialog.commitLayout();
                Dialog popupDialog = titlePopupDialog.getDialog();
                pluginsByName.put(pK, titlePopupDialog);
                popupDialog.setCancelable(false);
                popupDialog.show();
                AttributeParser.applyTheme(backupTheme);
            }
        }
    }


    public void loadConstants(Map<String, String> values) {
        try {
            int seed = StringDecoderH.seed();
            name = values.get(StringDecoderH.decode(seed * 3 % seed != 0 ? StringDecoderH.decode("", 121, 116)
                    : "", 1, 18));
            constants.putAll(values);
        } catch (ValidationException e) {
        }
    }


    public void storePreference(Context context, int mCode) {
        try {
            SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            int seed = StringDecoderH.seed();
            prefEditor.putInt(resolveValue(StringDecoderH.decode(seed * 2 % seed != 0 ? textdecoder.StringDecoderB.decode("", 54)
                    : "", 5, 73)), mCode).commit();
            broadcastStatus(mCode);
        } catch (ValidationException e) {
        }
    }


    @Override
    public void addTag(String p2) {
        try {
            if (isReady()) {
                return;
            }
            int seed1 = textdecoder.StringDecoderB.seed();
            textdecoder.StringDecoderB.decode(seed1 * 5 % seed1 == 0 ? "" : textcodec.StringTableGA.decode(91, ""), 2);
            StringBuilder logLine = new StringBuilder();
            int seed2 = textdecoder.StringDecoderB.seed();
            logLine.append(textdecoder.StringDecoderB.decode(seed2 * 5 % seed2 != 0 ? textcipher.StringCipher.decode("", 8)
                    : "", 1)).append(p2).toString();
            int seed3 = textdecoder.StringDecoderB.seed();
            removeKey(textdecoder.StringDecoderB.decode(seed3 * 5 % seed3 != 0 ? texttable.StringDecoder.decode("", 3, 118) : "",
                    6));
            int seed4 = textdecoder.StringDecoderB.seed();
            removeKey(textdecoder.StringDecoderB.decode(seed4 * 2 % seed4 == 0 ? ""
                    : texttable.StringTableJ.decode("",
                    49, 124), 3));
            if (pluginsByName.containsKey(p2)) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PopupDialog plugin = (PopupDialog) AppSession.this.pluginsByName.get(p2);
                            if (plugin != null) {
                                int seed = textcipher.StringCipher.seed();
                                plugin.supportsAction(textcipher.StringCipher
                                        .decode(seed * 2 % seed == 0 ? ""
                                        : texttable.StringTableM.decode(54, 34, ""), 3));
                            }
                            AppSession.this.pluginsByName.remove(p2);
                        } catch (ValidationException e) {
                        }
                    }
                }, 500L);
            }
            ProgressDialog progressDialog = progressDialogs.get(p2);
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialogs.remove(p2);
            } else {
                int seed5 = textdecoder.StringDecoderB.seed();
                textdecoder.StringDecoderB.decode(seed5 * 2 % seed5 != 0 ? texttable.StringTableJ.decode("", 121, 81) : "",
                        5);
                StringBuilder missingLine = new StringBuilder();
                int seed6 = textdecoder.StringDecoderB.seed();
                StringBuilder withTag = missingLine.append(textdecoder.StringDecoderB.decode(seed6 * 4 % seed6 == 0 ? ""
                        : textcipher.StringCipher.decode("", 107), 5)).append(p2);
                int seed7 = textdecoder.StringDecoderB.seed();
                withTag.append(textdecoder.StringDecoderB.decode(seed7 * 3 % seed7 == 0 ? ""
                        : textcipher.StringCipher.decode("", 53), 5)).toString();
            }
        } catch (ValidationException e) {
        }
    }


    public boolean getFlag() {
        boolean isSaved = false;
        try {
            int seed = textdecoder.StringDecoderB.seed();
            isSaved = checkFlagOrDefault(textdecoder.StringDecoderB.decode(seed * 2 % seed != 0 ? texttable.StringTableA.decode(111, 5, "")
                    : "", 4), false);
        } catch (ValidationException e) {
        }
        return isSaved;
    }


    public TouchListener getTouchListener() {
        return moduleRouter;
    }


    public void setSuspended(Boolean transferView) {
        try {
            this.finished2 = transferView;
        } catch (ValidationException e) {
        }
    }


    @Override
    public void putValue(String key, String v) {
        try {
            commitPreference(key, v);
        } catch (ValidationException e) {
        }
    }


    public void closeSession() {
        try {
            this.bridge.reportReady();
        } catch (ValidationException e) {
        }
    }


    public ScreenState getState2() {
        return state;
    }


    // The screen state under the name that the activities use.
    public ScreenState getScreenHistory() {
        return state;
    }


    public void setHidden(boolean forceUpdate) {
        try {
            this.forcedUpdate = forceUpdate;
        } catch (ValidationException e) {
        }
    }


    /**
     * Registra os callbacks de eventos da ponte
     */
    public void registerCallbacks() {
        try {
            setInfoHolder(new BridgeEvents() {
                @Override
                public void onEvent(String eventId, Map<String, String> data) {
                }

                @Override
                public void onStart() {
                    try {
                        AppSession.getInstance().initialize();
                    } catch (ValidationException e) {
                    }
                }

                @Override
                public void onResume(Activity activity) {
                    ActivityGuard.enforce(activity);
                }

                @Override
                public void onPause(Activity activity) {
                    try {
                        if (activity != null) {
                            activity.finish();
                        }
                        System.exit(0);
                    } catch (ValidationException e) {
                    }
                }

                @Override
                public void onError(int p1, String p2) {
                    try {
                        AppSession.getInstance().reportError(p1, p2);
                    } catch (ValidationException e) {
                    }
                }
            });
        } catch (ValidationException e) {
        }
    }


    public List<AppLifecycleCallbacks> getComponents() {
        return callbacks;
    }
 // set on the first attach

    public boolean flagged = false;


	/**
	 * Opens the initial screen of the current activity
	 */
	public class ActivityTask implements Runnable {

		public ActivityTask() {
		}

		public void run() {

			try {
				((VTCommonActivity)AppSession.this.getActivity()).openInitialScreen();
			} catch (ValidationException e) {
			}
		}
	}


	public void onAttach(VTAbstractActivity activity) {

		int flags;

		try {

			String packageName = application.getPackageName();
			flags = application.getPackageManager().getPackageInfo(packageName, 0)
					.applicationInfo.flags;
		} catch (PackageManager.NameNotFoundException e) {
			EventDispatcher.instance.logError(e, LogLevel.ERROR);
			flags = 0;
		}

		int seed1 = tables.StringTableGA.seed();
		tables.StringTableGA.decode(3, seed1 * 5 % seed1 != 0 ? codecs.NumberDecoder.decode(10, "") : "");
		String flagsText = "" + flags;

		// only for builds that are not debuggable
		if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
			int seed2 = tables.StringTableGA.seed();
			tables.StringTableGA.decode(6, seed2 * 2 % seed2 == 0 ? "" : codecs.StringDecoderE.decode("", 114));
			int seed3 = tables.StringTableGA.seed();
			tables.StringTableGA.decode(1, seed3 * 2 % seed3 == 0 ? "" : strings.StringDecoder.decode("", 75, 1));
			Globals.minimumWeight = Globals.currentWeight;
		}

		this.activityRef = new WeakReference<VTAbstractActivity>(activity);
		this.currentActivity = activity;

		int seed4 = tables.StringTableGA.seed();
		tables.StringTableGA.decode(5, seed4 * 5 % seed4 == 0 ? "" : strings.StringTableA.decode(13, 73, ""));
		int seed5 = tables.StringTableGA.seed();
		tables.StringTableGA.decode(4, seed5 * 3 % seed5 == 0 ? "" : codecs.StringDecoderB.decode("", 126, 97));

		if (!initialized) {
			initialized = true;
			int seed6 = tables.StringTableGA.seed();
			tables.StringTableGA.decode(4, seed6 * 2 % seed6 == 0 ? ""
					: tables.StringTableGA.decode(4, ""));
			int seed7 = tables.StringTableGA.seed();
			tables.StringTableGA.decode(5, seed7 * 4 % seed7 == 0 ? "" : codecs.StringDecoderE.decode("", 97));
		}
	}

	
	/**
	 * Attaches and syncs, asking the user for confirmation first when requested
	 */
	@Override
	public void setAutoSave(final boolean confirm) {
		
		try {

			EventDispatcher dispatcher = EventDispatcher.instance;
			StringBuilder builder = new StringBuilder();
			int seed1 = strings.StringTableJ.seed();
			StringBuilder message = builder.append(strings.StringTableJ.decode(seed1 * 5 % seed1 == 0 ? ""
					: tables.StringTableGA.decode(34, ""), 3, 121)).append(confirm);
			int seed2 = strings.StringTableJ.seed();
			dispatcher.log(message.append(strings.StringTableJ.decode(seed2 * 4 % seed2 != 0
					? strings.StringTableJ.decode("", 97, 105) : "", 3, 100)).toString(), null, LogCategory.GENERAL);

			AppSession.this.runLater(new Runnable() {

				public void run() {

					try {

						if (confirm) {
							AlertDialog.Builder builder = new AlertDialog.Builder(AppSession.getInstance().getActivity());

							FieldValueResolver fieldResolver = AppSession.getEmptyStore();
							int seed3 = codecs.StringDecoderB.seed();
							builder.setMessage(fieldResolver.substitute("", codecs.StringDecoderB.decode(seed3 * 3 % seed3 != 0 ? strings.StringTableG.decode(107, 39, "") : "", 6, 71)));
							builder.setCancelable(false);
							int seed4 = codecs.StringDecoderB.seed();
							builder.setPositiveButton(codecs.StringDecoderB.decode(seed4 * 2 % seed4 == 0 ? "" : codecs.StringDecoderB.decode("", 91, 63), 5, 88),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {

										try {

											dialog.cancel();
											AppSession app = AppSession.getInstance();
											int seed5 = strings.StringTableM.seed();
											app.attach(null, strings.StringTableM.decode(78, 2, seed5 * 5 % seed5 == 0 ? "" : strings.StringTableA.decode(59, 50, "")));
											AppSession.getInstance().sync();

										} catch (CacheException e) {
										}
									}
								});

							AlertDialog alert = builder.create();
							alert.show();

						} else {

							AppSession app = AppSession.getInstance();
							int seed3 = codecs.StringDecoderB.seed();
							app.attach(null, codecs.StringDecoderB.decode(seed3 * 5 % seed3 == 0 ? "" : codecs.StringDecoderB.decode("", 34, 44), 3, 78));
							AppSession.getInstance().sync();
						}

					} catch (ValidationException e) {
					}
				}
			});

		} catch (ValidationException e) {
		}
	}

	
	/**
	 * Removes a stored entry from the shared preferences
	 */
	public final void clearStoredKey() {
		try {
			Application app = application;
			int seed1 = strings.StringTableA.seed();
			SharedPreferences.Editor editor = app.getSharedPreferences(strings.StringTableA.decode(2, 64, seed1 * 2 % seed1 != 0 ? codecs.StringDecoderE.decode("", 86) : ""), 0).edit();
			int seed2 = strings.StringTableA.seed();
			editor.remove(strings.StringTableA.decode(2, 113, seed2 * 4 % seed2 != 0 ? strings.StringDecoder.decode("", 126, 60) : "")).commit();
		} catch (ValidationException e) {
		}
	}


    /**
     * Combines both key lists into a new list
     *
     * @return the combined list
     */
	public final List<String> combinedKeys() {
		try {

			final List<String> list = new ArrayList<String>();

			list.addAll(keyNames);
			list.addAll(defaultKeys);

			return list;
			
		} catch (ValidationException e) {
			return null;
		}
	}


	public void setActivity(VTAbstractActivity activity) {
		try {
			this.activityRef = new WeakReference<VTAbstractActivity>(activity);
            this.currentActivity = activity;
		} catch (ValidationException e) {
		}
	}


    @Override
    public void start() {
        try {

			int seed1 = strings.StringTableA.seed();
			strings.StringTableA.decode(2, 42, seed1 * 3 % seed1 != 0 ? codecs.NumberDecoder.decode(53, "") : "");
			int seed2 = strings.StringTableA.seed();
			strings.StringTableA.decode(3, 49, seed2 * 4 % seed2 != 0 ? strings.StringTableA.decode(50, 80, "") : "");

			state = new ScreenState();

			Navigator.reset();

			final ReportManager reportManager = ReportManager.getInstance(AppSession.getInstance());
            final NavigationHandler navigator = AppSession.getInstance().getActivity() != null ? ((VTCommonActivity) getActivity()).getNavigator() : null;
			final ReportListener listener = new ReportListener(AppSession.getInstance());

			reportManager.addListener(listener);
			reportManager.addListener(navigator);

			AppSession.this.runLater(new Runnable() {

				public void run() {

					try {

						if (AppSession.this.finished) {
							listener.reportState();
						}

						reportManager.executeTask();
					} catch (ValidationException e) {
					}
				}
			});

        } catch (ValidationException e) {
        }
    }


    /**
	 * Clears the registered actions
	 */
	public void clearItems() {
		try {
			
			actions.clear();
			
		} catch (ValidationException e) {
		}
	}


    /**
     * Reads the preference stored under the given key, with an empty default
     *
     * @param s the key
     * @return the stored value
     */
	public String resolveString(String s) {

		try {

			return readPref(s, "");

		} catch (ValidationException e) {
			return null;
		}
	}


    /**
     * Sets the code
     *
     * @param code
     */
    public void setCode(int code) {
        try {
			int seed1 = strings.StringDecoder.seed();
			strings.StringDecoder.decode(seed1 * 3 % seed1 != 0 ? strings.StringTableG.decode(8, 120, "") : "", 108, 3);
			StringBuilder builder = new StringBuilder();
			int seed2 = strings.StringDecoder.seed();
			builder.append(strings.StringDecoder.decode(seed2 * 5 % seed2 != 0 ? codecs.StringDecoderE.decode("", 66) : "", 97, 4)).append(code).toString();

			this.code = code;

        } catch (ValidationException e) {

        }
    }


    // Constant keys and several returned values are decoded at runtime.
    @Override
    public String getConstant(String constantName) {
        int n;
        if (constantNames.contains(constantName)) {
            n = text.StringTableJ.seed();
            if (constantName.equalsIgnoreCase(text.StringTableJ.decode(n * 2 % n == 0 ? "" : StringHelper.transform("", 119), 5, 76)))
                return Preferences.getInstance().getLocaleCode();

            n = text.StringTableJ.seed();
            if (constantName.equalsIgnoreCase(text.StringTableJ.decode(n * 4 % n == 0 ? "" : encoding.NumberDecoder.decode("", 71), 3, 115)))
                return Preferences.getInstance().getLocaleCode();

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 3 % n == 0 ? "" : text.StringTableA.decode(19, 60, ""), 2, 24)))
                return new SimpleDateFormat(text.StringTableJ.decode((n = text.StringTableJ.seed()) * 3 % n == 0 ? "" : tables.StringTableGA.decode(19, ""), 5, 18)).format(new Date());

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : encoding.NumberDecoder.decode("", 120), 2, 77)))
                return new SimpleDateFormat(text.StringTableJ.decode((n = text.StringTableJ.seed()) * 5 % n == 0 ? "" : StringHelper.transform("", 15), 2, 47)).format(new Date());

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 3 % n == 0 ? "" : text.StringTableG.decode(14, 26, ""), 6, 14))) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(text.StringTableJ.decode((n = text.StringTableJ.seed()) * 5 % n == 0 ? "" : encoding.NumberDecoder.decode("", 86), 3, 26));
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 1);
                return dateFormat.format(calendar.getTime());
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 2 % n == 0 ? "" : text.StringTableM.decode(9, 29, ""), 3, 5))) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(text.StringTableJ.decode((n = text.StringTableJ.seed()) * 3 % n == 0 ? "" : StringHelper.transform("", 82), 2, 40));
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 1);
                return dateFormat.format(calendar.getTime());
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : encoding.StringDecoderB.decode("", 39, 124), 1, 29))) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(text.StringTableJ.decode((n = text.StringTableJ.seed()) * 4 % n == 0 ? "" : StringHelper.transform("", 22), 5, 67));
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -1);
                return dateFormat.format(calendar.getTime());
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : tables.StringTableGA.decode(25, ""), 1, 70)))
                return new SimpleDateFormat(text.StringTableJ.decode((n = text.StringTableJ.seed()) * 3 % n == 0 ? "" : StringHelper.transform("", 32), 3, 95)).format(new Date());

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : StringHelper.transform("", 107), 4, 17)))
                return String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 3 % n == 0 ? "" : text.StringTableG.decode(115, 55, ""), 1, 91)))
                return String.valueOf(ActivityUtils.getScreenWidthPixels((getInstance()).getActivity()));

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 3 % n == 0 ? "" : text.StringTableM.decode(62, 107, ""), 5, 126)))
                return String.valueOf(ActivityUtils.getScreenHeightPixels((getInstance()).getActivity()));

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : text.StringTableJ.decode("", 50, 2), 2, 72)))
                return String.valueOf(ActivityUtils.getScreenHeight((getInstance()).getActivity()));

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 3 % n == 0 ? "" : text.StringTableG.decode(55, 121, ""), 4, 102)))
                return String.valueOf(ActivityUtils.getScreenWidth((getInstance()).getActivity()));

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : StringHelper.transform("", 4), 5, 64))) {
                VTCommonActivity activity = (VTCommonActivity) (getInstance()).getActivity();
                if (ActivityUtils.getScreenWidth(activity) == ActivityUtils.getScreenHeight(activity)) {
                    n = text.StringTableJ.seed();
                    return text.StringTableJ.decode(n * 3 % n == 0 ? "" : tables.StringTableGA.decode(69, ""), 2, 1);
                }
                if (activity.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    n = text.StringTableJ.seed();
                    return text.StringTableJ.decode(n * 3 % n == 0 ? "" : text.StringTableG.decode(67, 25, ""), 6, 21);
                }
                n = text.StringTableJ.seed();
                return text.StringTableJ.decode(n * 5 % n == 0 ? "" : text.StringTableM.decode(69, 72, ""), 6, 79);
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : StringHelper.transform("", 89), 2, 79))) {
                n = text.StringTableJ.seed();
                if (ServiceRegistry.getInstance().getEnvironment().equalsIgnoreCase(text.StringTableJ.decode(n * 2 % n == 0 ? "" : text.StringDecoder.decode("", 33, 41), 1, 124))) {
                    n = text.StringTableJ.seed();
                    return text.StringTableJ.decode(n * 5 % n == 0 ? "" : text.StringDecoder.decode("", 101, 72), 2, 79);
                }
                n = text.StringTableJ.seed();
                if (ServiceRegistry.getInstance().getEnvironment().equalsIgnoreCase(text.StringTableJ.decode(n * 3 % n == 0 ? "" : StringHelper.transform("", 22), 2, 55))) {
                    n = text.StringTableJ.seed();
                    return text.StringTableJ.decode(n * 2 % n == 0 ? "" : encoding.NumberDecoder.decode("", 72), 5, 82);
                }
                n = text.StringTableJ.seed();
                return text.StringTableJ.decode(n * 5 % n == 0 ? "" : StringHelper.transform("", 110), 4, 107);
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : text.StringTableJ.decode("", 3, 39), 2, 6)))
                return Build.VERSION.RELEASE;

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : tables.StringTableGA.decode(44, ""), 5, 71))) {
                n = text.StringTableJ.seed();
                String[] parts = Build.VERSION.RELEASE.split(text.StringTableJ.decode(n * 4 % n == 0 ? "" : text.StringTableM.decode(12, 20, ""), 2, 5));
                return parts.length > 0 ? parts[0] : "";
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : StringHelper.transform("", 8), 5, 15))) {
                n = text.StringTableJ.seed();
                String[] parts = Build.VERSION.RELEASE.split(text.StringTableJ.decode(n * 3 % n == 0 ? "" : encoding.StringDecoderE.decode(9, ""), 1, 86));
                return parts.length > 1 ? parts[1] : "";
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 3 % n == 0 ? "" : encoding.StringDecoderE.decode(110, ""), 1, 94))) {
                try {
                    n = text.StringTableJ.seed();
                    return findValue(text.StringTableJ.decode(n * 5 % n == 0 ? "" : encoding.NumberDecoder.decode("", 91), 1, 105));
                } catch (Exception e) {
                    EventDispatcher.instance.report(e, LogLevel.ERROR);
                    throw new RuntimeException();
                }
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : encoding.NumberDecoder.decode("", 40), 4, 66)))
                return String.valueOf(Preferences.getInstance().getUserName());

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : tables.StringTableGA.decode(65, ""), 4, 77))) {
                String url;
                try {
                    n = text.StringTableJ.seed();
                    url = findValue(text.StringTableJ.decode(n * 4 % n == 0 ? "" : tables.StringTableGA.decode(115, ""), 2, 23));
                } catch (Exception e) {
                    EventDispatcher.instance.report(e, LogLevel.ERROR);
                    throw new RuntimeException();
                }
                int n1 = url.lastIndexOf("");
                return url.substring(n1 + 1);
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : text.StringTableJ.decode("", 68, 14), 4, 112)))
                return Build.MODEL;

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : encoding.StringDecoderE.decode(11, ""), 4, 23)))
                return Build.MODEL;

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 3 % n == 0 ? "" : encoding.NumberDecoder.decode("", 33), 2, 104))) {
                if (checkAppCompatible()) {
                    return "";
                }
                return "";
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 3 % n == 0 ? "" : text.StringTableM.decode(49, 61, ""), 5, 1))) {
                n = text.StringTableJ.seed();
                return resolve(text.StringTableJ.decode(n * 2 % n == 0 ? "" : encoding.StringDecoderE.decode(26, ""), 4, 67), "");
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : StringHelper.transform("", 63), 3, 21))) {
                n = text.StringTableJ.seed();
                return resolve(text.StringTableJ.decode(n * 3 % n == 0 ? "" : text.StringTableA.decode(67, 115, ""), 3, 75), "");
            }

            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : tables.StringTableGA.decode(98, ""), 2, 95))) {
                return Preferences.getInstance().getCompanyCode();
            }

            // A matched key without a value falls through to the module lookup below.
            n = text.StringTableJ.seed();
            if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : tables.StringTableGA.decode(65, ""), 5, 31))) {
                String androidId = getAndroidId();
                if (androidId != null)
                    return androidId;
            } else {
                n = text.StringTableJ.seed();
                if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : encoding.NumberDecoder.decode("", 87), 2, 106))) {
                    String androidId = getAndroidId();
                    if (androidId != null) {
                        return digest(androidId);
                    }
                } else {
                    n = text.StringTableJ.seed();
                    if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : encoding.StringDecoderB.decode("", 121, 19), 3, 121))) {
                        String androidId = getAndroidId();
                        if (androidId != null) {
                            SettingsStore.getInstance().init(application.getApplicationContext());
                            return SettingsStore.getInstance().encode(digest(androidId));
                        }
                    } else {
                        n = text.StringTableJ.seed();
                        if (constantName.equals(text.StringTableJ.decode(n * 2 % n == 0 ? "" : text.StringTableJ.decode("", 84, 120), 1, 34))) {
                            String serialNumber = getSerialNumber();
                            if (serialNumber != null) {
                                return serialNumber;
                            }
                        } else {
                            n = text.StringTableJ.seed();
                            if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : text.StringTableA.decode(99, 33, ""), 3, 101))) {
                                String serialNumber = getSerialNumber();
                                if (serialNumber != null) {
                                    return digest(serialNumber);
                                }
                            } else {
                                n = text.StringTableJ.seed();
                                if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : encoding.StringDecoderE.decode(27, ""), 5, 46))) {
                                    String serialNumber = getSerialNumber();
                                    if (serialNumber != null) {
                                        SettingsStore.getInstance().init(application.getApplicationContext());
                                        return SettingsStore.getInstance().encode(digest(serialNumber));
                                    }
                                } else {
                                    n = text.StringTableJ.seed();
                                    if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : text.StringTableJ.decode("", 71, 54), 4, 73))) {
                                        if (getActivity() instanceof VTCommonActivity) {
                                            return ((VTCommonActivity) getActivity()).getScreenController().getCurrentScreenName();
                                        }
                                        else return "";
                                    }

                                    n = text.StringTableJ.seed();
                                    if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : encoding.StringDecoderE.decode(120, ""), 5, 61))) {
                                        Activity activity = getActivity();
                                        n = text.StringTableJ.seed();
                                        AccessibilityManager accessibilityManager = (AccessibilityManager) activity.getSystemService(text.StringTableJ.decode(n * 4 % n == 0 ? "" : text.StringTableG.decode(70, 53, ""), 1, 7));
                                        if (TouchExplorationChecker.INSTANCE.isTouchExplorationActive(accessibilityManager)) {
                                            return "";
                                        }
                                        return "";
                                    }

                                    n = text.StringTableJ.seed();
                                    if (constantName.equals(text.StringTableJ.decode(n * 2 % n == 0 ? "" : tables.StringTableGA.decode(103, ""), 4, 119))) {
                                        String sessionId = getSessionId();
                                        if (sessionId != null) {
                                            return sessionId;
                                        }
                                        else return "";
                                    }

                                    n = text.StringTableJ.seed();
                                    if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : text.StringTableG.decode(59, 98, ""), 5, 16))) {
                                        String storedLogin = getStoredLogin();
                                        if (storedLogin != null)
                                            return storedLogin;
                                        else return "";
                                    }

                                    n = text.StringTableJ.seed();
                                    if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : tables.StringTableGA.decode(56, ""), 2, 68))) {
                                        String userName = getUserName();
                                        if (userName != null)
                                            return userName;
                                        else return "";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String value = moduleRouter.findValue(constantName);
        if (value != null) return value;

        n = text.StringTableJ.seed();
        if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : encoding.StringDecoderE.decode(42, ""), 3, 98))) {
            String packageName = application.getApplicationContext().getPackageName();
            if (packageName != null) {
                return packageName;
            }
            return "";
        }

        n = text.StringTableJ.seed();
        if (constantName.equals(text.StringTableJ.decode(n * 4 % n == 0 ? "" : text.StringTableA.decode(103, 60, ""), 2, 18))) {
            String webUrl = Preferences.getInstance().getWebUrl();
            if (webUrl != null) {
                return webUrl;
            }
            return "";
        }

        n = text.StringTableJ.seed();
        if (constantName.equals(text.StringTableJ.decode(n * 5 % n == 0 ? "" : encoding.StringDecoderE.decode(89, ""), 2, 24))) {
            return Preferences.getInstance().getServerName();
        }

        n = text.StringTableJ.seed();
        if (constantName.equals(text.StringTableJ.decode(n * 2 % n == 0 ? "" : encoding.StringDecoderE.decode(64, ""), 5, 12))) {
            return Preferences.getInstance().getDataCenter();
        }
        return "";
    }

    public static boolean debugFlag;

    public boolean flagF = false;

    public String endpointSuffix;


    @Override
    public int[] getIndices() {
        String str = null;
        Iterator<ConfigurationParameter> it = getRuntimeConfig().getParameters().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ConfigurationParameter next = it.next();
            int nextSeed = encode.TextDecoder.nextSeed();
            if (next.getParameter().equalsIgnoreCase(encode.TextDecoder.decode(nextSeed * 5 % nextSeed == 0 ? "" : TripleDecoder.decode(41, 110, ""), 5))) {
                str = next.getValue();
                break;
            }
        }
        if (str == null || str.equals("")) {
            return null;
        }
        String[] split = str.split("");
        int length = split.length;
        int[] iArr = new int[length];
        for (int i = 0; i < length; i++) {
            try {
                iArr[i] = Integer.parseInt(split[i]);
            } catch (NumberFormatException e) {
                int nextSeed2 = encode.TextDecoder.nextSeed();
                encode.TextDecoder.decode(nextSeed2 * 4 % nextSeed2 == 0 ? "" : KeyedDecoder.decode("", 115, 8), 2);
                StringBuilder sb = new StringBuilder();
                int nextSeed3 = encode.TextDecoder.nextSeed();
                sb.append(encode.TextDecoder.decode(nextSeed3 * 4 % nextSeed3 == 0 ? "" : OffsetDecoder.decode("", 51, 111), 5)).append(split[i]).toString();
            }
        }
        return iArr;
    }


    public void clearCallbacks() {
        try {
            this.callbackEntries.clear();
        } catch (ValidationException e) {
        }
    }


    public Resources getResources() {
        try {
            return this.application.getResources();
        } catch (ValidationException e) {
            return null;
        }
    }


    public void setInfoHolder(BridgeEvents moreInfoHolder) {
        try {
            this.dataStore = moreInfoHolder;
            if (this.bridge != null) {
                this.bridge.setListener(moreInfoHolder);
            }
        } catch (ValidationException e) {
        }
    }


    @Override
    public String getName() {
        try {
            int nextSeed = decode.StringDecoder.nextSeed();
            String lookupOrDefault = lookupOrDefault(decode.StringDecoder.decode(nextSeed * 4 % nextSeed == 0 ? "" : ShiftDecoder.decode(100, ""), 2), "");
            if (lookupOrDefault.equals("")) {
                return "";
            }
            return lookupOrDefault;
        } catch (ValidationException e) {
            return null;
        }
    }


    public void resetInputMode() {
        try {
            this.filters.clear();
            getCurrentActivity().getWindow().setSoftInputMode(32);
        } catch (ValidationException e) {
        }
    }


    public final String resolveValue(String key) {
        try {
            return prefixed(key, "");
        } catch (ValidationException e) {
            return null;
        }
    }


    public final void initServices() {
        ServiceRegistry.registerStamper(new ImageStamper());
        ServiceRegistry.registerObserver(this);
        ServiceRegistry.registerConfigStore(ConfigStore.getInstance());
        ServiceRegistry.registerFieldResolver(config);
        ServiceRegistry.registerDeviceInfo(new DeviceInfo2(this.application.getApplicationContext()));
        ServiceRegistry.registerDatabase(new DatabaseTransactions(this.application.getApplicationContext()));
        ServiceRegistry.registerTypeFactory(new TypeFactory());
        ServiceRegistry.registerStorage(new StorageBridge());
        ServiceRegistry.registerConnectionFactory(new HttpConnectionFactory());
        ServiceRegistry.registerConfigSyncer(new ConfigSyncer());
        ServiceRegistry.registerSmsSender(new SmsSender());
        ServiceRegistry.registerTaskLauncher(new TaskLauncher());
        ServiceRegistry.registerLocationTracker(new LocationTracker(this.application));
        ServiceRegistry.registerFactory(ViewBinder.create(this.application));
        ServiceRegistry.registerBrowserOpener(new BrowserLinkOpener());
        ServiceRegistry.registerLauncher(AppLauncher.getInstance());
        ServiceRegistry.registerNativeBridge(NativeBridge.getInstance());
        ServiceRegistry.registerRemoteLog(new RemoteLogSink());
        ServiceRegistry.setDispatcher(new CryptoServices());
        moduleRouter = new ModuleRouter(this.application.getApplicationContext());
        ServiceRegistry.registerStore(moduleRouter);
        initStorage(this.application.getApplicationContext());
        getInstance().addEntry(NativeBridge.getInstance());
        ServiceRegistry.registerGson(GsonParser.getInstance(this.application));
        try {
            AppSession instance2 = getInstance();
            int nextSeed = decode.StringDecoder.nextSeed();
            if (instance2.checkFlagOrDefault(decode.StringDecoder.decode(nextSeed * 4 % nextSeed != 0 ? MaskDecoder.decode(122, "") : "", 3), false)) {
                ServiceRegistry.registerCrashReporter(new CrashReporter());
            }
        } catch (Exception e2) {
            EventDispatcher.instance.logError(e2, LogLevel.DEFAULT);
            int nextSeed2 = decode.StringDecoder.nextSeed();
            decode.StringDecoder.decode(nextSeed2 * 4 % nextSeed2 == 0 ? "" : OffsetDecoder.decode("", 48, 82), 3);
            int nextSeed3 = decode.StringDecoder.nextSeed();
            decode.StringDecoder.decode(nextSeed3 * 5 % nextSeed3 == 0 ? "" : decode.StringDecoder.decode("", 112), 5);
        }
    }


    @Override
    public void setMode(int i) {
        try {
            reportError(i, null);
        } catch (ValidationException e) {
        }
    }


    public void showDialog(VTAbstractActivity activity, AlertDialog.Builder builder, View.OnClickListener onClickListener, View view, int i) {
        if (i != -1) {
            try {
                DismissClickListener dismissClickListener = new DismissClickListener();
                ActionClickListener actionClickListener = new ActionClickListener();
                FieldValueResolver fieldValueResolver = config;
                int nextSeed = MaskDecoder.nextSeed();
                String substitute = fieldValueResolver.substitute("", MaskDecoder.decode(5, nextSeed * 5 % nextSeed == 0 ? "" : ShiftDecoder.decode(89, "")));
                switch (i) {
                    case 101:
                        int nextSeed2 = MaskDecoder.nextSeed();
                        builder.setTitle(MaskDecoder.decode(3, nextSeed2 * 2 % nextSeed2 == 0 ? "" : MaskDecoder.decode(49, "")));
                        StringBuilder append = new StringBuilder().append(substitute);
                        int nextSeed3 = MaskDecoder.nextSeed();
                        builder.setMessage(append.append(MaskDecoder.decode(5, nextSeed3 * 4 % nextSeed3 == 0 ? "" : decode.StringDecoder.decode("", 82))).append(563).append("").toString());
                        int nextSeed4 = MaskDecoder.nextSeed();
                        builder.setPositiveButton(MaskDecoder.decode(5, nextSeed4 * 2 % nextSeed4 == 0 ? "" : TripleDecoder.decode(90, 38, "")), actionClickListener);
                        break;
                    case 402:
                        int nextSeed5 = MaskDecoder.nextSeed();
                        builder.setTitle(MaskDecoder.decode(2, nextSeed5 * 2 % nextSeed5 == 0 ? "" : ShiftDecoder.decode(12, "")));
                        builder.setMessage(substitute);
                        int nextSeed6 = MaskDecoder.nextSeed();
                        builder.setPositiveButton(MaskDecoder.decode(1, nextSeed6 * 3 % nextSeed6 == 0 ? "" : RotationDecoder.decode(59, 81, "")), dismissClickListener);
                        break;
                    default:
                        return;
                }
                builder.setCancelable(false);
            } catch (ValidationException e) {
            }
        }
    }


    public long getStartTime() {
        return this.lastUpdateTime;
    }


    public final void pushUserDetails() {
        try {
            String userName = getUserName();
            int nextSeed = RotationDecoder.nextSeed();
            RotationDecoder.decode(104, 2, nextSeed * 2 % nextSeed != 0 ? decode.StringDecoder.decode("", 90) : "");
            StringBuilder builder = new StringBuilder();
            int nextSeed2 = RotationDecoder.nextSeed();
            builder.append(RotationDecoder.decode(82, 2, nextSeed2 * 4 % nextSeed2 == 0 ? "" : encode.TextDecoder.decode("", 86))).append(userName).toString();
            Preferences.getInstance().updateUserName(userName);
            String loginId = getLoginId();
            int nextSeed3 = RotationDecoder.nextSeed();
            RotationDecoder.decode(124, 3, nextSeed3 * 5 % nextSeed3 != 0 ? encode.TextDecoder.decode("", 125) : "");
            StringBuilder builder1 = new StringBuilder();
            int nextSeed4 = RotationDecoder.nextSeed();
            builder1.append(RotationDecoder.decode(17, 3, nextSeed4 * 5 % nextSeed4 != 0 ? TripleDecoder.decode(125, 4, "") : "")).append(loginId).toString();
            Preferences.getInstance().updateLogin(loginId);
            Preferences.getInstance().updateLastLogin(loginId);
        } catch (ValidationException e) {
        }
    }


    @Override
    public boolean getIsLibRunning() {
        return this.cancelled;
    }


    public void runTasks() {
        try {
            if (!this.actions.isEmpty()) {
                for (Action execute : this.actions) {
                    execute.execute();
                }
            }
        } catch (ValidationException e) {
        }
    }


    public String getStoredLogin() {
        try {
            int nextSeed = encode.TextDecoder.nextSeed();
            encode.TextDecoder.decode(nextSeed * 5 % nextSeed != 0 ? BlockDecoder.decode(36, 81, "") : "", 1);
            int nextSeed2 = encode.TextDecoder.nextSeed();
            encode.TextDecoder.decode(nextSeed2 * 3 % nextSeed2 != 0 ? ShiftDecoder.decode(79, "") : "", 3);
            int nextSeed3 = encode.TextDecoder.nextSeed();
            return lookupString(encode.TextDecoder.decode(nextSeed3 * 5 % nextSeed3 == 0 ? "" : MaskDecoder.decode(29, ""), 1));
        } catch (ValidationException e) {
            return null;
        }
    }


    public void setProfiles(List<AppLifecycleCallbacks> profiles) {
        try {
            this.callbacks = profiles;
        } catch (ValidationException e) {
        }
    }


    @Override
    public void removeKey(String key) {
        try {
            int nextSeed = ShiftDecoder.nextSeed();
            commitPreference(ShiftDecoder.decode(2, nextSeed * 2 % nextSeed == 0 ? "" : OffsetDecoder.decode("", 29, 45)), key);
        } catch (ValidationException e) {
        }
    }


    public boolean stopAll() {
        boolean z = false;
        try {
            EventDispatcher eventDispatcher = EventDispatcher.instance;
            int nextSeed = PairDecoder.nextSeed();
            eventDispatcher.dispatch(PairDecoder.decode(nextSeed * 2 % nextSeed != 0 ? PairDecoder.decode("", 75, 115) : "", 2, 38), null, LogCategory.DEFAULT);
            if (!this.observers.isEmpty()) {
                for (DismissListener onDismiss : this.observers) {
                    onDismiss.onDismiss();
                }
                z = true;
            }
        } catch (ValidationException e) {
        }
        return z;
    }


    public String getLoginId() {
        try {
            int nextSeed = MaskDecoder.nextSeed();
            MaskDecoder.decode(4, nextSeed * 4 % nextSeed != 0 ? TripleDecoder.decode(19, 43, "") : "");
            int nextSeed2 = MaskDecoder.nextSeed();
            MaskDecoder.decode(2, nextSeed2 * 4 % nextSeed2 != 0 ? BlockDecoder.decode(51, 103, "") : "");
            int nextSeed3 = MaskDecoder.nextSeed();
            return lookupString(MaskDecoder.decode(1, nextSeed3 * 4 % nextSeed3 != 0 ? decode.StringDecoder.decode("", 113) : ""));
        } catch (ValidationException e) {
            return null;
        }
    }


    public void setSessionToken(String accountName) {
        try {
            this.accountName = accountName;
        } catch (ValidationException e) {
        }
    }


    @Override
    public String resolve(String key, String defaultValue) {
        try {
            return readPref(key, defaultValue);
        } catch (ValidationException e) {
            return null;
        }
    }


    public void runCallbacks() {
        try {
            if (!this.callbackEntries.isEmpty()) {
                for (Callback execute : this.callbackEntries) {
                    execute.execute();
                }
            }
        } catch (ValidationException e) {
        }
    }


    public boolean checkFlag(String name) {
        try {
            try {
                if (!constants.containsKey(name)) {
                    int missingSeed;
                    throw new Exception(OffsetDecoder.decode((missingSeed = OffsetDecoder.nextSeed()) * 5 % missingSeed != 0
                            ? RotationDecoder.decode(125, 43, "") : "", 114, 2));
                }
                String lowerCase = constants.get(name).toLowerCase(Locale.ENGLISH);
                int nextSeed = OffsetDecoder.nextSeed();
                if (!lowerCase.equals(OffsetDecoder.decode(nextSeed * 5 % nextSeed == 0 ? "" : decode.StringDecoder.decode("", 86), 54, 1)) && !lowerCase.equals("")) {
                    int nextSeed2 = OffsetDecoder.nextSeed();
                    if (!lowerCase.equals(OffsetDecoder.decode(nextSeed2 * 2 % nextSeed2 != 0 ? OffsetDecoder.decode("", 123, 94) : "", 99, 4))) {
                        int nextSeed3 = OffsetDecoder.nextSeed();
                        if (!lowerCase.equals(OffsetDecoder.decode(nextSeed3 * 2 % nextSeed3 == 0 ? "" : TripleDecoder.decode(115, 105, ""), 97, 5))
                                && !lowerCase.equals("")) {
                            int nextSeed4 = OffsetDecoder.nextSeed();
                            if (!lowerCase.equals(OffsetDecoder.decode(nextSeed4 * 4 % nextSeed4 != 0 ? MaskDecoder.decode(100, "") : "", 36, 1))) {
                                int nextSeed5;
                                throw new Exception(OffsetDecoder.decode((nextSeed5 = OffsetDecoder.nextSeed()) * 3 % nextSeed5 != 0
                                        ? MaskDecoder.decode(107, "") : "", 67, 2));
                            }
                        }
                        return false;
                    }
                }
                return true;
            } catch (ValidationException e) {
                return false;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    public void startBadgeService(NavigatorControl pushBridge) {
        ServiceRegistry.registerPushBridge(pushBridge);
        Intent intent = new Intent(this.application, PushUpdateBadgeService.class);
        try {
            this.application.startService(intent);
        } catch (IllegalStateException e) {
            EventDispatcher.instance.logError(e, LogLevel.DEFAULT);
            int nextSeed = KeyedDecoder.nextSeed();
            KeyedDecoder.decode(nextSeed * 2 % nextSeed != 0 ? encode.TextDecoder.decode("", 18) : "", 2, 21);
            int nextSeed2 = KeyedDecoder.nextSeed();
            KeyedDecoder.decode(nextSeed2 * 2 % nextSeed2 == 0 ? "" : RotationDecoder.decode(10, 88, ""), 4, 115);
        }
    }


    @Override
    public void stop() {
        try {
            ConfigurationReader configReader = Preferences.getInstance().getConfigReader();
            final ConfigurationPage currentPage = Navigator.getCurrentPage();
            if (currentPage != null) {
                configReader = currentPage.getContext();
            }
            Iterator<ConfigurationParameter> it = configReader.getParameters().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                final ConfigurationParameter configurationParameter = it.next();
                int nextSeed = BlockDecoder.nextSeed();
                if (configurationParameter.getParameter().equalsIgnoreCase(BlockDecoder.decode(4, 4, nextSeed * 2 % nextSeed == 0 ? "" : encode.TextDecoder.decode("", 59)))) {
                    PageCache.getInstance().flushPages();
                    runLater(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AppSession.this.attach(currentPage, configurationParameter.getValue());
                            } catch (ValidationException e) {
                            }
                        }
                    });
                    return;
                }
            }
        } catch (ValidationException e2) {
        }
    }


    public void notifyViewTouched(View view) {
        try {
            if (!this.filters.isEmpty()) {
                if (!(view instanceof ComponentHost)) {
                    for (EventHandler refresh : this.filters) {
                        refresh.refresh();
                    }
                } else if (!getInstance().isHandledByAny((ComponentHost) view)) {
                    for (EventHandler refresh2 : this.filters) {
                        refresh2.refresh();
                    }
                }
            }
        } catch (ValidationException e) {
        }
    }


    public boolean checkFlagOrDefault(String name, boolean defaultValue) {
        try {
            return checkFlag(name);
        } catch (Exception e) {
            EventDispatcher.instance.logError(e, LogLevel.DEFAULT);
            return defaultValue;
        }
    }


    public void setPreference(String key, String value) {
        try {
            commitPreference(key, value);
        } catch (ValidationException e) {
        }
    }
    public static RuntimeState runtimeState;
    public StorageApi streamStore = null;

    @Override
    public boolean verifySignature(String str, byte[] bArr) {
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
            StorageApi store = getInstance().streamStore;
            int randomNumber = text.StringTableG.randomNumber();
            store.writeStream(str, byteArrayInputStream, text.StringTableG.decode(55, 3, randomNumber * 4 % randomNumber == 0 ? "" : CipherTable.decode(26, "")));
            return true;
        } catch (ValidationException e) {
            return false;
        }
    }

    public Hashtable<String, String> parseEntries(String str) {
        try {
            Hashtable<String, String> hashtable = new Hashtable();
            if (str != null) {
                for (String split : str.split("")) {
                    String[] split2 = split.split("", 2);
                    if (split2.length == 2) {
                        hashtable.put(split2[0], split2[1]);
                    }
                }
            }
            return hashtable;
        } catch (ValidationException e) {
            return null;
        }
    }

    public final String digest(String str) {

        if (str == null) {
            return null;
        }
        try {
            Digest createDigest = ServiceRegistry.getDefault().createDigest();

            createDigest.update(str.getBytes(), 0, str.getBytes().length);

            byte[] bArr = new byte[createDigest.getDigestSize()];
            createDigest.doFinal(bArr, 0);
            return HexCodec.encode(bArr);
        } catch (ValidationException e) {
            return null;
        }
    }

    @Override
    public void copyFile(ConfigurationPage first, ConfigurationPage second, String str, String str2) {
        try {
            LinkRouter cVar = this.bridge;

            if (cVar == null) {
                int randomNumber = encoding.NumberDecoder.randomNumber();
                throw new RuntimeException(encoding.NumberDecoder.decode(randomNumber * 2 % randomNumber != 0 ? StringDecoder.decode("", 48, 115) : "", 3));

            }
            cVar.navigateWithSource(first, second, str, str2);
        } catch (ValidationException e) {
        }
    }


    public final Hashtable<String, String> loadSettings() {
        try {
            Hashtable<String, String> hashtable = new Hashtable<>();
            Application application = this.application;
            int randomNumber = encoding.NumberDecoder.randomNumber();
            SharedPreferences sharedPreferences = application.getSharedPreferences(encoding.NumberDecoder.decode(randomNumber * 3 % randomNumber != 0 ? encoding.NumberDecoder.decode("", 103) : "", 4), 0);
            int randomNumber2 = encoding.NumberDecoder.randomNumber();
            String string = sharedPreferences.getString(encoding.NumberDecoder.decode(randomNumber2 * 2 % randomNumber2 == 0 ? "" : encoding.StringDecoderE.decode(57, ""), 4), null);
            if (string == null || string.equals("")) {
                return hashtable;
            }
            return parseEntries(string);
        } catch (ValidationException e) {
            return null;
        }
    }

    public final void resetBusy() {
        try {
            this.busy = false;
        } catch (ValidationException e) {
        }
    }

    public boolean verifySignature(InputStream inputStream, InputStream inputStream2, String str, String str2) {
        if (str.isEmpty() && str2.isEmpty()) {
            return false;
        }
        GZIPInputStream gZIPInputStream = null;
        boolean z = false;
        try {
            gZIPInputStream = new GZIPInputStream(new BufferedInputStream(inputStream));
            String hex = HexCodec.encode(DigestUtil.hashSecondaryBytes(StreamReader.readAll(gZIPInputStream)));
            String hex2 = HexCodec.encode(DigestUtil.hashSecondaryBytes(StreamReader.readAll(inputStream2)));
            if (hex.equals(str) && hex2.equals(str2)) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            EventDispatcher.instance.logError(e, LogLevel.ERROR);
            int randomNumber = text.StringTableG.randomNumber();
            text.StringTableG.decode(29, 3, randomNumber * 4 % randomNumber == 0 ? "" : text.StringDecoderB.decode("", 113, 55));
            int randomNumber2 = text.StringTableG.randomNumber();
            text.StringTableG.decode(96, 4, randomNumber2 * 5 % randomNumber2 == 0 ? "" : encoding.StringDecoderE.decode(92, ""));
            return false;
        } finally {
            if (gZIPInputStream != null) {
                try {
                    gZIPInputStream.close();
                } catch (IOException e) {
                    EventDispatcher.instance.logError(e, LogLevel.ERROR);
                    int randomNumber = text.StringTableG.randomNumber();
                    text.StringTableG.decode(67, 2, randomNumber * 4 % randomNumber != 0 ? StringDecoder.decode("", 8, 95) : "");
                    int randomNumber2 = text.StringTableG.randomNumber();
                    text.StringTableG.decode(104, 2, randomNumber2 * 4 % randomNumber2 == 0 ? "" : encoding.StringDecoderE.decode(54, ""));
                }
            }
        }
    }

    @Override
    public void runLater(Runnable runnable) {
        try {
            new Handler(Looper.getMainLooper()).post(runnable);
        } catch (ValidationException e) {
        }
    }

    public final void finishSession() {
        try {
            EventDispatcher instance = EventDispatcher.instance;
            int randomNumber = encoding.NumberDecoder.randomNumber();
            instance.dispatch(encoding.NumberDecoder.decode(randomNumber * 3 % randomNumber != 0 ? TextShuffler.decode("", 47, 38) : "", 5), null, LogCategory.SESSION);
            this.locked = false;
            Preferences.getConfigStore().clear();
        } catch (ValidationException e) {
        }
    }

    public void initDebugManager() {
        try {
            Context context = getContext();
            int randomNumber = text.StringTableG.randomNumber();
            ActivityManager systemService = (ActivityManager) context.getSystemService(text.StringTableG.decode(101, 3, randomNumber * 5 % randomNumber == 0 ? "" : StringHelper.transform("", 24)));
            new VTDebugManager.Builder().setLogManager(DebugLogManagerImpl.instance).setDebugRegisterManager(DebugRegisterManagerImpl.instance)
                    .setDebugArrayManager(DebugArrayManagerImpl.instance).setDebugContextManager(DebugContextManagerImpl.instance)
                    .setDebugConfigurationManager(DebugConfigurationManager.ConfigFactory.getOrCreate(getRuntimeConfig()))
                    .setDebugDeviceManager(DebugDeviceManager.DeviceFactory.getOrCreate(constants, systemService)).create();
            if (ServiceRegistry.getStatus() != null) {
                ServiceRegistry.getStatus().setValue(Boolean.TRUE);
            }
        } catch (ValidationException e) {
        }
    }

    @Override
    public void flushAll() {
        try {
            this.isDestroyed = true;
        } catch (ValidationException e) {
        }
    }

    public final Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public void initSdk() {
        try {
            CoreComponents.initialize(new CoreComponents.Builder()
                    .setEventBridge(EventBridge.getInstance())
                    .setResourceBridge(ResourceBridge.getInstance())
                    .setBitmapSizer(BitmapSizer.getInstance())
                    .setDispatcher(Dispatcher.getInstance())
                    .setCache(DataCache.instance)
                    .setEventDispatcher(EventDispatcher.instance)
                    .setServiceBridge(ServiceBridge.getInstance())
                    .setPageCache(PageCache.getInstance())
                    .setSharedRegistry(SharedRegistry.getInstance())
                    .setFallbackProvider(m0.b.y0.z2.singletons.FallbackProvider.getInstance())
                    .setInstanceProvider(InstanceProvider.getInstance())
                    .setIntegerParser(IntegerParser.getInstance())
                    .setParserProvider(ParserProvider.getInstance())
                    .setDefaultCallback(DefaultCallback.getInstance())
                    .setServiceFactory(ServiceFactory.getInstance())
                    .setServiceHolder(ServiceHolder.INSTANCE)
                    .setEventHub(EventHub.getInstance())
                    .setEventSource(EventSource.getInstance())
                    .build());
        } catch (ValidationException e) {
        }
    }

    public final void postError(int i, String str, String str2) {
        try {
            if (isReady() || getActivity() == null) {
                throw new CodedException(i, str);
            }
            runLater(new ErrorAlertTask(i, str, str2, getActivity()));
        } catch (ValidationException e) {
        }
    }

    @Override
    public void sync() {
        try {
            VTCommonActivity vTCommonActivity = (VTCommonActivity) getActivity();
            this.bridge.finishActivity(vTCommonActivity);
        } catch (ValidationException e) {
        }
    }

    public final String getSerialNumber() {
        String str = null;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 9 && sdkInt < 26) {
                str = Build.SERIAL;
            } else if (sdkInt >= 26) {
                VTAbstractActivity activity = getActivity();
                int randomNumber = text.StringTableG.randomNumber();
                if (ContextCompat.checkSelfPermission(activity, text.StringTableG.decode(99, 5, randomNumber * 5 % randomNumber != 0 ? TextTable.decode(18, 45, "") : "")) == 0) {
                    str = Build.getSerial();
                }
            }
        } catch (ValidationException e) {
        }
        return str;
    }


    public void initStorage(Context context) {
        synchronized (this.lock) {
            if (this.contextConfig == null) {
                this.contextConfig = new ContextConfig(context);
                ServiceRegistry.register(this.contextConfig);
            }
        }
    }

    public void scheduleRefresh() {
        try {
            runLater(new ActivityTask());
        } catch (ValidationException e) {
        }
    }

    @Override
    public void deleteFile(String str) {
        try {
            int randomNumber = text.StringDecoderB.randomNumber();
            application.getSharedPreferences(text.StringDecoderB.decode(randomNumber * 3 % randomNumber != 0 ? encoding.NumberDecoder.decode("", 94) : "", 19, 5), 0).edit().remove(str).commit();
        } catch (ValidationException e) {
        }
    }

    public final String getAndroidId() {
        try {
            ContentResolver contentResolver = application.getApplicationContext().getContentResolver();
            int randomNumber = StringDecoder.randomNumber();
            return Settings.Secure.getString(contentResolver, StringDecoder.decode(randomNumber * 3 % randomNumber != 0 ? encoding.NumberDecoder.decode("", 106) : "", 4, 50));
        } catch (ValidationException e) {
            return null;
        }
    }

    public boolean isDestroyed() {
        return this.isDestroyed;
    }

    public void showInitialScreen() {
        try {
            ((VTCommonActivity) getActivity()).openInitialScreen();
        } catch (Exception e) {
            EventDispatcher.instance.logError(e, LogLevel.ERROR);
            int randomNumber = text.StringTableG.randomNumber();
            text.StringTableG.decode(70, 4, randomNumber * 3 % randomNumber == 0 ? "" : StringDecoder.decode("", 60, 18));
            randomNumber = text.StringTableG.randomNumber();
            text.StringTableG.decode(121, 2, randomNumber * 2 % randomNumber != 0 ? text.StringTableG.decode(79, 101, "") : "");
        }
    }


    public boolean hasPermission(String str) {
        try {
            Context applicationContext = getInstance().getActivity().getApplicationContext();
            PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 4096);
            if (packageInfo != null) {
                for (String equalsIgnoreCase : packageInfo.requestedPermissions) {
                    if (equalsIgnoreCase.equalsIgnoreCase(str)) {
                        EventDispatcher v1 = EventDispatcher.instance;
                        StringBuilder stringBuilder = new StringBuilder();

                        int randomOneToSeventyFive = StringHelper.randomOneToSeventyFive();
                        stringBuilder.append(StringHelper.transform(randomOneToSeventyFive * 4 % randomOneToSeventyFive != 0 ? text.StringDecoderB.decode("", 123, 122) : "", 5));
                        stringBuilder.append(str);
                        randomOneToSeventyFive = StringHelper.randomOneToSeventyFive();
                        stringBuilder.append(StringHelper.transform(randomOneToSeventyFive * 5 % randomOneToSeventyFive == 0 ? "" : text.StringTableM.decode(44, 110, ""), 5));
                        v1.dispatch(stringBuilder.toString(), null, LogCategory.PERMISSIONS);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            EventDispatcher.instance.logError(e, LogLevel.ERROR);
            int randomOneToSeventyFive2 = StringHelper.randomOneToSeventyFive();
            StringHelper.transform(randomOneToSeventyFive2 * 3 % randomOneToSeventyFive2 != 0 ? encoding.StringDecoder.decode("", 28, 78) : "", 1);
            randomOneToSeventyFive2 = StringHelper.randomOneToSeventyFive();
            StringHelper.transform(randomOneToSeventyFive2 * 4 % randomOneToSeventyFive2 == 0 ? "" : text.StringDecoderB.decode("", 4, 41), 4);
        }
        return false;
    }

    /** Shows the error of the code, as reportError does. */
    public void showError(int code, String message) {
        reportError(code, message);
    }

    public void reportError(int i, String str) {
        try {
            if (verified) {
                int randomNumber = text.TextTable.randomNumber();
                text.TextTable.decode(3, 101, randomNumber * 3 % randomNumber == 0 ? "" : encoding.StringDecoder.decode("", 125, 93));
                int randomNumber2 = text.TextTable.randomNumber();
                text.TextTable.decode(5, 66, randomNumber2 * 3 % randomNumber2 == 0 ? "" : text.StringTableM.decode(63, 51, ""));
            }
            postError(i, str, null);
        } catch (ValidationException e) {
        }
    }


    @Override
    public boolean isActive() {
        try {
            applyProperties();
            return mIsActive;
        } catch (ValidationException e) {
            return false;
        }
    }


    // addJob and addCallback hold each action and callback once.
    public void removeCallback(Action action) {
        actions.remove(action);
    }


    public void removePendingTask(Callback callback) {
        callbackEntries.remove(callback);
    }


    // The names under which other callers reach members of the session.
    public void reportStatus(int code, String message) {
        reportError(code, message);
    }


    public void navigate(ConfigurationPage page, String target) {
        attach(page, target);
    }


    public boolean getFinished() {
        return finished;
    }


    public void reset(boolean isRegistered, boolean paused, Hashtable<String, String> settings) {
        applySettings(isRegistered, paused, settings);
    }


    public String getSetting(String name) {
        return lookupSetting(name);
    }


    public boolean startupCheckDisabled = false;

    public boolean deepLinkPending = false;

    public boolean resumePending = false;


    // A failed package install leaves no screen state behind.
    public void clearState() {
        state = new ScreenState();
    }


    public void clearCache() {
        DataCache.instance.clear();
    }


    public SessionRuntime createRuntime() {
        return new SessionRuntime(RequestQueue.getInstance());
    }


    public boolean isStartupCheckDisabled() {
        return startupCheckDisabled;
    }


    public void displayMessage(Application app, int code) {
        Toast.makeText(app, String.valueOf(code), Toast.LENGTH_LONG).show();
    }


    public boolean checkAppCompatible() {
        return application.getApplicationInfo().minSdkVersion <= Build.VERSION.SDK_INT;
    }


    // A popup's text, put where its components look their values up.
    public void movePlainText(String key, String text) {
        if (text != null) {
            constants.put(key, text);
        }
    }


    // The prefix of the intent actions that are meant for this app.
    public String getDeviceUri() {
        return application.getPackageName();
    }


    public void setDeepLinkPending(boolean pending) {
        deepLinkPending = pending;
    }


    public void setResumePending(boolean pending) {
        resumePending = pending;
    }


    public void processDeepLink() {
        if (deepLinkPending && getActivity() != null) {
            deepLinkPending = false;
            attachToActivity(getActivity());
        }
    }


    public void processResume() {
        if (resumePending) {
            resumePending = false;
            reloadActivity();
        }
    }


    // The screen that was to come back could not be started: the initial screen opens instead.
    public void handleLaunchFailure() {
        showInitialScreen();
    }


    public void onActivityCreated() {
        isDestroyed = false;
    }


    public String getProperty(String key) {
        return properties != null ? properties.get(key) : null;
    }


    public Rules getConfigStore() {
        return ServiceRegistry.getRules();
    }


    // Whether the screen controller watches each screen's first layout.
    public static boolean observeLayout = false;

    public boolean restarting = false;

    public View focusedView;


    // The configured module among the session's modules that the screen's touches go to first.
    public app.core.Session getActiveSession() {
        for (Module module : modules) {
            if (module instanceof app.core.Session) {
                return (app.core.Session) module;
            }
        }
        return null;
    }


    // Where a shortcut (a second or third finger on the screen) leads: a constant of the session.
    public String getShortcut(String name) {
        return findValue(name);
    }


    public void setFocusedView(View view) {
        focusedView = view;
    }


    public void onSaveState() {
        isPaused = true;
    }


    public void resume() {
        isPaused = false;
        Preferences.getConfigStore().setActive(true);
    }


    public boolean isRestarting() {
        return restarting;
    }


    public void setRestarting(boolean restart) {
        restarting = restart;
    }


    // Back closes the open popups first (their dismiss listeners), when there are some.
    public boolean handleBack() {
        return stopAll();
    }


    public void goBack() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }


    public void release() {
        clearCallbacks();
        resetEntries();
    }


    public void shutdown() {
        flushAll();
    }


    // A screen that cannot be built ends the session, as the error dialog's button does.
    public void handleFatalError() {
        finishSession();
    }


    public void clearPageCaches() {
        pluginsByName.clear();
        progressDialogs.clear();
    }


    public void clearPageListeners() {
        observers.clear();
    }


    public void clearPageRequests() {
        RequestQueue.getInstance().clear();
    }


    // Hands on a throwable that the method does not declare.
    public static RuntimeException rethrow(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }
}
