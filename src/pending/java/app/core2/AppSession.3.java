package app.core2;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import app.bitmap.cache.EventHandler;
import app.bitmap.cache.SessionManager;
import app.bridge.callback2.BridgeEvents;
import app.bridge5.FieldValueResolver;
import app.deeplink.DeepLinkHandler;
import app.bridge8.ConfigurationLoader;
import app.bridge8.FlowState;
import app.bridge8.LinkRouter;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.codec4.Session;
import app.configuration.ConfigurationPage;
import app.events.EventDispatcher;
import app.parse.api.ConfigSource;
import app.prefs.Preferences;
import app.prefs.ScreenState;
import app.prefs.SessionControl;
import app.ui.component.ActivityResultListener;
import app.ui.component.DismissListener;
import app.update.ReportManager;
import app.views.ViewFactory;
import textcodec.NumberDecoder;
import textcodec.StringDecoderB;
import textcodec.StringDecoderE;
import textkey.StringDecoderC;
import textmap.StringTableGA;
import texttable.StringDecoder;
import texttable.StringTableA;
import texttable.StringTableG;
import texttable.StringTableJ;
import texttable.StringTableM;

import net.dorlevan.VTAbstractActivity;
import net.dorlevan.VTCommonActivity;

public class AppSession implements SessionControl {
    public static AppSession instance;
    public static final boolean verbose;
    public static final boolean enabled;
    public static final FieldValueResolver config;
    public static final Hashtable<String, ConfigSource> handlers;
    public static final Map<String, String> constants;
    public BridgeEvents dataStore;
    public Application application;
    public ActivityListener activityListener;
    public WeakReference<VTAbstractActivity> activityRef;
    public int code;
    public Hashtable<String, String> properties;
    public LinkRouter bridge;
    public boolean isRegistered = false;
    public boolean isPaused = false;
    public boolean cancelled = false;
    public String configId = null;
    public boolean finished = false;
    public ScreenState state = new ScreenState();
    public SessionManager currentFlow = null;
    public final Hashtable<String, ProgressDialog> progressDialogs = new Hashtable<>();
    public final List<String> immutableNames = Collections.unmodifiableList(AppSession.defaultKeys);
    public final List<ActivityResultListener> callbacks;
    public final List<DismissListener> observers;
    public final List<EventHandler> filters;
    public List<Callback> callbacks2;
    public List<Action> callbacks3;

