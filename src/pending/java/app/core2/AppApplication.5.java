package app.core2;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import app.bitmap.cache.ComponentHost;
import app.bitmap.cache.EventHandler;
import app.bitmap.cache.GsonParser;
import app.parse.api.ConfigSource;
import app.dialog.ActionClickListener;
import app.dialog.DismissClickListener;
import app.codec4.Session;
import app.ui.component.ActivityResultListener;
import app.ui.component.DismissListener;
import app.events.EventDispatcher;
import app.bridge8.LinkRouter;
import app.bridge8.Navigator;
import app.bridge8.PageCache;
import app.bridge.callback2.BridgeEvents;
import app.bridge5.ConfigStore;
import app.bridge5.ConfigSyncer;
import app.core2.platform.services.CrashReporter;
import app.bridge5.DatabaseTransactions;
import app.bridge5.DeviceInfo2;
import app.bridge5.FieldValueResolver;
import app.bridge5.HttpConnectionFactory;
import app.bridge5.ImageStamper;
import app.bridge5.RemoteLogSink;
import app.bridge5.SmsSender;
import app.bridge5.TaskLauncher;
import app.bridge5.TypeFactory;
import app.browser.BrowserLinkOpener;
import app.launcher.AppLauncher;
import app.location.LocationTracker;
import app.bridge.core.NativeBridge;
import app.core2.platform.services.push.PushBridge;
import m0.b.s0.a.storage.StorageBridge;
import app.core2.platform.services.view.ViewBinder;
import app.configuration.ConfigurationPage;
import app.config.api.ConfigurationReader;
import app.core2.session.registry.Preferences;
import app.prefs.ServiceRegistry;
import app.prefs.SessionControl;

import decode.StringDecoder;
import encode.KeyedDecoder;
import encode.ShiftDecoder;
import encode.TextDecoder;
import app.core3.AppLifecycleCallbacks;
import app.codec.LogCategory;
import app.codec.LogLevel;
import mask.MaskDecoder;
import shuffle.BlockDecoder;
import shuffle.OffsetDecoder;
import shuffle.PairDecoder;
import shuffle.RotationDecoder;
import shuffle.TripleDecoder;

import net.dorlevan.VTAbstractActivity;
import net.dorlevan.VTCommonActivity;
import net.dorlevan.android.implementation.push.PushUpdateBadgeService;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;

// Application session controller: service wiring, dialog and preference helpers,
// settings lookups and session callbacks.
public class AppApplication implements SessionControl {

    public static AppApplication instance;
    public static final boolean debugFlag;
    public static final FieldValueResolver config;
    public static final Hashtable<String, ConfigSource> handlers;
    public static final List<String> keyNames;
    public static final List<String> defaultKeys;
    public static final Map<String, String> constants;
    public final Vector<Session> listeners;
    public final List<ActivityResultListener> callbacks;
    public final List<DismissListener> observers;
    public final List<EventHandler> filters;
    public Application application;
    public BridgeEvents dataStore;
    public boolean flagF = false;
    public boolean isPaused = false;
    public LinkRouter bridge;
    public boolean cancelled = false;
    public Hashtable<String, String> properties;
    public WeakReference<VTAbstractActivity> activityRef;
    public ActivityListener activityListener;
    public List<Callback> callbacks2;
    public long lastUpdateTime = -1L;
    public List<Action> callbacks3;
    public List<AppLifecycleCallbacks> activityResultHandlers;
    public String accountName = null;
    public String configId = null;
    public boolean finished = false;
    public final Hashtable<String, ProgressDialog> progressDialogs = new Hashtable<>();
    public final String endpointSuffix;

    public class ActivityTask implements Runnable {
        public ActivityTask() {}

        @Override
        public void run() {
            try {
                ((VTCommonActivity) getActivity()).openInitialScreen();
            } catch (ValidationException e) {
            }
        }
    }

