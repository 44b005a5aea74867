/*
 * Hosts the app's configuration-driven screens and connects the Android activity lifecycle to the
 * shared AppSession. onCreate sets up the security provider, theme, screen controller, link router
 * and navigator, then routes the launch intent. The screen flow depends on the session state:
 * state 2 runs StartupTask, which ends in onLoaded and restoreUiState; state 5 starts the
 * NavigatorController. Touches, back presses, activity results and picture-in-picture triggers go
 * to the session or to the current PageFragment. Form widget values and registry component state
 * go into a Bundle in saveState and come back in restoreState, and the restoringController flag
 * decides whether onStart, onLoaded, resumeController and startScreenFlow treat the start as fresh
 * or restored.
 */
package net.dorlevan;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.FrameMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.security.ProviderInstaller;

import textcodec.CharCodec;
import textcodec.OffsetCodec;
import textcodec.StringCodec;

import texttables.IndexTable;
import texttables.LengthTable;
import texttables.RangeTable;
import texttables.ShiftTable;
import texttables.WindowTable;

import textshift.ShiftDecoder;

import textmask.MaskDecoder;

import java.security.Security;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import app.core2.AppSession;
import app.core2.CompletionListener;
import app.core2.ConfigComponentHolder;
import app.core2.NetworkException;
import app.core.Session;
import app.core.SessionCache;
import app.bridge8.ConfigurationLoader;
import app.core.components.FormRegistry;
import app.bridge8.ItemRegistry;
import app.bridge8.LinkRouter;
import app.bridge8.Navigator;
import app.core.components.NavigatorController;
import app.bridge.callback2.BridgeControl;
import app.parse.EditState;
import app.events.EventDispatcher;
import app.configuration.ConfigurationPage;
import app.config.api.ConfigurationReader;
import app.core.pages.keys.DialogManager;
import app.prefs.KeySetListener;
import app.prefs.Preferences;
import app.prefs.ValueStore;
import app.prefs.ServiceException;
import app.bitmap.cache.FullscreenGuard;
import app.bitmap.cache.SavedStateHolder;
import app.core.runtime.ScreenTracker;
import app.core.runtime.ViewComponentTags;
import app.core.runtime.features.about.AboutDialog;
import app.ui.component.CheckboxComponent;
import app.ui.component.ComponentBase;
import app.ui.component.ContentView;
import app.ui.component.RadioButtonElement;
import app.ui.component.TextInputComponent;
import app.core.ui.media.ConfigComponentFinder;
import app.storage.PageFragment;
import app.ui.widget.IconEditText;
import app.ui.widget.TextInput;
import app.ui.widget.VisibilityListener;

import app.codec.LogCategory;
import app.codec.LogLevel;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

import org.conscrypt.Conscrypt;

public class VTCommonActivity extends VTAbstractActivity implements KeySetListener, BridgeControl {

    /**
     * The page component currently chosen for picture-in-picture. enterPipMode sets it, and
     * checkPipState clears it once the call may no longer stay in the floating window.
     */
    public PageFragment activeCall;

    /**
     * Gets the window flags when the activity loses window focus and is told to restore them when
     * focus returns; see onWindowFocusChanged.
     */
    public FullscreenGuard focusHandler;

    /**
     * Singleton session cached in onCreate; startScreenFlow, refreshScreen and openInitialScreen
     * read its state and screen history from this field.
     */
    public AppSession session;

    /**
     * Created and loaded in onCreate. It drives pages while the session is in state 2, and
     * sendMessage, resumeController and stopController act through it.
     */
    public ConfigurationLoader screenController = null;

    // Set when the instance state has been saved.
    public boolean restoringController = false;

    /**
     * Key used by openInitialScreen to look up an earlier screen in the history. setPendingUrl
     * sets it, and it is consumed (set back to null) on the next openInitialScreen.
     */
    public String pendingUrl = null;

    /**
     * Created lazily by addCallback. Every listener in it gets onFinished when the activity is
     * destroyed.
     */
    public List<CompletionListener> callbacks;

    /**
     * Last view recorded as focused, by defineNewViewInFocus or by the focus-cleanup branch of
     * dispatchTouchEvent. It is compared with the focus before the touch to decide whether to only
     * clear focus or to focus the field again.
     */
    public View focusedView;

    /**
     * Page that onBackPressed navigates to with currentKey. setPendingTarget fills it, and onKeys
     * clears it when the pendingKey arrives.
     */
    public ConfigurationPage pendingTarget;
    /**
     * Key that, when reported through onKeys (compared ignoring case), cancels the pending back
     * navigation.
     */
    public String pendingKey = null;
    /**
     * Back-navigation key used by onBackPressed while it is non-null and not empty. onKey clears
     * it; pushKey and popKey save and restore it through keyStack.
     */
    public String currentKey = null;
    /**
     * Stack of saved currentKey values with the top at index 0. Vector is synchronized, so single
     * push and pop calls are atomic.
     */
    public final Vector<String> keyStack = new Vector<>();

    /**
     * When true, the next connect call applies pendingLock to the window's FLAG_SECURE and then
     * resets this flag.
     */
    public boolean updatePending = false;
    /**
     * Chooses whether connect adds or clears FLAG_SECURE. It only takes effect when updatePending
     * is set.
     */
    public boolean pendingLock = false;

    /**
     * Context menu entries for each view, filled elsewhere. The list position of an entry is the
     * menu item id given to it in onCreateContextMenu.
     */
    public final Hashtable<View, List<ConfigurationVisualItemVTList>> menuItemsByView = new Hashtable<>();
    /**
     * View whose context menu is open. onCreateContextMenu sets it, and a menu selection resets it
     * to null.
     */
    public View contextMenuView = null;

    /**
     * Result delivery stored by onActivityResult and posted by the next onResume, so the session
     * gets the result only once the activity is in the foreground again.
     */
    public Runnable pendingResult = null;

    public ConfigurationLoader getScreenController() {
        return screenController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every step below sits in one try block, so a NetworkException at any point skips the
        // rest of setup, including setting ready and the WebView data suffix.
        try {
            int seed = OffsetCodec.seed();
            EventDispatcher.instance.log(OffsetCodec.decode(seed * 5 % seed != 0 ? WindowTable.decode("", 27, 30) : "",
                    1, 63), null, LogCategory.LIFECYCLE);
            super.onCreate(savedInstanceState);

            // Both the success and the failure callback install Conscrypt. The Play Services
            // provider update is attempted first, but the app's own provider is inserted either
            // way.
            ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
                @Override
                public void onProviderInstalled() {
                    installSecurityProvider();
                }

                @Override
                public void onProviderInstallFailed(int i, Intent intent) {
                    installSecurityProvider();
                }
            });

            // A second copy of the activity started on top of an existing task finishes at once
            // when the intent carries the expected category and action, which keeps a repeat
            // launch from stacking another instance.
            if (!isTaskRoot()) {
                Intent intent = getIntent();
                String action = intent.getAction();
                seed = OffsetCodec.seed();
                if (intent.hasCategory(OffsetCodec.decode(seed * 5 % seed == 0 ? "" : StringCodec.decode(99, ""), 3, 109))
                        && action != null) {
                    seed = OffsetCodec.seed();
                    if (action.equals(OffsetCodec.decode(seed * 4 % seed != 0 ? StringCodec.decode(25, "") : "", 3, 1))) {
                        finish();
                        return;
                    }
                }
            }
            session = AppSession.getInstance();
            focusHandler = new FullscreenGuard(session, this);

