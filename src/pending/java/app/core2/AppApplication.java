package app.core2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import app.archive.Globals;
import app.bitmap.cache.ActivityUtils;
import app.bitmap.cache.ComponentHost;
import app.bitmap.cache.EventHandler;
import app.bitmap.cache.GsonParser;
import app.bitmap.cache.SessionManager;
import app.bitmap.cache.SettingsStore;
import app.bridge.callback2.BridgeEvents;
import app.bridge.core.NativeBridge;
import app.bridge5.ConfigStore;
import app.bridge5.ConfigSyncer;
import app.bridge5.DatabaseTransactions;
import app.bridge5.DeviceInfo2;
import app.bridge5.FieldValueResolver;
import app.bridge5.HttpConnectionFactory;
import app.bridge5.ImageStamper;
import app.bridge5.ModuleRouter;
import app.bridge5.RemoteLogSink;
import app.bridge5.SmsSender;
import app.bridge5.TaskLauncher;
import app.bridge5.TypeFactory;
import app.bridge8.ActivityGuard;
import app.bridge8.LinkRouter;
import app.bridge8.ListenerRegistry;
import app.bridge8.NavigationHandler;
import app.bridge8.Navigator;
import app.bridge8.PageCache;
import app.browser.BrowserLinkOpener;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.codec4.Session;
import app.config.api.ConfigurationReader;
import app.configuration.ConfigurationPage;
import app.core2.base.archive.TextFormatter;
import app.core2.bridge.api.ActivitySupervisor;
import app.core2.platform.services.CrashReporter;
import app.core2.platform.services.push.PushBridge;
import app.core2.platform.services.view.ViewBinder;
import app.core2.runtime.ContextSnapshot;
import app.core2.ui.PopupDialog;
import app.core3.AppContext;
import app.core3.AppLifecycleCallbacks;
import app.dialog.ActionClickListener;
import app.dialog.DismissClickListener;
import app.error.TouchExplorationChecker;
import app.events.EventDispatcher;
import app.launcher.AppLauncher;
import app.location.LocationTracker;
import app.parse.api.ConfigSource;
import app.prefs.Preferences;
import app.prefs.ScreenState;
import app.prefs.ServiceRegistry;
import app.prefs.SessionControl;
import app.strings.StringHelper;
import app.ui.component.ActivityResultListener;
import app.ui.component.DismissListener;
import app.ui.expr.MessageFormatter;
import app.update.ReportListener;
import app.update.ReportManager;
import codecs.StringDecoderE;
import decoders.NumberDecoder;
import decoders.TextCipher;
import decoders.TextDecoder;
import encode.KeyedDecoder;
import encode.ShiftDecoder;
import glyphs.GlyphTable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;
import m0.b.s0.a.storage.StorageBridge;
import mask.MaskDecoder;
import net.dorlevan.VTAbstractActivity;
import net.dorlevan.VTCommonActivity;
import net.dorlevan.android.implementation.push.PushUpdateBadgeService;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;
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
import tables.StringDecoder;
import tables.StringMapper;
import tables.StringTable;
import textcodec.StringTableGA;
import textdecoder.StringDecoderB;
import textdecoder.StringDecoderD;
import textdecoder.StringDecoderH;
import texttable.StringTableA;
import texttable.StringTableG;
import texttable.StringTableJ;
import texttable.StringTableM;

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


    public boolean mIsActive = false;

    public String name = null;

    public boolean isSessionStored = false;

    public boolean finished2 = false;


    @Override
    public String getSessionKey() {
        try {
            // seed * n % seed is always 0, so the empty literal is the one used
            int seed1 = StringTableGA.seed();
            StringTableGA.decode(6, seed1 * 3 % seed1 != 0 ? StringDecoderH.decode("", 68, 15)
                    : "");
            int seed2 = StringTableGA.seed();
            StringTableGA.decode(4, seed2 * 2 % seed2 == 0 ? "" : textcipher.StringCipher.decode("", 93));
            int seed3 = StringTableGA.seed();
            String prefName = StringTableGA.decode(1,
                    seed3 * 4 % seed3 != 0 ? textcipher.StringCipher.decode("", 36)
                    : "");
            int seed4 = StringTableGA.seed();
            String sessionKey = readPref(prefName,
                    StringTableGA.decode(1, seed4 * 5 % seed4 == 0 ? "" : StringTableM.decode(12, 51, "")));
            int seed5 = StringTableGA.seed();
            StringTableGA.decode(4, seed5 * 3 % seed5 != 0 ? StringTableJ.decode("", 107, 75) : "");
            StringBuilder builder = new StringBuilder();
            int seed6 = StringTableGA.seed();
            builder.append(StringTableGA.decode(3,
                    seed6 * 4 % seed6 != 0 ? StringTableJ.decode("", 39, 64) : ""))
                    .append(sessionKey).toString();
            return sessionKey;
        } catch (ValidationException e) {
            return null;
        }
    }


    public final void logSessionState() {
        int seed1 = StringTableM.seed();
        EventDispatcher.instance.dispatch(StringTableM.decode(60, 5, seed1 * 5 % seed1 != 0 ? StringTableGA.decode(105, "") : ""),
                "" + Preferences.getConfigStore().size());
        int seed2 = StringTableM.seed();
        String configKey = StringTableM.decode(28, 5,
                seed2 * 3 % seed2 == 0 ? ""
                : StringDecoderD.decode(122, ""));
        int seed3 = StringTableM.seed();
        EventDispatcher.instance.dispatch(configKey,
                getConstant(StringTableM.decode(34, 5,
                seed3 * 3 % seed3 != 0 ? texttable.StringDecoder.decode("", 32, 98)
                : "")));
        int seed4 = StringTableM.seed();
        EventDispatcher.instance.dispatch(StringTableM.decode(50, 4,
                seed4 * 3 % seed4 == 0 ? ""
                : StringDecoderB.decode("", 98)), Preferences.getConfigStore().getStoredSetting());
        try {
            int seed5 = StringTableM.seed();
            String valueKey = StringTableM.decode(94, 1,
                    seed5 * 4 % seed5 != 0
                    ? StringTableM.decode(26, 31, "")
                    : "");
            int seed6 = StringTableM.seed();
            EventDispatcher.instance.dispatch(valueKey,
                    findValue(StringTableM.decode(12, 4,
                    seed6 * 4 % seed6 != 0 ? StringTableA.decode(98, 107, "") : "")));
        } catch (Exception ex) {
            try {
                int seed5 = StringTableM.seed();
                String valueKey = StringTableM.decode(14, 5,
                        seed5 * 4 % seed5 == 0 ? "" : StringDecoderB.decode("", 1));
                int seed6 = StringTableM.seed();
                EventDispatcher.instance.dispatch(valueKey,
                        findValue(StringTableM.decode(75, 3,
                        seed6 * 2 % seed6 == 0 ? ""
                        : StringTableGA.decode(77, ""))));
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
                    : StringDecoderB.decode("", 28))).append(pK);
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
                    seed6 * 3 % seed6 != 0 ? StringTableA.decode(16, 28, "") : ""))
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
                            seed7 * 5 % seed7 != 0 ? StringTableM.decode(65, 32, "")
                            : "");
                    StringBuilder errorLine = new StringBuilder();
                    int seed8 = StringDecoderD.seed();
                    StringBuilder withConfigId = errorLine.append(StringDecoderD.decode(3,
                            seed8 * 5 % seed8 != 0 ? StringDecoderB.decode("", 64)
                            : "")).append(configId);
                    int seed9 = StringDecoderD.seed();
                    StringBuilder withPageId = withConfigId.append(StringDecoderD.decode(5,
                            seed9 * 3 % seed9 != 0 ? StringTableJ.decode("", 2, 88) : ""))
                            .append(pageId);
                    int seed10 = StringDecoderD.seed();
                    withPageId.append(StringDecoderD.decode(5,
                            seed10 * 3 % seed10 != 0 ? StringTableA.decode(109, 60, "") : ""))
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
                ContextSnapshot contextSnapshot = SnapshotFactory.create(AppContext.current());
                AttributeParser.applyTheme(AttributeParser.buildTheme(getRuntimeConfig(), contextSnapshot, configId));
                Map<String, String> textOverrides = new HashMap<>();
                int seed8 = StringDecoderD.seed();
                String titleKey = StringDecoderD.decode(3, seed8 * 3 % seed8 != 0 ? textcipher.StringCipher.decode("", 75) : "");
                int seed9 = StringDecoderD.seed();
                textOverrides.put(titleKey, StringDecoderD.decode(1, seed9 * 4 % seed9 != 0 ? StringTableA.decode(96, 55, "") : ""));
                int seed10 = StringDecoderD.seed();
                String bodyKey = StringDecoderD.decode(3, seed10 * 2 % seed10 != 0 ? StringTableG.decode(38, 15, "") : "");
                int seed11 = StringDecoderD.seed();
                textOverrides.put(bodyKey,
                        StringDecoderD.decode(3, seed11 * 3 % seed11 == 0 ? "" : StringTableG.decode(88, 37, "")));
                int seed12 = StringDecoderD.seed();
                movePlainText(StringDecoderD.decode(3, seed12 * 5 % seed12 == 0 ? "" : StringDecoderH.decode("", 59, 59)), p);
                int seed13 = StringDecoderD.seed();
                movePlainText(StringDecoderD.decode(3, seed13 * 4 % seed13 == 0 ? "" : StringTableA.decode(57, 117, "")), p2);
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
            prefEditor.putInt(resolveValue(StringDecoderH.decode(seed * 2 % seed != 0 ? StringDecoderB.decode("", 54)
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
            int seed1 = StringDecoderB.seed();
            StringDecoderB.decode(seed1 * 5 % seed1 == 0 ? "" : StringTableGA.decode(91, ""), 2);
            StringBuilder logLine = new StringBuilder();
            int seed2 = StringDecoderB.seed();
            logLine.append(StringDecoderB.decode(seed2 * 5 % seed2 != 0 ? textcipher.StringCipher.decode("", 8)
                    : "", 1)).append(p2).toString();
            int seed3 = StringDecoderB.seed();
            removeSetting(StringDecoderB.decode(seed3 * 5 % seed3 != 0 ? texttable.StringDecoder.decode("", 3, 118) : "",
                    6));
            int seed4 = StringDecoderB.seed();
            removeSetting(StringDecoderB.decode(seed4 * 2 % seed4 == 0 ? ""
                    : StringTableJ.decode("",
                    49, 124), 3));
            if (pluginsByName.containsKey(p2)) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PopupDialog plugin = (PopupDialog) AppApplication.getPluginsByName(AppApplication.this).get(p2);
                            if (plugin != null) {
                                int seed = textcipher.StringCipher.seed();
                                plugin.supportsAction(textcipher.StringCipher
                                        .decode(seed * 2 % seed == 0 ? ""
                                        : StringTableM.decode(54, 34, ""), 3));
                            }
                            AppApplication.getPluginsByName(AppApplication.this).remove(p2);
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
                int seed5 = StringDecoderB.seed();
                StringDecoderB.decode(seed5 * 2 % seed5 != 0 ? StringTableJ.decode("", 121, 81) : "",
                        5);
                StringBuilder missingLine = new StringBuilder();
                int seed6 = StringDecoderB.seed();
                StringBuilder withTag = missingLine.append(StringDecoderB.decode(seed6 * 4 % seed6 == 0 ? ""
                        : textcipher.StringCipher.decode("", 107), 5)).append(p2);
                int seed7 = StringDecoderB.seed();
                withTag.append(StringDecoderB.decode(seed7 * 3 % seed7 == 0 ? ""
                        : textcipher.StringCipher.decode("", 53), 5)).toString();
            }
        } catch (ValidationException e) {
        }
    }


    public boolean getFlag() {
        boolean isSaved = false;
        try {
            int seed = StringDecoderB.seed();
            isSaved = checkFlagOrDefault(StringDecoderB.decode(seed * 2 % seed != 0 ? StringTableA.decode(111, 5, "")
                    : "", 4), false);
        } catch (ValidationException e) {
        }
        return isSaved;
    }


    public TouchListener getRouter() {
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


    public void setHidden(boolean forceUpdate) {
        try {
            this.forcedUpdate = forceUpdate;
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
                        AppApplication.getInstance().initialize();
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
                        AppApplication.getInstance().reportStatus(p1, p2);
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
				((VTCommonActivity)AppApplication.this.getActivity()).openInitialScreen();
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
			tables.StringTableGA.decode(6, seed2 * 2 % seed2 == 0 ? "" : StringDecoderE.decode("", 114));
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
			tables.StringTableGA.decode(5, seed7 * 4 % seed7 == 0 ? "" : StringDecoderE.decode("", 97));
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

			AppApplication.this.runLater(new Runnable() {

				public void run() {

					try {

						if (confirm) {
							AlertDialog.Builder builder = new AlertDialog.Builder(AppApplication.getInstance().getActivity());

							FieldValueResolver fieldResolver = AppApplication.getEmptyStore();
							int seed3 = codecs.StringDecoderB.seed();
							builder.setMessage(fieldResolver.substitute("", codecs.StringDecoderB.decode(seed3 * 3 % seed3 != 0 ? strings.StringTableG.decode(107, 39, "") : "", 6, 71)));
							builder.setCancelable(false);
							int seed4 = codecs.StringDecoderB.seed();
							builder.setPositiveButton(codecs.StringDecoderB.decode(seed4 * 2 % seed4 == 0 ? "" : codecs.StringDecoderB.decode("", 91, 63), 5, 88),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {

										try {

											dialog.cancel();
											AppApplication app = AppApplication.getInstance();
											int seed5 = strings.StringTableM.seed();
											app.attach(null, strings.StringTableM.decode(78, 2, seed5 * 5 % seed5 == 0 ? "" : strings.StringTableA.decode(59, 50, "")));
											AppApplication.getInstance().sync();

										} catch (CacheException e) {
										}
									}
								});

							AlertDialog alert = builder.create();
							alert.show();

						} else {

							AppApplication app = AppApplication.getInstance();
							int seed3 = codecs.StringDecoderB.seed();
							app.attach(null, codecs.StringDecoderB.decode(seed3 * 5 % seed3 == 0 ? "" : codecs.StringDecoderB.decode("", 34, 44), 3, 78));
							AppApplication.getInstance().sync();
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
			SharedPreferences.Editor editor = app.getSharedPreferences(strings.StringTableA.decode(2, 64, seed1 * 2 % seed1 != 0 ? StringDecoderE.decode("", 86) : ""), 0).edit();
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

			final ReportManager reportManager = ReportManager.getInstance(AppApplication.getInstance());
            final NavigationHandler navigator = AppApplication.getInstance().getActivity() != null ? ((VTCommonActivity) getActivity()).getNavigator() : null;
			final ReportListener listener = new ReportListener(AppApplication.getInstance());

			reportManager.addListener(listener);
			reportManager.addListener(navigator);

			AppApplication.this.runLater(new Runnable() {

				public void run() {

					try {

						if (AppApplication.this.finished) {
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
			builder.append(strings.StringDecoder.decode(seed2 * 5 % seed2 != 0 ? StringDecoderE.decode("", 66) : "", 97, 4)).append(code).toString();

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
                                        String sessionId = getSessionId2();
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

    public static final boolean debugFlag;

    public boolean flagF = false;

    public final String endpointSuffix;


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
        initStorage(this.application.getApplicationContext());
        getInstance().addEntry(NativeBridge.getInstance());
        ServiceRegistry.registerGson(GsonParser.getInstance(this.application));
        try {
            AppApplication instance2 = getInstance();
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
            app.core2.session.registry.Preferences.current().updateUserName(userName);
            String loginId = getLoginId();
            int nextSeed3 = RotationDecoder.nextSeed();
            RotationDecoder.decode(124, 3, nextSeed3 * 5 % nextSeed3 != 0 ? encode.TextDecoder.decode("", 125) : "");
            StringBuilder builder1 = new StringBuilder();
            int nextSeed4 = RotationDecoder.nextSeed();
            builder1.append(RotationDecoder.decode(17, 3, nextSeed4 * 5 % nextSeed4 != 0 ? TripleDecoder.decode(125, 4, "") : "")).append(loginId).toString();
            app.core2.session.registry.Preferences.current().updateLogin(loginId);
            app.core2.session.registry.Preferences.current().updateLastLogin(loginId);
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
            throw rethrow$(thrown);
        }
    }


    public void startBadgeService(PushBridge pushBridge) {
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
            ConfigurationReader configReader = app.core2.session.registry.Preferences.current().getConfigReader();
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
                                AppApplication.this.attach(currentPage, configurationParameter.getValue());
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
}