    @Override
    public int[] getIndices() {
        String str = null;
        Iterator<ConfigurationParameter> it = getRuntimeConfig().getParameters().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ConfigurationParameter next = it.next();
            int nextSeed = TextDecoder.nextSeed();
            if (next.getParameter().equalsIgnoreCase(TextDecoder.decode(nextSeed * 5 % nextSeed == 0 ? "" : TripleDecoder.decode(41, 110, ""), 5))) {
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
                int nextSeed2 = TextDecoder.nextSeed();
                TextDecoder.decode(nextSeed2 * 4 % nextSeed2 == 0 ? "" : KeyedDecoder.decode("", 115, 8), 2);
                StringBuilder sb = new StringBuilder();
                int nextSeed3 = TextDecoder.nextSeed();
                sb.append(TextDecoder.decode(nextSeed3 * 4 % nextSeed3 == 0 ? "" : OffsetDecoder.decode("", 51, 111), 5)).append(split[i]).toString();
            }
        }
        return iArr;
    }

    public void clearCallbacks() {
        try {
            this.callbacks2.clear();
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
            int nextSeed = StringDecoder.nextSeed();
            String lookupOrDefault = lookupOrDefault(StringDecoder.decode(nextSeed * 4 % nextSeed == 0 ? "" : ShiftDecoder.decode(100, ""), 2), "");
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
            int nextSeed = StringDecoder.nextSeed();
            if (instance2.checkFlagOrDefault(StringDecoder.decode(nextSeed * 4 % nextSeed != 0 ? MaskDecoder.decode(122, "") : "", 3), false)) {
                ServiceRegistry.registerCrashReporter(new CrashReporter());
            }
        } catch (Exception e2) {
            EventDispatcher.instance.logError(e2, LogLevel.DEFAULT);
            int nextSeed2 = StringDecoder.nextSeed();
            StringDecoder.decode(nextSeed2 * 4 % nextSeed2 == 0 ? "" : OffsetDecoder.decode("", 48, 82), 3);
            int nextSeed3 = StringDecoder.nextSeed();
            StringDecoder.decode(nextSeed3 * 5 % nextSeed3 == 0 ? "" : StringDecoder.decode("", 112), 5);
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
                        builder.setMessage(append.append(MaskDecoder.decode(5, nextSeed3 * 4 % nextSeed3 == 0 ? "" : StringDecoder.decode("", 82))).append(563).append("").toString());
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
            RotationDecoder.decode(104, 2, nextSeed * 2 % nextSeed != 0 ? StringDecoder.decode("", 90) : "");
            StringBuilder builder = new StringBuilder();
            int nextSeed2 = RotationDecoder.nextSeed();
            builder.append(RotationDecoder.decode(82, 2, nextSeed2 * 4 % nextSeed2 == 0 ? "" : TextDecoder.decode("", 86))).append(userName).toString();
            Preferences.current().updateUserName(userName);
            String loginId = getLoginId();
            int nextSeed3 = RotationDecoder.nextSeed();
            RotationDecoder.decode(124, 3, nextSeed3 * 5 % nextSeed3 != 0 ? TextDecoder.decode("", 125) : "");
            StringBuilder builder1 = new StringBuilder();
            int nextSeed4 = RotationDecoder.nextSeed();
            builder1.append(RotationDecoder.decode(17, 3, nextSeed4 * 5 % nextSeed4 != 0 ? TripleDecoder.decode(125, 4, "") : "")).append(loginId).toString();
            Preferences.current().updateLogin(loginId);
            Preferences.current().updateLastLogin(loginId);
        } catch (ValidationException e) {
        }
    }

    @Override
    public boolean getIsLibRunning() {
        return this.cancelled;
    }

    public void runTasks() {
        try {
            if (!this.callbacks3.isEmpty()) {
                for (Action execute : this.callbacks3) {
                    execute.execute();
                }
            }
        } catch (ValidationException e) {
        }
    }

    public String getStoredLogin() {
        try {
            int nextSeed = TextDecoder.nextSeed();
            TextDecoder.decode(nextSeed * 5 % nextSeed != 0 ? BlockDecoder.decode(36, 81, "") : "", 1);
            int nextSeed2 = TextDecoder.nextSeed();
            TextDecoder.decode(nextSeed2 * 3 % nextSeed2 != 0 ? ShiftDecoder.decode(79, "") : "", 3);
            int nextSeed3 = TextDecoder.nextSeed();
            return lookupString(TextDecoder.decode(nextSeed3 * 5 % nextSeed3 == 0 ? "" : MaskDecoder.decode(29, ""), 1));
        } catch (ValidationException e) {
            return null;
        }
    }

    public void setProfiles(List<AppLifecycleCallbacks> profiles) {
        try {
            this.activityResultHandlers = profiles;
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
            return lookupString(MaskDecoder.decode(1, nextSeed3 * 4 % nextSeed3 != 0 ? StringDecoder.decode("", 113) : ""));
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
            if (!this.callbacks2.isEmpty()) {
                for (Callback execute : this.callbacks2) {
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
                if (!lowerCase.equals(OffsetDecoder.decode(nextSeed * 5 % nextSeed == 0 ? "" : StringDecoder.decode("", 86), 54, 1)) && !lowerCase.equals("")) {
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
            KeyedDecoder.decode(nextSeed * 2 % nextSeed != 0 ? TextDecoder.decode("", 18) : "", 2, 21);
            int nextSeed2 = KeyedDecoder.nextSeed();
            KeyedDecoder.decode(nextSeed2 * 2 % nextSeed2 == 0 ? "" : RotationDecoder.decode(10, 88, ""), 4, 115);
        }
    }

    @Override
    public void stop() {
        try {
            ConfigurationReader configReader = Preferences.current().getConfigReader();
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
                if (configurationParameter.getParameter().equalsIgnoreCase(BlockDecoder.decode(4, 4, nextSeed * 2 % nextSeed == 0 ? "" : TextDecoder.decode("", 59)))) {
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
