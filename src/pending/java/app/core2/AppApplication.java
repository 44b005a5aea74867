package app.core2;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import app.archive.Globals;
import app.core2.base.archive.TextFormatter;
import app.prefs.Preferences;
import app.prefs.ScreenState;
import app.prefs.ServiceRegistry;
import app.prefs.SessionControl;
import app.core2.bridge.api.ActivitySupervisor;
import app.bridge5.FieldValueResolver;
import app.bridge5.ModuleRouter;
import app.bitmap.cache.EventHandler;
import app.bitmap.cache.SessionManager;
import app.events.EventDispatcher;
import app.bridge8.LinkRouter;
import app.bridge8.ListenerRegistry;
import app.bridge.callback2.BridgeEvents;
import app.parse.api.ConfigSource;
import app.codec4.Session;
import app.ui.component.ActivityResultListener;
import app.ui.component.DismissListener;
import app.core2.ui.PopupDialog;
import decoders.NumberDecoder;
import decoders.TextCipher;
import decoders.TextDecoder;
import glyphs.GlyphTable;
import app.strings.StringHelper;
import app.core3.AppLifecycleCallbacks;
import app.codec.LogCategory;
import app.codec.LogLevel;
import tables.StringCipher;
import tables.StringCodec;
import tables.StringDecoder;
import tables.StringMapper;
import tables.StringTable;

import net.dorlevan.VTAbstractActivity;
import net.dorlevan.VTCommonActivity;

public class AppApplication implements SessionControl {

    public interface ActivityListener {
        void attach(Activity activity);

        String getTag();
    }

    public static AppApplication instance;
    public static boolean verified;
    public static boolean enabled;
    public static FieldValueResolver config;
    public static Hashtable<String, ConfigSource> handlers;
    public static List<String> keyNames;
    public static List<String> defaultKeys;
    public static Map<String, String> constants;
    public BridgeEvents dataStore;
    public Application application;
    public ActivityListener activityListener;
    public WeakReference<VTAbstractActivity> activityRef;
    public Activity currentActivity;
    public int code;
    public Hashtable<String, String> properties;
    public List<AppLifecycleCallbacks> callbacks;
    public LinkRouter bridge;
    public ModuleRouter moduleRouter;
    public boolean initialized = false;
    public boolean isDestroyed = false;
    public boolean pending = false;
    public boolean busy = false;
    public boolean isRegistered = false;
    public boolean isPaused = false;
    public boolean cancelled = false;
    public long lastUpdateTime = -1L;
    public String accountName = null;
    public String configId = null;
    public boolean locked = false;
    public boolean forcedUpdate = false;
    public boolean finished = false;
    public boolean completed = false;
    public ScreenState state = new ScreenState();
    public SessionManager currentFlow = null;
    public final Hashtable<String, ProgressDialog> progressDialogs = new Hashtable<>();
    public final ListenerRegistry registry = new ListenerRegistry();
    public final List<String> immutableNames = Collections.unmodifiableList(AppApplication.defaultKeys);
    public final List<String> constantNames = Collections.unmodifiableList(combinedKeys());
    public Activity activeActivity = null;
    public final Object lock = new Object();
    public final HashMap<String, PopupDialog> pluginsByName = new HashMap<>();
    public final Handler mainHandler = new Handler();
    public final String defaultName;
    public final String defaultTag;
    public final Vector<Session> listeners;
    public final List<ActivityResultListener> resultListeners;
    public final List<DismissListener> observers;
    public final List<EventHandler> filters;
    public List<Callback> callbackEntries;
    public List<Action> actions;