            seed = OffsetCodec.seed();
            // The theme resource is looked up by name through the session and applied after
            // super.onCreate, before any layout is built by refreshLayout.
            String themeKey = OffsetCodec.decode(seed * 2 % seed != 0 ? OffsetCodec.decode("", 60, 6) : "", 2, 62);
            seed = OffsetCodec.seed();
            setTheme(AppSession.getInstance().getResourceId(themeKey,
                    OffsetCodec.decode(seed * 2 % seed == 0 ? "" : LengthTable.decode(100, 109, ""), 4, 101)).intValue());

            new Intent(this, VTCommonActivity.class);

            // Screen density kept in a static field of the superclass, so code without a Context
            // can convert sizes.
            VTAbstractActivity.density = this.getResources().getDisplayMetrics().density;

            seed = OffsetCodec.seed();
            OffsetCodec.decode(seed * 3 % seed == 0 ? "" : OffsetCodec.decode("", 49, 6), 4, 76);
            StringBuilder builder = new StringBuilder();
            seed = OffsetCodec.seed();
            builder.append(OffsetCodec.decode(seed * 2 % seed == 0 ? "" : LengthTable.decode(84, 34, ""), 4, 99))
                    .append(VTAbstractActivity.density).toString();

            // ScreenTracker only attaches on KitKat (API 19) and later; older devices run without
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ScreenTracker.getInstance().attach(this);
                ScreenTracker.setEnabled(true, this);
            }

            // The controller must be loaded before refreshLayout, and before handleIntentAction
            // routes the intent to the session.
            screenController = new ConfigurationLoader(this);
            screenController.load();
            this.refreshLayout();

            if (getIntent() != null) {
                Intent i = getIntent();
                seed = OffsetCodec.seed();
                // An intent extra can send the whole task to the background right after creation.
                // The value is read only when the extra is present, which keeps equals from being
                // called on null.
                if (i.getStringExtra(OffsetCodec.decode(seed * 5 % seed != 0 ? MaskDecoder.decode(126, "") : "", 1, 73)) != null) {
                    seed = OffsetCodec.seed();
                    String finish = getIntent().getStringExtra(OffsetCodec.decode(seed * 4 % seed != 0
                            ? ShiftTable.decode(113, 30, "") : "", 3, 85));
                    seed = OffsetCodec.seed();
                    if (finish.equals(OffsetCodec.decode(seed * 4 % seed == 0 ? "" : LengthTable.decode(64, 69, ""), 4, 109))) {
                        this.moveTaskToBack(true);
                    }
                }
            }

            // Intent routing runs before the session is told that the activity exists, so resume
            // and deep-link flags are set before onActivityCreated.
            handleIntentAction();
            AppSession.getInstance().onActivityCreated();

            if (getIntent() != null) {
                seed = OffsetCodec.seed();
                if (getIntent().hasExtra(OffsetCodec.decode(seed * 4 % seed != 0 ? ShiftDecoder.decode("", 48) : "", 4, 90))) {
                    seed = OffsetCodec.seed();
                    getIntent().getStringExtra(OffsetCodec.decode(seed * 5 % seed != 0 ? RangeTable.decode("", 70, 36) : "", 1, 93));
                }
            }

            // The router gets this activity as its dialog listener and is stored in the session,
            // so links opened anywhere use this activity.
            LinkRouter linkRouter = new LinkRouter(this, AppSession.getInstance().getConfiguration());
            linkRouter.setDialogListener(this);
            AppSession.getInstance().setLinkRouter(linkRouter);
            ensureNavigator();

            DialogManager.register(this);

            // The restore bundle is parked in SavedStateHolder; restoreUiState reads it back after
            // StartupTask finishes loading.
            SavedStateHolder.setBundle(savedInstanceState);

            // Marks the first load. StartupTask.onLoadFinished reloads the screen controller only
            // while this is set or the session is restarting, then clears it.
            ready = true;

            // Runs last in onCreate; WebView.setDataDirectorySuffix has to be called before the
            // process creates its first WebView.
            this.setWebViewDataSuffix();
        } catch (NetworkException ignored) {
        }
    }

    /**
     * Called from both provider-installer callbacks, so it can run twice. Each run on Android 9 or
     * lower inserts a new Conscrypt provider at priority 1, ahead of the platform providers.
     */
    public final void installSecurityProvider() {
        try {
            // Conscrypt becomes the primary provider below Android 10.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Security.insertProviderAt(Conscrypt.newProvider(), 1);
            }
        } catch (NetworkException ignored) {
        }
    }

    /**
     * On Android 7.0 (API 24) and later, every frame-metrics report calls refreshLayout on a
     * Handler tied to the calling thread's Looper. Each call adds one more listener.
     */
    public final void registerFrameMetrics() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.getWindow().addOnFrameMetricsAvailableListener(new Window.OnFrameMetricsAvailableListener() {
                    @Override
                    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
                        try {
                            refreshLayout();
                        } catch (NetworkException ignored) {
                        }
                    }
                }, new Handler());
            }
        } catch (NetworkException ignored) {
        }
    }

    // Version specific methods to notify that we are going or coming from PictureInPicture.
    public final void checkPipState(PageFragment.PipTrigger type) {
        // Runs only on Android 8.0 (API 26) and later, and only while both a PiP call and the
        // VTPictureInPictureActivity exist. If the trigger is not allowed for the call, the PiP
        // window is finished. If the call has moved off the session's call page and is still
        // ongoing, it is finished too.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (activeCall == null) {
                    return;
                }
                if (VTPictureInPictureActivity.Companion.getActivity() == null) {
                    return;
                }

                if (!activeCall.isAllowedFor(type)) {
                    activeCall = null;
                    VTPictureInPictureActivity.Companion.getActivity().finish();
                    return;
                }

                int seed = MaskDecoder.seed();
                String callPage = AppSession.getInstance().getConstant(MaskDecoder.decode(3,
                        seed * 2 % seed == 0 ? "" : StringCodec.decode(2, "")));
                if (!activeCall.isOnPage(callPage)) {

                    if (activeCall.isOngoing()) {
                        activeCall = null;
                        VTPictureInPictureActivity.Companion.getActivity().finish();
                    }
                }
            }
        } catch (NetworkException ignored) {
        }
    }

    /**
     * A device without the required system feature returns early, before any component lookup.
     * Otherwise the component registered for this trigger is found. A component with PiP disabled
     * clears activeCall, and an unsupported device keeps activeCall but does not start PiP.
     */
    public void enterPipMode(PageFragment.PipTrigger type) {
        try {
            int seed = IndexTable.seed();
            if (!getPackageManager().hasSystemFeature(IndexTable.decode(102, 4,
                    seed * 4 % seed == 0 ? "" : StringCodec.decode(12, "")))) {
                seed = IndexTable.seed();
                IndexTable.decode(41, 3, seed * 3 % seed == 0 ? "" : OffsetCodec.decode("", 4, 77));
                seed = IndexTable.seed();
                IndexTable.decode(81, 3, seed * 5 % seed == 0 ? "" : ShiftTable.decode(37, 106, ""));
                return;
            }

            ConfigComponentFinder finder = new ConfigComponentFinder(ItemRegistry.getInstance(), type);
            ComponentBase component = finder.find();
            if (component == null) {
                return;
            }
            // The cast assumes the finder only returns PageFragment instances for PiP triggers;
            // anything else throws ClassCastException here.
            activeCall = (PageFragment) component;

            if (!activeCall.isPipEnabled()) {
                activeCall = null;
                return;
            } else if (!VTPictureInPictureActivity.Companion.isPipSupported(this)) {
                return;
            }

            activeCall.startPip();
        } catch (NetworkException ignored) {
        }
    }

    /**
     * The About dialog appears unless the session property exists and matches the suppress value
     * ignoring case. A missing (null) property shows the dialog.
     */
    public final void showStartupDialog() {
        try {
            int seed = ShiftDecoder.seed();
            String value = AppSession.getInstance().getProperty(ShiftDecoder.decode(seed * 5 % seed != 0
                    ? RangeTable.decode("", 57, 85) : "", 3));
            if (value != null) {
                seed = ShiftDecoder.seed();
                if (value.equalsIgnoreCase(ShiftDecoder.decode(seed * 4 % seed == 0 ? "" : LengthTable.decode(38, 46, ""), 5))) {
                    return;
                }
            }
            AboutDialog aboutDialog = new AboutDialog(this);
            aboutDialog.show();
        } catch (NetworkException ignored) {
        }
    }

    /**
     * Restores widget values from the bundle kept by SavedStateHolder, which onCreate,
     * onRestoreInstanceState and onSaveInstanceState set.
     */
    public final void restoreUiState() {
        try {
            restoreState(SavedStateHolder.getBundle());
        } catch (NetworkException ignored) {
        }
    }


    /**
     * Returns Configuration.ORIENTATION_UNDEFINED instead of throwing when a NetworkException
     * occurs.
     */
    public int getOrientation() {
        try {
            return getResources().getConfiguration().orientation;
        } catch (NetworkException e) {
            return Configuration.ORIENTATION_UNDEFINED;
        }
    }

    /**
     * Finds this process's name by matching android.os.Process.myPid() against the running app
     * processes. It returns null for a null context, when no entry matches, or after a
     * NetworkException.
     */
    public final String getCurrentProcessName(final Context context) {
        if (null == context) {
            return null;
        }
        try {
            int seed = RangeTable.seed();
            for (ActivityManager.RunningAppProcessInfo info : ((ActivityManager) context.getSystemService(RangeTable.decode(seed * 2
                    % seed != 0 ? ShiftDecoder.decode("", 98) : "", 4, 71))).getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        } catch (NetworkException ignored) {
        }
        return null;
    }

    /**
     * Created on demand by ensureNavigator. It drives pages while the session is in state 5.
     */
    public NavigatorController navigator = null;
    /**
     * Set by onLoaded. Until then onBackPressed does not fall back to goBack, so a back press
     * before the first load does nothing.
     */
    public boolean hasLaunched = false;

    public NavigatorController getNavigator() {
        return navigator;
    }

    /**
     * Synchronized so that two threads calling at the same time still create only one
     * NavigatorController.
     */
    public final synchronized void ensureNavigator() {
        try {
            if (navigator == null) {
                navigator = new NavigatorController(this);
            }
        } catch (NetworkException ignored) {
        }
    }

    /**
     * Any single key report clears currentKey, whatever the key is, which turns off the keyed back
     * navigation in onBackPressed.
     */
    @Override
    public void onKey(String key) {
        try {
            currentKey = null;
        } catch (NetworkException ignored) {
        }
    }

    /**
     * The scan stops at the first key equal to pendingKey ignoring case, and then clears the
     * target and both keys. A null pendingKey never matches, because equalsIgnoreCase(null)
     * returns false.
     */
    @Override
    public void onKeys(Enumeration<String> keys) {
        try {
            while (keys.hasMoreElements()) {
                String key = keys.nextElement();
                if (key.equalsIgnoreCase(pendingKey)) {
                    pendingTarget = null;
                    currentKey = null;
                    pendingKey = null;
                    return;
                }
            }
        } catch (NetworkException ignored) {
        }
    }

    /**
     * The current history entry is cleared first, so when no earlier state matches pendingUrl the
     * session is left with no current screen and nothing is launched.
     */
    public void openInitialScreen() {
        try {
            this.showStartupDialog();
            this.registerFrameMetrics();
            session.getScreenHistory().setCurrent(null);
            ConfigurationReader reader = Preferences.getInstance().getReader();
            // The lookup uses pendingUrl, which is then cleared so that a later call does not
            // reuse the same key.
            ValueStore previousState = session.getScreenHistory().find(reader, null, pendingUrl);
            pendingUrl = null;
            if (previousState == null) {
                return;
            }
            session.getScreenHistory().setCurrent(previousState);

            int seed = LengthTable.seed();
            LengthTable.decode(26, 3, seed * 4 % seed != 0 ? ShiftDecoder.decode("", 60) : "");
            StringBuilder builder = new StringBuilder();
            seed = LengthTable.seed();
            builder.append(LengthTable.decode(69, 4, seed * 2 % seed == 0 ? "" : OffsetCodec.decode("", 121, 77)))
                    .append(previousState.getName()).toString();

            // The found state is made current before launchIntent runs with the session state, so
            // the launched screen opens from that history entry.
            Intent i = new Intent(this, VTCommonActivity.class);
            this.launchIntent(session.getState(), i);
        } catch (ServiceException e) {
            EventDispatcher.instance.logException(e, LogLevel.WARN);
            AppSession.getInstance().handleLaunchFailure();
        }
    }

    /**
     * The exact action (device URI plus a fixed suffix, ignoring case) is tested before the prefix
     * check. That order matters, because the resume action also starts with the device URI and
     * would otherwise be treated as a deep link.
     */
    public final void handleIntentAction() {
        try {
            String deviceURI = AppSession.getInstance().getDeviceUri();
            String action = getIntent().getAction();

            if (action != null) {
                int seed = ShiftDecoder.seed();
                if (action.equalsIgnoreCase(deviceURI + ShiftDecoder.decode(seed * 5 % seed == 0
                        ? "" : IndexTable.decode(112, 30, ""), 2))) {
                    this.handleResumeAction();
                } else if (action.startsWith(deviceURI)) {
                    this.handleDeepLink();
                }
            }

        } catch (NetworkException ignored) {
        }
    }

    /**
     * The deep-link flag is set before processDeepLink, so the session can see while processing
     * that a deep link is pending.
     */
    public final void handleDeepLink() {
        try {
            int seed = OffsetCodec.seed();
            OffsetCodec.decode(seed * 5 % seed != 0 ? MaskDecoder.decode(126, "") : "", 3, 111);
            seed = OffsetCodec.seed();
            OffsetCodec.decode(seed * 5 % seed != 0 ? ShiftDecoder.decode("", 31) : "", 4, 97);
            AppSession.getInstance().setDeepLinkPending(true);
            AppSession.getInstance().processDeepLink();
        } catch (NetworkException ignored) {
        }
    }

    /**
     * Same order as handleDeepLink: resumePending is set before processResume runs.
     */
    public final void handleResumeAction() {
        try {
            int seed = LengthTable.seed();
            LengthTable.decode(27, 3, seed * 5 % seed != 0 ? IndexTable.decode(71, 113, "") : "");
            seed = LengthTable.seed();
            LengthTable.decode(37, 6, seed * 2 % seed != 0 ? ShiftDecoder.decode("", 104) : "");

            AppSession.getInstance().setResumePending(true);
            AppSession.getInstance().processResume();
        } catch (NetworkException ignored) {
        }
    }

    /**
     * Called from outside this class to record the view that should count as focused in the focus
     * checks of dispatchTouchEvent.
     */
    public void defineNewViewInFocus(View newviewInFocus) {
        try {
            focusedView = newviewInFocus;
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // The title is set to a single space before super fills the event, so the text added for
        // the window is blank and not the activity label. It returns false if a NetworkException
        // occurs.
        try {
            this.setTitle(" ");
            return super.dispatchPopulateAccessibilityEvent(event);
        } catch (NetworkException ignored) {
        }
        return false;
    }

    /**
     * Only on Android 9 (API 28) and later: a process whose name differs from the package name,
     * such as a secondary process, gets its own WebView data directory suffix, because processes
     * may not share one.
     */
    public final void setWebViewDataSuffix() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getCurrentProcessName(this);
                if (!this.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A null event is consumed as not handled, and no view sees it.
        if (ev == null) {
            int seed = MaskDecoder.seed();
            MaskDecoder.decode(4, seed * 3 % seed != 0 ? OffsetCodec.decode("", 29, 48) : "");
            seed = MaskDecoder.seed();
            MaskDecoder.decode(6, seed * 3 % seed == 0 ? "" : OffsetCodec.decode("", 95, 74));
            return false;
        }

        Session activeSession = AppSession.getInstance().getActiveSession();

        // On a finger lift the active session may veto the touch. If handleTouch returns false,
        // the event never reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_UP && activeSession != null) {
            if (!activeSession.handleTouch(ev)) {
                return false;
            }
        }

        /* Start Shortcuts: a second (261) or third (517) finger touching down */
        switch (ev.getAction()) {
            // 261 is ACTION_POINTER_DOWN (5) with pointer index 1 in the bits above the lowest
            // byte (5 + 1 × 256), and 517 is the same with pointer index 2. A configured,
            // non-empty shortcut consumes the touch and navigates; otherwise the break lets normal
            // dispatch go on.
            case 261: {
                int seed = MaskDecoder.seed();
                String tapLocation = AppSession.getInstance().getShortcut(MaskDecoder.decode(2,
                        seed * 4 % seed != 0 ? IndexTable.decode(44, 24, "") : ""));
                if (tapLocation != null && !tapLocation.isEmpty()) {
                    AppSession.getInstance().navigate(null, tapLocation);
                    return true;
                }
            }
            break;
            case 517: {
                int seed = MaskDecoder.seed();
                String tapLocation = AppSession.getInstance().getShortcut(MaskDecoder.decode(5,
                        seed * 4 % seed == 0 ? "" : CharCodec.decode("", 120)));
                if (tapLocation != null && !tapLocation.isEmpty()) {
                    AppSession.getInstance().navigate(null, tapLocation);
                    return true;
                }
            }
            break;
        }
        /* End shortcuts */

        boolean returnVal;

        try {
            // Focus is read before and after dispatch: focusedViewT is the field that had focus
            // when the touch began, and itemInFocus is what has focus after the views handled it.
            View focusedViewT = this.getCurrentFocus();
            returnVal = super.dispatchTouchEvent(ev);
            // Do the following only for EditText's focus and cleanup.
            if (focusedViewT instanceof EditText) {
                View itemInFocus = this.getCurrentFocus();
                int[] l = new int[2];
                itemInFocus.getLocationOnScreen(l);

                float x = 0;
                float y = 0;

                // Converts the raw screen point into the coordinates of the view's parent, where
                // getLeft and getRight are measured. For example, rawX 500, left 20 and screen x
                // 120 give x = 500 + 20 − 120 = 400; with right 320, x ≥ right, so the touch
                // counts as outside the field.
                x = ev.getRawX() + itemInFocus.getLeft() - l[0];
                y = ev.getRawY() + itemInFocus.getTop() - l[1];

                int seed = MaskDecoder.seed();
                MaskDecoder.decode(4, seed * 5 % seed != 0 ? RangeTable.decode("", 46, 18) : "");
                StringBuilder builder = new StringBuilder();
                seed = MaskDecoder.seed();
                builder.append(MaskDecoder.decode(4, seed * 5 % seed != 0 ? ShiftDecoder.decode("", 45) : ""))
                        .append(ev.getRawX()).append("").append(ev.getRawY()).append(" ").append(x).append("").append(y);
                seed = MaskDecoder.seed();
                builder.append(MaskDecoder.decode(5, seed * 2 % seed == 0 ? "" : RangeTable.decode("", 67, 29)))
                        .append(itemInFocus.getLeft()).append("").append(itemInFocus.getTop()).append("")
                        .append(itemInFocus.getRight()).append("").append(itemInFocus.getBottom());
                seed = MaskDecoder.seed();
                builder.append(MaskDecoder.decode(2, seed * 3 % seed == 0 ? "" : RangeTable.decode("", 124, 21)))
                        .append(l[0]).append("").append(l[1]).toString();

                //Let's clean the focus of the editText
                if (ev.getAction() == MotionEvent.ACTION_UP && (x < itemInFocus.getLeft() || x >= itemInFocus.getRight()
                        || y < itemInFocus.getTop() || y > itemInFocus.getBottom())) {
                    AppSession.getInstance().setFocusedView(itemInFocus);
                    seed = MaskDecoder.seed();
                    InputMethodManager imm = (InputMethodManager) getSystemService(MaskDecoder.decode(4,
                            seed * 2 % seed == 0 ? "" : CharCodec.decode("", 121)));
                    // Throws NullPointerException if no view has focus by now; the catch below
                    // logs it and returns false.
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);

                    // Focus is only cleared, and the touch reported as not handled, in two cases:
                    // the last recorded view is a non-EditText other than this field, or it is
                    // this same EditText. Clearing focus is done only on Android 9 (API 28) and
                    // later.
                    if (focusedView != null && !(focusedView instanceof EditText) && !focusedView.equals(focusedViewT)
                            || focusedView instanceof EditText && focusedView.equals(focusedViewT)) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                            focusedViewT.clearFocus();
                        }
                        return false;
                    }

                    // Otherwise this field becomes the recorded view and takes focus again. On
                    // Android 9 and later, a VisibilityListener parent is told that the focus
                    // change starts and ends, around the toggle.
                    focusedView = focusedViewT;
                    if (focusedViewT.getParent() instanceof VisibilityListener && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ((VisibilityListener) focusedViewT.getParent()).beginFocusChange();
                    }

                    // Toggle focusability so the view takes the focus again.
                    focusedViewT.setFocusable(false);
                    focusedViewT.setFocusable(true);
                    focusedViewT.setFocusableInTouchMode(true);
                    focusedViewT.requestFocus();

                    if (focusedViewT.getParent() instanceof VisibilityListener && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ((VisibilityListener) focusedViewT.getParent()).endFocusChange();
                    }
                } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        && (((EditText) focusedViewT).getGravity() == Gravity.CENTER || ((EditText) focusedViewT).getGravity() == Gravity.CENTER_HORIZONTAL)
                        || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        && ((EditText) focusedViewT).getGravity() == (Gravity.RIGHT | Gravity.CENTER_VERTICAL))
                        && focusedViewT instanceof IconEditText
                        && ((IconEditText) focusedViewT).getFixedHeight() == -1) {
                    float height = ((IconEditText) focusedViewT).getHeightPercentage();
                    int comparison = height > -1.0f ? 1 : height == -1.0f ? 0 : -1;
                }
            }
        } catch (NullPointerException e) {
            EventDispatcher.instance.logException(e, LogLevel.ERROR);
            int seed = MaskDecoder.seed();
            MaskDecoder.decode(6, seed * 5 % seed != 0 ? OffsetCodec.decode("", 63, 92) : "");
            seed = MaskDecoder.seed();
            MaskDecoder.decode(4, seed * 3 % seed != 0 ? ShiftTable.decode(99, 126, "") : "");
            return false;
        }
        return returnVal;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        try {
            // The system's bundle replaces the one held by SavedStateHolder, so restoreUiState
            // uses the most recent saved state.
            super.onRestoreInstanceState(savedState);
            SavedStateHolder.setBundle(savedState);
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            // From here on the activity counts as restoring: onStart skips resetting the
            // registries, and onResume asks the screen controller to restore.
            restoringController = true;
            // The session's focused-view reference is cleared before its own state is saved.
            AppSession.getInstance().setFocusedView(null);
            AppSession.getInstance().onSaveState();
            // Widget values are written into outState, then the same bundle is kept in
            // SavedStateHolder for restoreUiState.
            this.saveState(outState);

            SavedStateHolder.setBundle(outState);
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void onResume() {
        try {
            // The session resumes before the keyboard handling and before any stored activity
            // result is posted.
            super.onResume();

            AppSession.getInstance().resume();
            // Hide the keyboard shortly after resuming, then restore the original input mode.
            final int softInputMode = this.getWindow().getAttributes().softInputMode;
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            Handler handler = new Handler();
            // After 500 ms the keyboard is hidden using the content view's window token and the
            // original soft-input mode comes back. The temporary hidden-and-pan mode keeps a
            // keyboard from opening during the resume.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Activity activity = VTCommonActivity.this;
                        int seed = StringCodec.seed();
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringCodec.decode(3,
                                seed * 2 % seed == 0 ? "" : ShiftTable.decode(99, 70, "")));
                        imm.hideSoftInputFromWindow(VTCommonActivity.this.findViewById(android.R.id.content).getWindowToken(), 0);

                        VTCommonActivity.this.getWindow().setSoftInputMode(softInputMode);
                    } catch (NetworkException ignored) {
                    }
                }
            }, 500L);

            // Only after onSaveInstanceState ran does the screen controller restore its pages.
            // Otherwise the normal flow resumes it through onLoaded.
            if (restoringController) {
                getScreenController().restore();
            }

            // The stored result is posted to mainHandler and cleared, so it goes to the session
            // only once.
            if (pendingResult != null) {
                mainHandler.post(pendingResult);
                pendingResult = null;
            }

            // Coming back to the foreground may end a PiP session whose call is no longer allowed
            // for UI triggers or has left the call page.
            checkPipState(PageFragment.PipTrigger.UI);
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void onUserLeaveHint() {
        try {
            super.onUserLeaveHint();
            // When the user leaves the app, the call component gets the chance to go into
            // picture-in-picture with the STOP trigger.
            enterPipMode(PageFragment.PipTrigger.STOP);
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void onStart() {
        try {
            // On a fresh start (not after onSaveInstanceState) the screen controller is attached
            // to the session cache and the item registry is emptied, before super.onStart.
            if (!this.restoringController) {
                SessionCache.attach(this.getScreenController());
                ItemRegistry.getInstance().reset();
            }
            super.onStart();
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // Component state is saved into the bundle kept in SavedStateHolder. If that bundle is
            // null, form values are skipped and registry component state is gathered but not
            // stored.
            this.saveState(SavedStateHolder.getBundle());
            // Stopping may end the PiP window if the call does not allow the STOP trigger.
            checkPipState(PageFragment.PipTrigger.STOP);
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int seed = LengthTable.seed();
        LengthTable.decode(116, 3, seed * 2 % seed != 0 ? ShiftTable.decode(100, 29, "") : "");
        StringBuilder builder = new StringBuilder();
        seed = LengthTable.seed();
        builder.append(LengthTable.decode(64, 4, seed * 5 % seed == 0 ? "" : LengthTable.decode(16, 9, ""))).append(item);
        seed = LengthTable.seed();
        builder.append(LengthTable.decode(9, 5, seed * 3 % seed != 0 ? RangeTable.decode("", 8, 114) : ""))
                .append(item.getItemId()).toString();
        // The item id is the list position given in onCreateContextMenu, so it indexes back into
        // the entries stored for the view that opened the menu.
        int menuAction = item.getItemId();
        List<ConfigurationVisualItemVTList> menuItems = menuItemsByView.get(contextMenuView);
        try {
            seed = LengthTable.seed();
            LengthTable.decode(34, 4, seed * 3 % seed != 0 ? ShiftTable.decode(122, 107, "") : "");
            StringBuilder details = new StringBuilder();
            seed = LengthTable.seed();
            details.append(LengthTable.decode(54, 3, seed * 5 % seed == 0 ? "" : LengthTable.decode(13, 46, ""))).append(item);
            seed = LengthTable.seed();
            details.append(LengthTable.decode(41, 2, seed * 2 % seed == 0 ? "" : IndexTable.decode(55, 39, "")))
                    .append(item.getItemId());
            seed = LengthTable.seed();
            details.append(LengthTable.decode(15, 5, seed * 3 % seed == 0 ? "" : RangeTable.decode("", 104, 67)));
            ConfigurationVisualItemVTList menuItem = menuItems.get(menuAction);
            seed = LengthTable.seed();
            details.append(menuItem.getAttribute(LengthTable.decode(96, 3, seed * 4 % seed == 0 ? "" : LengthTable.decode(108, 44, ""))))
                    .toString();
        } catch (Exception e) {
            EventDispatcher.instance.logException(e, LogLevel.DEBUG);
            seed = LengthTable.seed();
            LengthTable.decode(97, 3, seed * 5 % seed != 0 ? LengthTable.decode(124, 26, "") : "");
            seed = LengthTable.seed();
            LengthTable.decode(57, 5, seed * 2 % seed == 0 ? "" : CharCodec.decode("", 47));
        }
        // Whatever the lookup finds, the menu state is cleared and the selection reported as
        // handled.
        contextMenuView = null;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int seed = IndexTable.seed();
            IndexTable.decode(9, 5, seed * 5 % seed == 0 ? "" : CharCodec.decode("", 88));
            StringBuilder builder = new StringBuilder();
            seed = IndexTable.seed();
            builder.append(IndexTable.decode(56, 3, seed * 2 % seed != 0 ? IndexTable.decode(23, 105, "") : "")).append(item);
            seed = IndexTable.seed();
            builder.append(IndexTable.decode(107, 2, seed * 2 % seed == 0 ? "" : ShiftDecoder.decode("", 111))).toString();
            // Every options item is reported as handled and clears the context menu view. It
            // returns false only on a NetworkException.
            contextMenuView = null;
            return true;
        } catch (NetworkException e) {
            return false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            // On focus loss the guard gets the current window flags. On regaining focus it
            // restores them. Both happen before super.
            if (!hasFocus) {
                focusHandler.onFlagsChanged(getWindow().getAttributes().flags);
            } else {
                focusHandler.restore();
            }

            super.onWindowFocusChanged(hasFocus);
        } catch (NetworkException ignored) {
        }
    }

    /**
     * Final step of a screen load, called from StartupTask. The token only goes into the message
     * built here.
     */
    public final void onLoaded(String token) {
        try {
            int seed = ShiftTable.seed();
            ShiftTable.decode(4, 54, seed * 5 % seed == 0 ? "" : LengthTable.decode(29, 121, ""));
            StringBuilder builder = new StringBuilder();
            seed = ShiftTable.seed();
            builder.append(ShiftTable.decode(5, 10, seed * 3 % seed != 0 ? ShiftDecoder.decode("", 77) : ""))
                    .append(token).toString();
            // The form registry is cleared only on a fresh load. After a saved-state cycle it
            // keeps the holders whose values restoreUiState will put back. This has to come before
            // resumeController, which can reset restoringController.
            if (!restoringController) {
                FormRegistry.getInstance().clear();
            }
            this.refreshLayout();
            resumeController();
            // Applies any pending screen-capture change now that the screen is loaded. hasLaunched
            // turns on back navigation through goBack.
            connect();
            hasLaunched = true;
        } catch (NetworkException ignored) {
        }
    }

    /**
     * Together with setPendingLock, this only stores the request; connect applies it to the
     * window.
     */
    public void setUpdatePending(boolean pendingelm) {
        try {
            this.updatePending = pendingelm;
        } catch (NetworkException ignored) {
        }
    }

    public void setPendingLock(boolean locked) {
        try {
            this.pendingLock = locked;
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void refresh() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Locking
                        VTCommonActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (NetworkException ignored) {
                    }
                }
            });
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void connect() {
        try {
            // Runs only when a change is pending and on Android 6.0 (API 23) or later. FLAG_SECURE
            // blocks screenshots and screen recording while it is set. The pending flag is reset
            // afterwards, so repeated calls without a new request do nothing.
            if (updatePending && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Window window = VTCommonActivity.this.getWindow();
                            getWindowManager();

                            if (pendingLock) {
                                // Lock screen capture.
                                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            } else {
                                // Unlock screen capture.
                                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            }

                            setUpdatePending(false);
                        } catch (NetworkException ignored) {
                        }
                    }
                });
            }
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void disconnect() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Unlocking
                        VTCommonActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } catch (NetworkException ignored) {
                    }
                }
            });

        } catch (NetworkException ignored) {
        }
    }

    /**
     * Listeners are kept in the order added, and the same listener can be added more than once.
     */
    public void addCallback(CompletionListener callback) {
        try {
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            callbacks.add(callback);
        } catch (NetworkException ignored) {
        }
    }

    /**
     * Called from onDestroy. An empty or never-created list does nothing.
     */
    public void notifyCallbacks() {
        try {
            if (callbacks != null && !callbacks.isEmpty()) {
                for (CompletionListener callback : callbacks) {
                    callback.onFinished();
                }
            }
        } catch (NetworkException ignored) {
        }
    }

    /**
     * Entries are compared by hashCode, not by reference, so every entry whose hash equals the
     * given listener's hash is removed.
     */
    public void removeCallback(CompletionListener callback) {
        try {
            if (callbacks != null && !callbacks.isEmpty()) {
                Iterator<CompletionListener> iterator = callbacks.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().hashCode() == callback.hashCode()) {
                        iterator.remove();
                    }
                }
            }
        } catch (NetworkException ignored) {
        }
    }

    /**
     * The second argument becomes currentKey, the key onBackPressed navigates with, and the third
     * becomes pendingKey, the key whose arrival in onKeys cancels it.
     */
    public void setPendingTarget(ConfigurationPage pendingPage, String pushedKey, String currentKey) {
        try {
            pendingTarget = pendingPage;
            this.currentKey = pushedKey;
            pendingKey = currentKey;
        } catch (NetworkException ignored) {
        }
    }

    /**
     * Saves currentKey on top of the stack and puts a fixed key from RangeTable in its place. For
     * example, with currentKey A and then B pushed, the stack is [B, A] and a pop gives back B.
     */
    public void pushKey() {
        try {
            keyStack.insertElementAt(currentKey, 0);
            int seed = RangeTable.seed();
            currentKey = RangeTable.decode(seed * 5 % seed == 0 ? "" : LengthTable.decode(5, 68, ""), 4, 76);
        } catch (NetworkException ignored) {
        }
    }

    /**
     * With an empty stack, popKey leaves currentKey as it is.
     */
    public void popKey() {
        try {
            if (keyStack.size() > 0) {
                currentKey = keyStack.get(0);
                keyStack.removeElementAt(0);
            }
        } catch (NetworkException ignored) {
        }
    }

    /**
     * The session is marked as restarting and reset before the key is stored. StartupTask then
     * reloads the controller and clears the restarting flag, and openInitialScreen uses the key.
     */
    public void setPendingUrl(String pendingTokenC) {
        try {
            AppSession.getInstance().setRestarting(true);
            AppSession.getInstance().reset(false, false, null);
            pendingUrl = pendingTokenC;
        } catch (NetworkException ignored) {
        }
    }

    /**
     * After a saved-state cycle with no restart, the first call only clears restoringController,
     * because onResume already asked the controller to restore. In every other case the controller
     * resumes.
     */
    public void resumeController() {
        try {
            if (restoringController && !AppSession.getInstance().isRestarting()) {
                restoringController = false;
                return;
            }
            getScreenController().resume();
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void stopController() {
        try {
            // Stops the screen controller's pages. The navigator is not affected.
            getScreenController().stop();
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public String getScreenName() {
        try {
            // Returns null on a NetworkException; getToken passes the same value on.
            return getScreenController().getPageName();
        } catch (NetworkException e) {
            return null;
        }
    }

    /** The name of the page shown, that the navigator keeps in the page history and sends back when a page closes. */
    @Override
    public String getToken() {
        return getScreenName();
    }

    @Override
    public boolean isLoggedIn() {
        // The login state comes from the session; the activity keeps none of its own.
        return AppSession.getInstance().isLoggedIn();
    }

    @Override
    public void onScreenStart() {
        this.startScreenFlow();
    }

    // State 2 is driven by the screen controller, state 5 by the navigator.
    public final void startScreenFlow() {
        try {
            // In state 0 a launch happens first. The switch then reads the state again, so a state
            // set by launchIntent picks the branch. Other states do nothing here.
            if (session.getState() == 0) {
                this.launchIntent(0);
            }

            switch (session.getState()) {
                case 2:
                    // Runs on the thread pool, not the default serial executor, so it does not
                    // wait behind other AsyncTasks in the process.
                    new StartupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    break;
                case 5:
                    ensureNavigator();
                    // The navigator starts fresh unless the activity is restoring. The flag is
                    // then cleared, because the restore has been passed on.
                    navigator.start(!restoringController);
                    restoringController = false;
                    break;
            }
        } catch (NetworkException ignored) {
        }
    }

    /** The session's name for refreshScreen. */
    public void b0() {
        refreshScreen();
    }

    @Override
    public void refreshScreen() {
        try {
            int state = session.getState();
            // Uses the same state split as startScreenFlow: state 2 reloads the controller's page,
            // state 5 refreshes the navigator. Other states do nothing.
            switch (state) {
                case 2:
                    screenController.reload();
                    break;
                case 5:
                    ensureNavigator();
                    navigator.refresh();
                    break;
            }
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void sendMessage(final ConfigurationPage target, final String message) {
        try {
            int seed = WindowTable.seed();
            EventDispatcher.instance.log(WindowTable.decode(seed * 5 % seed == 0 ? "" : ShiftTable.decode(99, 62, ""), 79, 3),
                    null, LogCategory.UI);
            // All page changes run on the UI thread, so sendMessage may be called from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Before changing pages, the call component may be moved into PiP.
                        // checkPipState after the change ends PiP if the call left its page.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            enterPipMode(PageFragment.PipTrigger.UI);
                        }

                        // A null target refreshes the current page with the message. A target of
                        // the matching type refreshes in place. Any other target, or one with no
                        // type, is shown.
                        if (target != null) {
                            if (target.getType() != null) {
                                String type = target.getType();
                                int seed = StringCodec.seed();
                                if (type.equals(StringCodec.decode(3, seed * 2 % seed != 0 ? ShiftDecoder.decode("", 74) : ""))) {
                                    getScreenController().refresh(target, message);
                                } else {
                                    getScreenController().show(target, message);
                                }
                            } else {
                                getScreenController().show(target, message);
                            }

                        } else {
                            // Refresh current page.
                            getScreenController().refresh(null, message);
                        }

                        checkPipState(PageFragment.PipTrigger.UI);
                        int seed = StringCodec.seed();
                        EventDispatcher.instance.log(StringCodec.decode(4, seed * 5 % seed != 0 ? MaskDecoder.decode(34, "") : ""),
                                null, LogCategory.UI);
                    } catch (NetworkException ignored) {
                    }
                }
            });
        } catch (NetworkException ignored) {
        }
    }

    /**
     * Inner, non-static task that uses the activity's fields. The background step does no work, so
     * the load and its follow-up happen in onPostExecute on the UI thread.
     */
    public class StartupTask extends AsyncTask<Void, Void, String> {

        @Override
        public String doInBackground(Void... voids) {
            try {
                return this.loadData(voids);
            } catch (NetworkException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            try {
                this.onLoadFinished(result);
            } catch (NetworkException ignored) {
            }
        }

        /**
         * Returns null, so onLoadFinished always receives null.
         */
        public String loadData(Void... voids) {
            return null;
        }

        public void onLoadFinished(String result) {
            try {
                // Only the first completion after onCreate, or one after a restart, reloads the
                // controller. Clearing both flags stops later runs from reloading again.
                if (ready || AppSession.getInstance().isRestarting()) {
                    getScreenController().load();
                    ready = false;
                    AppSession.getInstance().setRestarting(false);
                }
                int seed = StringCodec.seed();
                // The load finishes first, so the form registry holds the new holders before
                // restoreUiState writes values back into them.
                VTCommonActivity.this.onLoaded(StringCodec.decode(1, seed * 4 % seed != 0 ? MaskDecoder.decode(118, "") : ""));
                VTCommonActivity.this.restoreUiState();
            } catch (NetworkException ignored) {
            }
        }
    }

    public final void saveState(Bundle outState) {
        try {
            int seed = LengthTable.seed();
            // Holder type codes decide how a value is read: type 2 holds a Spinner and saves its
            // selected position, types 5 and 6 hold CompoundButtons and save their checked state,
            // and types 0 and 1 hold text inputs and save a string. All values are keyed by
            // component id.
            List<ConfigComponentHolder> holders = FormRegistry.getInstance().getByGroup(LengthTable.decode(16, 2,
                    seed * 3 % seed == 0 ? "" : ShiftTable.decode(84, 3, "")));
            if (holders != null && outState != null) {
                for (ConfigComponentHolder holder : holders) {
                    if (holder.getType() == 2) {
                        outState.putInt(((ConfigurationVisualComponent) holder.getConfig()).getComponentId(), ((Spinner) holder.getView()).getSelectedItemPosition());
                    } else if (holder.getType() == 5 || holder.getType() == 6) {
                        outState.putBoolean(((ConfigurationVisualComponent) holder.getConfig()).getComponentId(), ((CompoundButton) holder.getView()).isChecked());
                    } else if (holder.getType() == 1 || holder.getType() == 0) {
                        String id = ((ConfigurationVisualComponent) holder.getConfig()).getComponentId();
                        TextInput input = (TextInput) holder.getView();
                        String value;
                        // An IconEditText of the matching input type saves its component's raw
                        // value, not the text on screen; other inputs save their displayed text.
                        if (input instanceof IconEditText) {
                            int typeSeed = LengthTable.seed();
                            if (LengthTable.decode(125, 1, typeSeed * 4 % typeSeed == 0 ? "" : ShiftDecoder.decode("", 2))
                                    .equalsIgnoreCase(((TextInputComponent) input.getVTUIComponent()).getInputType())) {
                                value = ((TextInputComponent) input.getVTUIComponent()).getRawValue();
                            } else {
                                value = input.getText().toString();
                            }
                        } else {
                            value = input.getText().toString();
                        }
                        outState.putString(id, value);
                    }
                }
            }

            // Registry components that report state get their own nested Bundle under their
            // registry key, and restoreState reads them back the same way.
            Enumeration<String> keys = ItemRegistry.getInstance().keys();
            while (keys.hasMoreElements()) {
                String key = keys.nextElement();
                ComponentBase component = ItemRegistry.getInstance().find(null, key);
                if (component.hasState()) {
                    Bundle state = new Bundle();
                    component.saveInstanceState(state);
                    if (outState != null) {
                        outState.putBundle(key, state);
                    }
                }
            }

        } catch (NetworkException ignored) {
        }
    }

    /**
     * Mirrors saveState, type for type and key for key. A null bundle restores nothing and is not
     * cleared.
     */
    public final void restoreState(Bundle savedState) {
        int groupSeed = OffsetCodec.seed();
        List<ConfigComponentHolder> holders = FormRegistry.getInstance().getByGroup(OffsetCodec.decode(groupSeed * 5 % groupSeed == 0
                ? "" : ShiftTable.decode(116, 72, ""), 3, 61));
        if (holders != null && savedState != null) {
            for (ConfigComponentHolder holder : holders) {
                if (holder.getType() == 1 || holder.getType() == 0) {
                    String id = ((ConfigurationVisualComponent) holder.getConfig()).getComponentId();
                    TextInput item = ((TextInput) holder.getView());
                    String savedValue = savedState.getString(id);
                    try {
                        // Disable watcher
                        TextInputComponent component = (TextInputComponent) item.getVTUIComponent();
                        component.setRestoring(true);
                        item.removeTextChangedListener(component);
                        String currentValue = item.getText().toString();
                        item.setText("");
                        int seed = OffsetCodec.seed();
                        // For an IconEditText of the matching input type, no text is restored.
                        // Only a fresh edit state is built from the mask and the length of the
                        // text the field held.
                        if (item instanceof IconEditText && OffsetCodec.decode(seed * 4 % seed != 0 ? StringCodec.decode(122, "") : "", 5, 32)
                                .equalsIgnoreCase(component.getInputType())) {
                            // The text should not be restored.
                            component.setEditState(new EditState(component.getMask(), null, currentValue.length(), false));
                        } else {
                            String toBeSetValue = savedValue;
                            // Text the field already holds wins over the saved value when it is
                            // non-empty and different. For example, saved "1234" with current ""
                            // gives "1234", while current "99" keeps "99".
                            if (currentValue != null && !currentValue.isEmpty() && !currentValue.equals(savedValue)) {
                                toBeSetValue = currentValue;
                            }

                            // Characters are appended one at a time inside a batch edit, so the
                            // input method sees a single change.
                            item.beginBatchEdit();
                            if (toBeSetValue != null) {
                                int position = 0;
                                for (int i = position; i < toBeSetValue.length(); i++) {
                                    String customCharacter = toBeSetValue.substring(i, i + 1);
                                    item.append(customCharacter);
                                }
                            }
                            item.endBatchEdit();
                        }

                        component.setRestoring(false);
                        item.addTextChangedListener(component);
                    } catch (Exception e) {
                        EventDispatcher.instance.logException(e, LogLevel.ERROR);
                        int seed = OffsetCodec.seed();
                        OffsetCodec.decode(seed * 2 % seed != 0 ? CharCodec.decode("", 10) : "", 1, 50);
                        seed = OffsetCodec.seed();
                        OffsetCodec.decode(seed * 4 % seed == 0 ? "" : WindowTable.decode("", 73, 93), 3, 77);
                    }
                } else if (holder.getType() == 5 || holder.getType() == 6) {
                    String id = ((ConfigurationVisualComponent) holder.getConfig()).getComponentId();
                    CompoundButton item = ((CompoundButton) holder.getView());
                    // The current checked state is the default, so a missing key leaves the button
                    // as it is. Type 5 is a checkbox and type 6 a radio button, each with its
                    // component marked as restoring while setChecked runs.
                    boolean savedValue = savedState.getBoolean(id, item.isChecked());
                    if (holder.getType() == 5) {
                        CheckboxComponent viewComponent = (CheckboxComponent) ViewComponentTags.getComponent(item);
                        viewComponent.setRestoring(true);
                        item.setChecked(savedValue);
                        viewComponent.setRestoring(false);
                    } else {
                        // RADIO
                        RadioButtonElement viewComponent = (RadioButtonElement) ViewComponentTags.getComponent(item);
                        viewComponent.setRestoring(true);
                        item.setChecked(savedValue);
                        viewComponent.setRestoring(false);
                    }

                } else if (holder.getType() == 2) {
                    String id = ((ConfigurationVisualComponent) holder.getConfig()).getComponentId();
                    Spinner item = ((Spinner) holder.getView());
                    // -1 means no saved position, and then the spinner keeps its current
                    // selection.
                    int savedValue = savedState.getInt(id, -1);
                    if (savedValue != -1) {
                        item.setSelection(savedValue);
                    }
                }
            }
        }

        if (savedState != null) {
            Enumeration<String> keys = ItemRegistry.getInstance().keys();
            while (keys.hasMoreElements()) {
                String key = keys.nextElement();
                // Components are looked up in the current navigator context, and only those with
                // state and a saved entry are restored.
                ComponentBase component = ItemRegistry.getInstance().find(Navigator.current(), key);
                if (component != null && component.hasState() && savedState.containsKey(key)) {
                    component.restoreInstanceState(savedState.getBundle(key));
                }
            }

            // Clear state for GC.
            savedState.clear();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // Handed to the session once the activity resumes.
            this.pendingResult = new Runnable() {
                @Override
                public void run() {
                    try {
                        AppSession.getInstance().onActivityResult(requestCode, resultCode, data);
                    } catch (NetworkException ignored) {
                    }
                }
            };
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The session handles back first. If it does not, a non-empty currentKey navigates to
            // pendingTarget. Otherwise goBack runs, but only after the first load.
            // super.onBackPressed is not called, so the activity does not finish this way.
            if (!AppSession.getInstance().handleBack()) {
                if (currentKey != null && !currentKey.equals("")) {
                    AppSession.getInstance().navigate(pendingTarget, currentKey);
                } else if (hasLaunched) {
                    AppSession.getInstance().goBack();
                }
            }
        } catch (NetworkException ignored) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The session is released and shut down only when the activity is really finishing,
            // not when it is recreated, for example on rotation.
            if (this.isFinishing()) {
                AppSession.getInstance().release();
                AppSession.getInstance().shutdown();
            }
        } catch (IllegalArgumentException e) {
            EventDispatcher.instance.logException(e, LogLevel.ERROR);
            int seed = OffsetCodec.seed();
            OffsetCodec.decode(seed * 2 % seed == 0 ? "" : WindowTable.decode("", 87, 37), 3, 49);
            seed = OffsetCodec.seed();
            OffsetCodec.decode(seed * 3 % seed == 0 ? "" : CharCodec.decode("", 22), 2, 108);
        }

        // Runs whether or not the activity is finishing, so every registered listener hears about
        // each destruction of this activity.
        ContentView.reset();
        notifyCallbacks();
        super.onDestroy();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        try {
            super.onCreateContextMenu(menu, v, menuInfo);
            List<ConfigurationVisualItemVTList> menuItems = menuItemsByView.get(v);
            // The header uses the view's text, so only TextViews may register for a context menu.
            menu.setHeaderTitle(((TextView) v).getText());
            if (menuItems != null) {
                // Add items.
                for (int i = 0; i < menuItems.size(); i++) {
                    ConfigurationVisualItemVTList item = menuItems.get(i);
                    int seed = RangeTable.seed();
                    // Each entry's item id and order are its list position, which lets
                    // onContextItemSelected find the entry again by index.
                    menu.add(Menu.NONE, i, i, item.getAttribute(RangeTable.decode(seed * 3 % seed != 0
                            ? OffsetCodec.decode("", 125, 6) : "", 3, 97)));
                }
            }

            // Kept so that the selection handler knows which view's entries the menu was built
            // from.
            contextMenuView = v;
        } catch (NetworkException ignored) {
        }
    }
}
