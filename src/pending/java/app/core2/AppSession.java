package app.core2;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;
import app.bridge5.FieldValueResolver;
import app.bridge5.ModuleRouter;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.config.Environment;
import app.config.api.ConfigurationReader;
import app.core2.fields.FieldType;
import app.core2.fields.FieldTypeFactory;
import app.core2.runtime.EnvironmentHolder;
import app.core2.runtime.MessageChannel;
import app.core2.runtime.RequestQueue;
import app.core2.runtime.Scheduler;
import app.core2.runtime.plugins.PluginBridge;
import app.core2.session.ActivityChecks;
import app.core2.session.SessionEvent;
import app.core2.session.SessionEventListener;
import app.core2.session.SessionTimer;
import app.core2.tasks.Task;
import app.events.EventDispatcher;
import app.prefs.Preferences;
import app.prefs.SessionControl;
import app.strings.StringHelper;
import app.ui.component.ActivityResultListener;
import app.ui.component.DismissListener;
import app.ui.component.PopupDialog;
import app.update.ConfigurationSync;
import app.update.UpdateException;
import decoding.NumberDecoder;
import decoding.StringDecoderB;
import decoding.StringDecoderE;
import encoding.StringDecoder;
import encoding.StringTableA;
import encoding.StringTableG;
import encoding.StringTableJ;
import encoding.StringTableM;
import lookup.StringTableGA;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.dorlevan.VTAbstractActivity;
import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;

public class AppSession implements SessionControl {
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
}