    // Copies the activity's own preferences into the shared store once, then writes a marker entry.
    public final void migratePreferences(Activity activity) {
        EventDispatcher dispatcher = EventDispatcher.INSTANCE;
        int seed = NumberDecoder.randomValue();
        dispatcher.dispatchMessage(NumberDecoder.transform(seed * 3 % seed != 0 ? StringDecoderB.decode("", 41, 23)
                : "", 2), null, LogCategory.TRACE);
        if (activity != null) {
            try {
                String localClassName = activity.getLocalClassName();
                int seed2 = NumberDecoder.randomValue();
                if (localClassName.contentEquals(NumberDecoder.transform(seed2 * 4 % seed2 == 0 ? ""
                        : StringTableM.decode(88, 16, ""), 3))) {
                    Application application = this.application;
                    int seed3 = NumberDecoder.randomValue();
                    SharedPreferences sharedPreferences = application.getSharedPreferences(NumberDecoder.transform(seed3 * 2 % seed3 == 0
                            ? "" : StringTableJ.decode("", 92, 86), 5), 0);
                    SharedPreferences preferences = activity.getPreferences(0);
                    Map<String, ?> all = preferences.getAll();
                    int seed4 = NumberDecoder.randomValue();
                    int remainder = seed4 * 5 % seed4;
                    String empty = "";
                    if (sharedPreferences.getString(NumberDecoder.transform(remainder == 0
                            ? ""
                            : StringTableGA.decode(49, ""), 3), null) == null) {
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
                        int seed5 = NumberDecoder.randomValue();
                        String markerKey = NumberDecoder.transform(seed5 * 4 % seed5 != 0 ? StringDecoderE.decode(36, "") : empty,
                                3);
                        int seed6 = NumberDecoder.randomValue();
                        editor.putString(markerKey,
                                NumberDecoder.transform(seed6 * 5 % seed6 == 0 ? "" : StringTableM.decode(50, 126, ""), 5));
                        editor.apply();
                    }
                }
            } catch (Exception exception) {
                EventDispatcher.INSTANCE.logError(exception, LogLevel.ERROR);
                StringBuilder builder = new StringBuilder();
                int seed2 = NumberDecoder.randomValue();
                StringBuilder withCode = builder.append(NumberDecoder.transform(seed2 * 5 % seed2 != 0
                        ? StringTableGA.decode(51, "") : "", 2))
                        .append(457);
                int seed3 = NumberDecoder.randomValue();
                String message = withCode.append(NumberDecoder.transform(seed3 * 5 % seed3 == 0 ? ""
                        : NumberDecoder.transform("", 34), 2)).toString();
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
            int seed = StringDecoderE.randomValue();
            return lookupOrDefault(StringDecoderE.decode(4,
                    seed * 4 % seed != 0 ? StringTableG.decode(35, 100, "")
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
            int seed = StringTableM.randomValue();
            SharedPreferences sharedPreferences = application.getSharedPreferences(StringTableM.decode(45, 5,
                    seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 47, 9)),
                    0);
            return new Vector<>(sharedPreferences.getAll().keySet());
        } catch (ValidationException ignored) {
            return null;
        }
    }

    public final String getAppName() {
        try {
            int seed = StringDecoder.randomValue();
            return replacePlaceholders(StringDecoder.decode(seed * 4 % seed != 0 ? StringTableJ.decode("", 73, 44)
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
                throw new RuntimeException(StringDecoder.decode((seed = StringDecoder.randomValue()) * 3 % seed != 0
                        ? StringTableG.decode(111, 67, "")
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
            int seed = NumberDecoder.randomValue();
            value = getIntSettingOrDefault(NumberDecoder.transform(seed * 4 % seed == 0
                    ? ""
                    : StringTableGA.decode(66, ""), 4), 0);
        } catch (ValidationException ignored) {}
        return value;
    }

    public final String readPref(String key, String defaultValue) {
        try {
            Application application = this.application;
            int seed = StringDecoderB.randomValue();
            return application.getSharedPreferences(StringDecoderB.decode(seed * 2 % seed == 0 ? ""
                    : StringTableGA.decode(107, ""), 5,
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
            int seed = StringTableJ.randomValue();
            return replacePlaceholders(StringTableJ.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 58, 76)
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
            int seed = StringTableM.randomValue();
            StringTableM.decode(9, 2, seed * 3 % seed == 0 ? "" : StringTableA.decode(64, 117, ""));
            int seed2 = StringTableM.randomValue();
            StringTableM.decode(77, 3, seed2 * 5 % seed2 == 0 ? "" : StringDecoderB.decode("", 101, 87));
            int seed3 = StringTableM.randomValue();
            return lookupString(StringTableM.decode(62, 5,
                    seed3 * 2 % seed3 == 0 ? ""
                    : StringTableGA.decode(106, "")));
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
            int seed = StringDecoderB.randomValue();
            return readPref(StringDecoderB.decode(seed * 4 % seed == 0 ? ""
                    : StringDecoder.decode("", 121, 73), 5, 63), "");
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
            int seed = StringDecoder.randomValue();
            return readPref(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoderC.decode("", 1)
                    : "", 27, 2), "");
        } catch (ValidationException ignored) {
            return null;
        }
    }

    public String getStoredUser() {
        try {
            int seed = StringDecoder.randomValue();
            return readPref(StringDecoder.decode(seed * 4 % seed == 0 ? ""
                    : StringDecoderE.decode(8, ""), 24, 1), "");
        } catch (ValidationException ignored) {
            return null;
        }
    }

    public void initialize() {
        try {
            int seed = StringDecoderE.randomValue();
            StringDecoderE.decode(4,
                    seed * 4 % seed != 0 ? StringTableA.decode(4, 57, "")
                    : "");
            int seed2 = StringDecoderE.randomValue();
            StringDecoderE.decode(4, seed2 * 5 % seed2 == 0 ? "" : StringTableGA.decode(16, ""));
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
            int seed = NumberDecoder.randomValue();
            application.getSharedPreferences(NumberDecoder.transform(seed * 5 % seed != 0
                    ? StringDecoderB.decode("", 15, 10)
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
            int seed = StringTableM.randomValue();
            return replacePlaceholders(StringTableM.decode(14, 1,
                    seed * 2 % seed != 0 ? NumberDecoder.transform("", 108)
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
            StringBuilder withCommand = builder.append(StringDecoderC.decode(seed * 5 % seed != 0 ? StringTableA.decode(70, 97, "")
                    : "", 2)).append(command);
            int seed2 = StringDecoderC.randomValue();
            StringBuilder withArgument = withCommand.append(StringDecoderC.decode(seed2 * 5 % seed2 != 0
                    ? StringDecoderC.decode("", 3) : "", 4)).append(argument);
            int seed3 = StringDecoderC.randomValue();
            dispatcher.dispatchMessage(withArgument.append(StringDecoderC.decode(seed3 * 2 % seed3 != 0 ? StringDecoderB.decode("", 1, 88) : "",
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
}
