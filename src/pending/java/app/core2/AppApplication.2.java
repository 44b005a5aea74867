package app.core2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import app.bridge8.ActivityGuard;
import app.bridge8.LinkRouter;
import app.bridge.callback2.BridgeEvents;
import app.events.EventDispatcher;
import app.ui.expr.MessageFormatter;
import app.bridge5.ModuleRouter;
import app.core2.runtime.ContextSnapshot;
import app.prefs.Preferences;
import app.prefs.ScreenState;
import app.prefs.SessionControl;
import app.core2.ui.PopupDialog;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import app.core3.AppContext;
import app.core3.AppLifecycleCallbacks;
import app.codec.LogLevel;
import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPopup;
import textcipher.StringCipher;
import textcodec.StringTableGA;
import textdecoder.StringDecoderB;
import textdecoder.StringDecoderD;
import textdecoder.StringDecoderH;
import texttable.StringDecoder;
import texttable.StringTableA;
import texttable.StringTableG;
import texttable.StringTableJ;
import texttable.StringTableM;

public class AppApplication implements SessionControl {

    public static final boolean enabled;

    public static final List<String> defaultKeys;

    // Armazena as constantes utilizadas pelo Módulo
    public static final Map<String, String> constants;

    public Application application;

    public ActivityListener activityListener;

    public List<AppLifecycleCallbacks> activityResultHandlers;

    public LinkRouter bridge;

    public ModuleRouter moduleRouter;

    public boolean mIsActive = false;
    public String configId = null;
    public String name = null;
    public boolean locked = false;
    public boolean isForcedUpdate = false;
    public boolean isSessionStored = false;
    public boolean finished2 = false;
    public ScreenState state = new ScreenState();
    public final Hashtable<String, ProgressDialog> progressDialogs = new Hashtable<>();
    public final List<String> immutableNames = Collections.unmodifiableList(AppApplication.defaultKeys);
    public final HashMap<String, PopupDialog> pluginsByName = new HashMap<>();
    public final Handler mainHandler = new Handler();

    @Override
    public String getSessionKey() {
        try {
            // seed * n % seed is always 0, so the empty literal is the one used
            int seed1 = StringTableGA.seed();
            StringTableGA.decode(6, seed1 * 3 % seed1 != 0 ? StringDecoderH.decode("", 68, 15)
                    : "");
            int seed2 = StringTableGA.seed();
            StringTableGA.decode(4, seed2 * 2 % seed2 == 0 ? "" : StringCipher.decode("", 93));
            int seed3 = StringTableGA.seed();
            String prefName = StringTableGA.decode(1,
                    seed3 * 4 % seed3 != 0 ? StringCipher.decode("", 36)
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
                seed3 * 3 % seed3 != 0 ? StringDecoder.decode("", 32, 98)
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
                    seed3 * 4 % seed3 == 0 ? "" : StringCipher.decode("", 24))).append(p);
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
                StringDecoderD.decode(3, seed7 * 4 % seed7 != 0 ? StringCipher.decode("", 20) : empty);
                int seed8 = StringDecoderD.seed();
                StringDecoderD.decode(1,
                        seed8 * 3 % seed8 == 0 ? "" : StringCipher.decode("", 79));
                ProgressDialog progressDialog = ProgressDialog.show(getActivity(), p, p2);
                progressDialogs.put(pK, progressDialog);
            } else {
                ConfigurationTheme backupTheme = AttributeParser.getTheme();
                ContextSnapshot contextSnapshot = SnapshotFactory.create(AppContext.current());
                AttributeParser.applyTheme(AttributeParser.buildTheme(getRuntimeConfig(), contextSnapshot, configId));
                Map<String, String> textOverrides = new HashMap<>();
                int seed8 = StringDecoderD.seed();
                String titleKey = StringDecoderD.decode(3, seed8 * 3 % seed8 != 0 ? StringCipher.decode("", 75) : "");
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
            logLine.append(StringDecoderB.decode(seed2 * 5 % seed2 != 0 ? StringCipher.decode("", 8)
                    : "", 1)).append(p2).toString();
            int seed3 = StringDecoderB.seed();
            removeSetting(StringDecoderB.decode(seed3 * 5 % seed3 != 0 ? StringDecoder.decode("", 3, 118) : "",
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
                                int seed = StringCipher.seed();
                                plugin.supportsAction(StringCipher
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
                        : StringCipher.decode("", 107), 5)).append(p2);
                int seed7 = StringDecoderB.seed();
                withTag.append(StringDecoderB.decode(seed7 * 3 % seed7 == 0 ? ""
                        : StringCipher.decode("", 53), 5)).toString();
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
            this.isForcedUpdate = forceUpdate;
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
        return activityResultHandlers;
    }
}
