package app.core2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import app.bridge8.ListenerRegistry;
import app.config.api.ConfigurationReader;
import app.core2.config.engine.ConfigEngine;
import app.core2.config.engine.SessionCallbacks;
import app.events.EventDispatcher;
import app.core2.events.EventSink;
import app.core2.events.io.format.EventFormatter;
import app.core2.events.pipeline.SinkPipeline;
import app.core2.events.pipeline.transport.SinkTransport;
import app.core2.modules.Module;
import app.core2.runtime.ActivityResultModule;
import app.bitmap.cache.AppConfig;
import app.core2.runtime.SessionRuntime;
import app.core2.services.ServiceManager;
import app.core2.store.local.ParameterStore;
import app.core2.theme.ThemeApplier;
import app.core2.ui.ResultHandler;
import app.strings.StringHelper;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import scramble.ScrambledText;
import strtable.StringDecoder;
import strtable.StringTableA;
import strtable.StringTableG;
import strtable.StringTableJ;
import strtable.StringTableM;

import net.dorlevan.VTAbstractActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;
import app.ui.component.ActivityResultListener;
import platform.sdk.core.api.Sdk;
import app.codec.LogCategory;
import app.codec.LogLevel;

public class AppSession implements SessionCallbacks {
    public static final Map<String, String> INTEGER_SETTINGS;
    public Application application;
    public ActivityHook activityHook;
    public WeakReference<VTAbstractActivity> currentActivityRef;
    public List<ActivityResultListener> activityResultListeners;
    public ParameterStore config2;
    public boolean busy = false;
    public long lastUpdateTime = -1L;
    public String accountName = null;
    public boolean resumed = false;
    public boolean startupCompleted = false;
    public boolean stopped = false;
    public SessionRuntime runtime = null;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public Activity activeActivity = null;
    public final Object lock = new Object();
    public final Vector<Module> modules;
    public final List<ResultHandler> resultHandlers;