    // Builds the key lists from the encoded string tables.
    static {
        try {
            ServiceRegistry.register(new ActivitySupervisor());
            int seed1 = StringTable.randomSeed();
            enabled = verified = StringTable.decode(5, 83,
                    seed1 * 3 % seed1 != 0 ? NumberDecoder.decode("", 28)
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
                    ? StringDecoder.decode("", 86, 32)
                    : "");
            int seed6 = StringTable.randomSeed();
            defaultKeyArray[2] = StringTable.decode(5, 49,
                    seed6 * 4 % seed6 != 0 ? StringHelper.transform("", 117)
                    : "");
            int seed7 = StringTable.randomSeed();
            defaultKeyArray[3] = StringTable.decode(2, 115, seed7 * 3 % seed7 != 0 ? NumberDecoder.decode("", 41) : "");
            int seed8 = StringTable.randomSeed();
            defaultKeyArray[4] = StringTable.decode(4, 28,
                    seed8 * 4 % seed8 != 0 ? TextCipher.decode("", 85, 83)
                    : "");
            int seed9 = StringTable.randomSeed();
            defaultKeyArray[5] = StringTable.decode(1, 22,
                    seed9 * 4 % seed9 == 0 ? ""
                    : StringDecoder.decode("", 51, 116));
            int seed10 = StringTable.randomSeed();
            defaultKeyArray[6] = StringTable.decode(5, 120,
                    seed10 * 4 % seed10 != 0 ? TextDecoder.decode(6, "") : "");
            int seed11 = StringTable.randomSeed();
            defaultKeyArray[7] = StringTable.decode(1, 68, seed11 * 4 % seed11 == 0 ? "" : StringCodec.decode(87, 62, ""));
            int seed12 = StringTable.randomSeed();
            defaultKeyArray[8] = StringTable.decode(6, 37,
                    seed12 * 5 % seed12 != 0 ? NumberDecoder.decode("", 79) : "");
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
                    seed17 * 3 % seed17 != 0 ? NumberDecoder.decode("", 113)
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
            defaultKeyArray[21] = StringTable.decode(3, 40, seed25 * 2 % seed25 != 0 ? NumberDecoder.decode("", 121) : "");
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
            defaultKeyArray[26] = StringTable.decode(4, 41, seed30 * 5 % seed30 != 0 ? NumberDecoder.decode("", 84) : "");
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
                    seed33 * 3 % seed33 != 0 ? StringDecoder.decode("", 18, 106)
                    : "");
            int seed34 = StringTable.randomSeed();
            defaultKeyArray[30] = StringTable.decode(5, 97,
                    seed34 * 2 % seed34 != 0 ? StringDecoder.decode("", 109, 110)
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

    public AppApplication() {
        int seed1 = StringDecoder.randomSeed();
        defaultName = StringDecoder.decode(seed1 * 3 % seed1 != 0 ? StringCipher.decode("", 23, 46) : "", 78,
                2);
        int seed2 = StringDecoder.randomSeed();
        defaultTag = StringDecoder.decode(seed2 * 2 % seed2 != 0 ? TextDecoder.decode(42, "") : "", 57, 5);
        listeners = new Vector<>();
        resultListeners = new ArrayList<>();
        observers = new ArrayList<>();
        filters = new ArrayList<>();
        callbackEntries = new ArrayList<>();
        actions = new ArrayList<>();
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
    public static String expandPlaceholders(String text) {
        String sessionId = getInstance().getSessionId();
        try {
            int seed1 = NumberDecoder.randomSeed();
            String result = text.replace(NumberDecoder.decode(seed1 * 4 % seed1 != 0 ? StringCodec.decode(69, 68, "") : "", 4),
                    sessionId);
            int seed2 = NumberDecoder.randomSeed();
            String token = NumberDecoder.decode(seed2 * 5 % seed2 != 0 ? GlyphTable.decode(63, "")
                    : "", 3);
            int seed3 = NumberDecoder.randomSeed();
            result = result.replace(token,
                    NumberDecoder.decode(seed3 * 2 % seed3 != 0 ? NumberDecoder.decode("", 5)
                    : "",
                    2));
            int seed4 = NumberDecoder.randomSeed();
            token = NumberDecoder.decode(seed4 * 3 % seed4 != 0 ? StringCodec.decode(119, 85, "")
                    : "", 5);
            int seed5 = NumberDecoder.randomSeed();
            result = result.replace(token,
                    NumberDecoder.decode(seed5 * 4 % seed5 != 0 ? NumberDecoder.decode("", 82)
                    : "",
                    3));
            int seed6 = NumberDecoder.randomSeed();
            result = result.replace(NumberDecoder.decode(seed6 * 2 % seed6 != 0 ? TextCipher.decode("", 76, 74)
                    : "", 1), Preferences.getAppInstance().getConfigStore());
            int seed7 = NumberDecoder.randomSeed();
            result = result.replace(NumberDecoder.decode(seed7 * 2 % seed7 == 0 ? ""
                    : StringCipher.decode("", 63, 23), 5), Preferences.getAppInstance().getLocale());
            int seed8 = NumberDecoder.randomSeed();
            result = result.replace(NumberDecoder.decode(seed8 * 3 % seed8 != 0 ? StringHelper.transform("", 24)
                    : "", 4),
                    TextFormatter.padLeftZeros("" + Preferences.getAppInstance().getUserName(), 3));
            int seed9 = NumberDecoder.randomSeed();
            result = result.replace(NumberDecoder.decode(seed9 * 4 % seed9 != 0 ? TextDecoder.decode(39, "")
                    : "", 3), Preferences.getAppInstance().runCallbacks());
            int seed10 = NumberDecoder.randomSeed();
            result = result.replace(NumberDecoder.decode(seed10 * 3 % seed10 == 0 ? ""
                    : TextDecoder.decode(45, ""), 6),
                    TextFormatter.padLeftZeros(String.valueOf(Preferences.getAppInstance().getUserName()), 5));
            int seed11 = NumberDecoder.randomSeed();
            if (result.indexOf(NumberDecoder.decode(seed11 * 4 % seed11 == 0 ? ""
                    : StringMapper.decode(54, 62, ""), 4)) > 0) {
                while (true) {
                    int seed12 = NumberDecoder.randomSeed();
                    if (!result.contains(NumberDecoder.decode(seed12 * 4 % seed12 != 0 ? StringTable.decode(31, 24, "") : "", 4))) {
                        break;
                    }
                    int seed13 = NumberDecoder.randomSeed();
                    result = result.replace(NumberDecoder.decode(seed13 * 3 % seed13 == 0 ? ""
                            : GlyphTable.decode(2, ""), 5), "");
                }
                int seed14 = NumberDecoder.randomSeed();
                String lastToken = NumberDecoder.decode(seed14 * 5 % seed14 == 0 ? "" : StringCipher.decode("", 86, 26),
                        3);
                int seed15 = NumberDecoder.randomSeed();
                return result.replace(lastToken,
                        NumberDecoder.decode(seed15 * 2 % seed15 != 0 ? StringCipher.decode("", 6, 62) : "", 5));
            }
            return result;
        } catch (Exception e) {
            EventDispatcher.instance.dispatchError(e, LogLevel.ERROR);
            throw new RuntimeException();
        }
    }
}