    public final void applyParameters(ConfigurationReader config) {
        EventDispatcher dispatcher = EventDispatcher.instance;
        int a = StringTableA.seed();
        dispatcher.log(StringTableA.decode(5, 33, a * 2 % a != 0 ? StringHelper.transform("", 55) : ""), null, LogCategory.CONFIGURATION);

        Iterator<ConfigurationParameter> params = config.getParameters().iterator();
        int a1 = StringTableA.seed();
        commitPreference(StringTableA.decode(4, 37, a1 * 5 % a1 != 0 ? StringDecoder.decode("", 63, 79) : ""), "");
        this.config2.reset();
        // Known parameters are handled here; all others go to the parameter store.
        while (params.hasNext()) {
            ConfigurationParameter param = params.next();
            int a2 = StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(StringTableA.decode(1, 67, a2 * 3 % a2 != 0 ? StringTableM.decode(115, 41, "") : ""))) {
                int a3 = StringTableA.seed();
                if (param.getValue().equalsIgnoreCase(StringTableA.decode(3, 59, a3 * 2 % a3 != 0 ? StringHelper.transform("", 98) : ""))) {
                    this.busy = true;
                }
                continue;
            }
            int a4 = StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(StringTableA.decode(4, 26, a4 * 4 % a4 != 0 ? NumberDecoder.decode("", 29) : ""))) {
                AppConfig.setAccountId(param.getValue());
                continue;
            }
            int a5 = StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(StringTableA.decode(6, 95, a5 * 3 % a5 != 0 ? StringTableG.decode(65, 57, "") : ""))) {
                AppConfig.setAppVersion(param.getValue());
                continue;
            }
            int a6 = StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(StringTableA.decode(3, 36, a6 * 4 % a6 != 0 ? StringTableJ.decode("", 26, 96) : ""))) {
                AppConfig.setLocale(param.getValue());
                continue;
            }
            int a7 = StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(StringTableA.decode(5, 8, a7 * 4 % a7 != 0 ? StringDecoderE.decode(102, "") : ""))) {
                AppConfig.setDeviceId(param.getValue());
                continue;
            }
            int a8 = StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(StringTableA.decode(1, 126, a8 * 4 % a8 != 0 ? StringTableA.decode(71, 12, "") : ""))) {
                try {
                    AppConfig.setFontScale(Float.parseFloat(param.getValue()));
                } catch (NumberFormatException ex) {
                    EventDispatcher.instance.logError(ex, LogLevel.ERROR);
                    int a9 = StringTableA.seed();
                    StringTableA.decode(4, 15, a9 * 3 % a9 != 0 ? StringTableJ.decode("", 86, 32) : "");
                    StringBuilder sb = new StringBuilder();
                    int a10 = StringTableA.seed();
                    sb.append(StringTableA.decode(4, 21, a10 * 5 % a10 != 0 ? StringDecoderB.decode("", 126, 49) : "")).append(param.getValue()).toString();
                }
                continue;
            }
            int a11 = StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(StringTableA.decode(4, 114, a11 * 3 % a11 != 0 ? StringDecoderB.decode("", 20, 72) : ""))) {
                int a12 = StringTableA.seed();
                commitPreference(StringTableA.decode(3, 35, a12 * 5 % a12 != 0 ? StringDecoderB.decode("", 84, 25) : ""), param.getValue());
                continue;
            }
            int a13 = StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(StringTableA.decode(5, 108, a13 * 3 % a13 != 0 ? StringDecoderB.decode("", 18, 102) : ""))) {
                try {
                    Integer.parseInt(param.getValue());
                } catch (NumberFormatException ex) {
                    EventDispatcher.instance.logError(ex, LogLevel.ERROR);
                    int a9 = StringTableA.seed();
                    StringTableA.decode(5, 117, a9 * 5 % a9 != 0 ? StringDecoderB.decode("", 18, 124) : "");
                    StringBuilder sb = new StringBuilder();
                    int a10 = StringTableA.seed();
                    sb.append(StringTableA.decode(2, 78, a10 * 2 % a10 != 0 ? StringDecoderE.decode(66, "") : "")).append(param.getValue()).toString();
                }
                continue;
            }
            int a14 = StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(StringTableA.decode(4, 4, a14 * 3 % a14 != 0 ? StringDecoderB.decode("", 3, 111) : ""))) {
                try {
                    this.lastUpdateTime = Long.parseLong(param.getValue());
                } catch (NumberFormatException ex) {
                    EventDispatcher.instance.logError(ex, LogLevel.ERROR);
                    this.lastUpdateTime = -1L;
                }
                continue;
            }
            int a15 = StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(StringTableA.decode(5, 124, a15 * 3 % a15 != 0 ? StringTableA.decode(40, 109, "") : ""))) {
                this.accountName = param.getValue();
                continue;
            }
            int a16 = StringTableA.seed();
            if (StringTableA.decode(4, 31, a16 * 5 % a16 != 0 ? StringTableG.decode(126, 87, "") : "").equalsIgnoreCase(param.getParameter())) {
                String value = param.getValue();
                // Screen orientation of the current activity
                if (this.activeActivity != null) {
                    int a17 = StringTableA.seed();
                    if (!StringTableA.decode(1, 100, a17 * 3 % a17 == 0 ? "" : StringTableJ.decode("", 38, 94)).equalsIgnoreCase(value)) {
                        int a18 = StringTableA.seed();
                        if (!StringTableA.decode(4, 25, a18 * 4 % a18 == 0 ? "" : StringDecoderE.decode(30, "")).equalsIgnoreCase(value)) {
                            int a19 = StringTableA.seed();
                            if (StringTableA.decode(5, 58, a19 * 3 % a19 == 0 ? "" : StringDecoderB.decode("", 67, 2)).equalsIgnoreCase(value)) {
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
            int a20 = StringTableA.seed();
            if (param.getParameter().equalsIgnoreCase(StringTableA.decode(4, 5, a20 * 3 % a20 != 0 ? StringTableM.decode(120, 109, "") : ""))) {
                EventDispatcher dispatcher2 = EventDispatcher.instance;
                int a21 = StringTableA.seed();
                dispatcher2.logEvent(StringTableA.decode(2, 22, a21 * 5 % a21 != 0 ? StringTableM.decode(64, 89, "") : ""), param.getValue());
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
            int a1 = NumberDecoder.seed();
            File[] files = context.getDir(NumberDecoder.decode(a1 * 5 % a1 == 0 ? ""
                    : StringDecoderB.decode("", 21, 73), 5), 0).listFiles();
            if (files != null && files.length > 0) {
                new StorageCleaner(getInstance().getContext()).clean();
                ConfigEngine.getInstance().setDirty(false);
            }
        } catch (SessionFault ignored) {}
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            for (ActivityResultListener listener : activityResultListeners) {
                listener.onActivityResult(activeActivity, requestCode, resultCode, intent);
            }
        } catch (SessionFault ignored) {}
    }

    public int requireIntSetting(String key) {
        try {
            try {
                if (!INTEGER_SETTINGS.containsKey(key)) {
                    int a1;
                    throw new Exception(StringDecoderE.decode(2,
                            (a1 = StringDecoderE.seed()) * 2 % a1 == 0 ? ""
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
        dispatcher2.log(StringHelper.transform(a2 * 4 % a2 == 0 ? "" : NumberDecoder.decode("", 31), 5), null,
                LogCategory.LIFECYCLE);
        // Without a pending error code the session is ready.
        if (isStartupCheckDisabled() || ConfigEngine.getInstance().getValue(200).length() <= 0) {
            this.startupCompleted = true;
            return;
        }
        int a3 = StringHelper.seed();
        StringHelper.transform(a3 * 3 % a3 == 0 ? "" : StringTableG.decode(37, 6, ""), 2);
        int a4 = StringHelper.seed();
        StringHelper.transform(a4 * 3 % a4 == 0 ? "" : StringDecoder.decode("", 6, 50), 2);
        int a5 = StringHelper.seed();
        String message = String.format(StringHelper.transform(a5 * 3 % a5 != 0 ? StringTableM.decode(35, 95, "") : "", 1),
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
            int a1 = StringDecoderE.seed();
            dispatcher.log(StringDecoderE.decode(3, a1 * 4 % a1 == 0 ? "" : ScrambledText.decode(94, "")),
                    null, LogCategory.CONFIGURATION);
            ServiceManager.instance.configure(config.getServiceConfig());
        } catch (SessionFault ignored) {}
    }

    @Override
    public void showMessage(int code) {
        try {
            int a1 = StringDecoderB.seed();
            StringDecoderB.decode(a1 * 4 % a1 != 0 ? ScrambledText.decode(57, "") : "", 6, 49);
            int a2 = StringDecoderB.seed();
            StringDecoderB.decode(a2 * 5 % a2 == 0 ? "" : StringTableJ.decode("", 87, 41), 5, 119);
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
        int a1 = StringTableM.seed();
        dispatcher.log(StringTableM.decode(114, 4,
                a1 * 4 % a1 != 0 ? StringDecoder.decode("", 97, 37)
                : ""), null, LogCategory.CONFIGURATION);
        int a2 = StringTableM.seed();
        ConfigurationParameter parameter = config.findParameter(StringTableM.decode(102, 4,
                a2 * 4 % a2 == 0
                ? ""
                : StringDecoderE.decode(47, "")));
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
