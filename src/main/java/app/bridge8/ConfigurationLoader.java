/*
 * Builds and rebuilds the screen of a configuration-driven Android activity. A load opens the
 * page's value store, finds its view and layout in the runtime configuration, and turns the
 * layout's nested visual areas into a tree of ComponentContainer and LinearLayout pairs
 * (buildLayoutTree). For each leaf area it then fetches the configured components and creates
 * widgets through a type dispatch (addComponents, createAndAttach, createComponent). Text inputs
 * and list headers that have a tag and a component id go into pendingComponents, or into a
 * per-popup list in groupedComponents, and are sorted by numeric tag after each load.
 * startPageLoad wraps a load with a delayed progress dialog on a HandlerThread, which
 * onLayoutReady removes at the next global layout; loadCancelled, progressDialog and loadThread
 * are the state they share. bindViews must run first, because it fills rootLayout,
 * backgroundLayout and frameLayout, which most other methods use.
 */
package app.bridge8;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.views.ViewFactory;

import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.ui.component.ButtonComponent;
import app.ui.component.CardComponent;
import app.ui.component.CheckboxComponent;
import app.ui.component.ChildComponent;
import app.ui.component.ComponentBase;
import app.ui.component.ComponentContainer;
import app.ui.component.ComponentFactoryGroup;
import app.map.ui.MapComponent;
import app.ui.component.ComponentHolder;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTMap;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTStaticTable;
import app.ui.component.ComponentModel;
import app.ui.component.ComponentSpacer;
import app.ui.component.CompositeComponent;
import app.ui.component.ConfigListScreen;
import app.ui.component.ConfigTable;
import app.ui.component.ConfigurableField;
import app.ui.component.ContentView;
import app.ui.component.HiddenComponentHandler;
import app.ui.component.HtmlAreaView;
import app.ui.component.ImageComponent;
import app.ui.component.InterfacePanel;
import app.ui.component.ListBoxComponent;
import app.ui.component.ListComponent;
import app.ui.component.ListHeaderComponent;
import app.ui.component.PopupDialog;
import app.ui.component.RadioButtonElement;
import app.ui.component.ScriptComponent;
import app.ui.component.TextInputComponent;
import app.ui.component.VideoComponent;
import app.ui.component.ViewComponent;
import app.ui.component.VisualElement;
import app.ui.component.WebViewWidget;
import app.ui.radio.RadioTabController;
import app.checkbox.CheckboxPresenter;
import app.ui.toggle.ToggleSettings;
import app.widget.ImageController;
import app.config.tree.ConfigurationTreeView;
import app.guard.gamma.ComponentContainerView;
import app.storage.PageFragment;
import app.core2.AppSession;
import app.core2.ValueConverter;
import app.core2.AttributeParser;
import app.core2.ComponentBinder;
import app.bitmap.cache.ScreenState;
import app.bitmap.cache.ComponentViewTags;
import app.bridge5.ConfigStore;
import app.accessibility.focus.FocusManager;
import app.cache.CacheStore;
import app.events.EventDispatcher;
import app.config.api.ConfigurationReader;
import app.prefs.ValueStore;
import app.prefs.ServiceException;
import app.prefs.LookupException2;
import app.prefs.ServiceRegistry;
import app.prefs.Decoder;
import app.prefs.NavigationController;
import app.remote2.RemoteClient;
import app.bridge.bounds.Range;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.strings.StringHelper;
import app.core3.AppContext;
import app.encoding.NumberDecoder;
import app.encoding.StringDecoderB;
import app.encoding.StringDecoderE;
import app.decoding.StringDecoder;
import app.decoding.StringTableA;
import app.decoding.StringTableG;
import app.decoding.StringTableJ;
import app.decoding.StringTableM;
import app.ciphers.StringTableGA;

import net.dorlevan.VTAbstractActivity;
import net.dorlevan.VTCommonActivity;
import net.dorlevan.VTLinearLayout;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLayout;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationView;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualArea;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPopup;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTText;

/**
 * Bound at construction to one activity, which every created widget and dialog receives. Page
 * state (currentPageId, pageValues, pageHash, rootView and the two component collections) is
 * replaced on full loads and patched in place on partial loads.
 */
public class ConfigurationLoader {
    /**
     * Single global factory that only createCustomComponent consults, for the custom component
     * type. While it is null, that type is shown as a text field built from its type name.
     */
    @Deprecated
    public static ComponentFactory componentFactory;
    /**
     * Shared by every loader instance. createComponent consults it only after every built-in type
     * and both class checks have failed, and matches keys to component types case-insensitively.
     */
    public static final Map<String, ViewFactory> componentFactories = new HashMap<>();
    /**
     * Name of the page whose values are held in pageValues; set by updatePageValues.
     * loadPageInternal puts the previous value back when a ServiceException aborts a load.
     */
    public String currentPageId;
    /**
     * Key-to-entry pairs gathered from every value store opened for the current page. A new map is
     * made only when the page id changes, so partial loads of the same page add to it and
     * overwrite matching keys.
     */
    public Map<String, String> pageValues;
    /**
     * Page name followed by every key and value of pageValues, recomputed by updatePageValues
     * after each merge.
     */
    public String pageHash;
    /**
     * Name of the container being filled. addComponents sets it before each creation so that
     * createComponent can hand it to the new widget as its container name.
     */
    public String currentComponentName;
    /**
     * Root of the container tree of the page shown. Full loads replace it; partial loads reuse it
     * to find the areas they rebuild.
     */
    public ComponentContainer rootView;
    /**
     * The three views below are found by bindViews and stay null until it has run.
     */
    public VTLinearLayout rootLayout;
    public LinearLayout backgroundLayout;
    public FrameLayout frameLayout;
    /**
     * Cleared at the start of each load, given each InterfacePanel as it is created, and refreshed
     * once all components exist.
     */
    public final ViewRegistry loadingHelper = new ViewRegistry();
    /**
     * The dialog, flag and thread below are shared between startPageLoad's delayed task, its
     * UI-thread runnable, onLayoutReady and stop.
     */
    public ProgressDialog progressDialog = null;
    public boolean loadCancelled = false;
    public HandlerThread loadThread = null;
    public final VTCommonActivity activity;
    /**
     * Text inputs and list headers that are not inside a popup, in tag order after a load.
     */
    public List<ComponentBase> pendingComponents;
    /**
     * Popup key to the text inputs and list headers inside that popup, each list sorted by tag
     * after a load.
     */
    public Map<String, List<ComponentBase>> groupedComponents;

    /**
     * Binds the shared ScreenState to this activity and starts with empty component collections,
     * so partial-load code can run before any full load has replaced them.
     */
    public ConfigurationLoader(VTCommonActivity activity) {
        this.activity = activity;
        ScreenState.getInstance().bindHostActivity(activity);
        pendingComponents = new ArrayList<>();
        groupedComponents = new HashMap<>();
    }

    /**
     * A later registration with a key that is already present replaces the earlier factory. A
     * factory only affects components created after it is registered, because the lookup happens
     * at creation time.
     */
    public static void registerFactory(String key, ViewFactory viewFactory) {
        try {
            componentFactories.put(key, viewFactory);
        } catch (HandledException ignored) {
        }
    }

    /**
     * Replaces the global factory for every loader at once; passing null turns custom components
     * back into text fields.
     */
    @Deprecated
    public static void setComponentFactory(ComponentFactory componentFactory) {
        ConfigurationLoader.componentFactory = componentFactory;
    }

    /**
     * The static accessors here are used by the anonymous listeners and runnables below. Each
     * setter returns the value it stored, or the fallback when a HandledException occurs.
     */
    public static VTCommonActivity getActivity(ConfigurationLoader loader) {
        return loader.activity;
    }

    public static boolean isLoadCancelled(ConfigurationLoader loader) {
        return loader.loadCancelled;
    }

    public static boolean setLoadCancelled(ConfigurationLoader loader, boolean loadCancelled) {
        try {
            loader.loadCancelled = loadCancelled;
            return loadCancelled;
        } catch (HandledException ignored) {
            return false;
        }
    }

    public static ProgressDialog getProgressDialog(ConfigurationLoader loader) {
        return loader.progressDialog;
    }

    public static ProgressDialog setProgressDialog(ConfigurationLoader loader, ProgressDialog progressDialog) {
        try {
            loader.progressDialog = progressDialog;
            return progressDialog;
        } catch (HandledException ignored) {
            return null;
        }
    }

    public static HandlerThread getLoadThread(ConfigurationLoader loader) {
        return loader.loadThread;
    }

    public static HandlerThread setLoadThread(ConfigurationLoader loader, HandlerThread loadThread) {
        try {
            loader.loadThread = loadThread;
            return loadThread;
        } catch (HandledException ignored) {
            return null;
        }
    }

    /**
     * Used by resume. Redraws and re-lays out the frame and forces a fresh layout of the root,
     * without rebuilding any components; it needs the views found by bindViews.
     */
    public void refreshViews() {
        try {
            frameLayout.invalidate();
            frameLayout.forceLayout();
            rootLayout.forceLayout();
        } catch (HandledException ignored) {
        }
    }

    /**
     * Walks the parent chain up from the component. At the first PopupDialog it replaces the
     * builder's contents with that popup's key and returns true. Reaching a null parent without a
     * popup returns false and leaves the builder as it was. Example: a text input in a card inside
     * a popup keyed P1 leaves P1 in the builder and returns true, so the input joins P1's list in
     * groupedComponents rather than pendingComponents.
     */
    public boolean buildGroupKey(ComponentBase component, StringBuilder stringBuilder) {
        if (component == null) {
            return false;
        }
        try {
            if (component instanceof PopupDialog) {
                stringBuilder.delete(0, stringBuilder.length());
                stringBuilder.append(component.getKey());
                return true;
            }
            return buildGroupKey(component.getParent(), stringBuilder);
        } catch (HandledException ignored) {
            return false;
        }
    }

    /**
     * Forwards the page and the range's row and column to the navigation controller, but only for
     * a non-null range that reports itself valid.
     */
    public void register(ConfigurationPage page, Range range) {
        if (range == null) {
            return;
        }
        try {
            if (!range.isValid()) {
                return;
            }
            NavigationController.getInstance().navigate(page, range.row, range.column);
        } catch (HandledException ignored) {
        }
    }

    /**
     * Recursive: each configured area gets a new container and LinearLayout tagged with the area's
     * name and is added to the parent, then its own element list is built under it. A null list
     * ends the recursion. Non-wrapper areas lay out horizontally with weights out of 100 and a
     * gravity taken from their distribution; wrapper areas take their orientation from the area's
     * orientation text.
     */
    public void buildLayoutTree(List<ConfigurationVisualArea> areas, ComponentContainer parent) {
        if (areas == null) {
            return;
        }
        try {
            for (int i = 0; i < areas.size(); i++) {
                ComponentContainer container = new ComponentContainer();
                LinearLayout linearLayout = new LinearLayout(activity);
                ConfigurationVisualArea area = areas.get(i);
                String name = area.getName();
                linearLayout.setTag(name);
                container.setVisualArea(area);
                container.setName(name);
                float size = area.getSize();
                boolean isWrapper = area.isWrapper();
                // The parent's text holds the parent area's orientation text (set below, or on the
                // root by the load methods). It decides further down which dimension of this child
                // the weight fills.
                String text = parent.getText();
                if (!isWrapper) {
                    // 0 is LinearLayout.HORIZONTAL; a weight sum of 100 lets each child's area
                    // size act as a percentage of this row.
                    linearLayout.setOrientation(0);
                    linearLayout.setWeightSum(100.0F);
                    String distribution = area.getDistribution();
                    int seed = NumberDecoder.seed();
                    NumberDecoder.decode(seed * 5 % seed != 0 ? StringTableG.decode(70, 44, "") : "", 3);
                    StringBuilder stringBuilder = new StringBuilder();
                    seed = NumberDecoder.seed();
                    stringBuilder.append(NumberDecoder.decode(seed * 2 % seed == 0 ? ""
                            : StringHelper.transform("", 7), 1)).append(distribution)
                            .toString();
                    // A missing distribution is replaced by a default before the comparisons, so
                    // the equalsIgnoreCase calls below always have a receiver.
                    if (distribution == null) {
                        seed = NumberDecoder.seed();
                        distribution = NumberDecoder.decode(seed * 3 % seed != 0 ? StringTableM.decode(74, 95, "") : "", 6);
                    }
                    seed = NumberDecoder.seed();
                    // Each distribution value maps to a Gravity constant: 5 is RIGHT, 48 TOP, 80
                    // BOTTOM, 16 CENTER_VERTICAL and 1 CENTER_HORIZONTAL. When no value matches, 3
                    // (LEFT) is used.
                    if (distribution.equalsIgnoreCase(NumberDecoder.decode(seed * 3 % seed == 0 ? ""
                            : StringTableGA.decode(102, ""), 4))) {
                        linearLayout.setGravity(5);
                    } else {
                        seed = NumberDecoder.seed();
                        if (distribution.equalsIgnoreCase(NumberDecoder.decode(seed * 2 % seed == 0 ? ""
                                : StringTableM.decode(74, 116, ""), 2))) {
                            linearLayout.setGravity(48);
                        } else {
                            seed = NumberDecoder.seed();
                            if (distribution.equalsIgnoreCase(NumberDecoder.decode(seed * 4 % seed != 0
                                    ? StringTableJ.decode("", 113, 34) : "", 4))) {
                                linearLayout.setGravity(80);
                            } else {
                                seed = NumberDecoder.seed();
                                if (distribution.equalsIgnoreCase(NumberDecoder.decode(seed * 4 % seed == 0 ? ""
                                        : StringHelper.transform("", 94), 5))) {
                                    linearLayout.setGravity(16);
                                } else {
                                    seed = NumberDecoder.seed();
                                    if (distribution.equalsIgnoreCase(NumberDecoder.decode(seed * 2 % seed != 0
                                            ? StringTableA.decode(43, 73, "") : "", 4))) {
                                        linearLayout.setGravity(1);
                                    } else {
                                        linearLayout.setGravity(3);
                                    }
                                }
                            }
                        }
                    }
                } else if (area.getOrientation().equals("")) {
                    linearLayout.setOrientation(0);
                } else {
                    linearLayout.setOrientation(1);
                }
                // The child starts with the parent's pixel size, and the dimension along the
                // parent's direction is zeroed so the LinearLayout weight fills it. The test
                // matches the one that makes a layout horizontal, so in a row the width is zeroed
                // and in a column the height is. Example: a 1080x1920 row with weightSum 100 and a
                // child of size 25 gives that child about 270 px of width and the full 1920
                // height.
                int width = parent.getWidth();
                int height = parent.getHeight();
                if (text.equalsIgnoreCase("")) {
                    width = 0;
                } else {
                    height = 0;
                }
                container.setWidth(width);
                container.setHeight(height);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height, size));
                container.setLayout(linearLayout);
                // Passing the area's orientation down lets the recursive call size this
                // container's own children along the right axis.
                container.setText(area.getOrientation());
                parent.addChild(container);
                buildLayoutTree(area.getElements(), container);
            }
        } catch (HandledException ignored) {
        }
    }

    /**
     * Used by restore and reload. It rebuilds the page of the value store that is already current
     * instead of opening a new one. Unlike loadPageInternal, it leaves page caches, the binder and
     * registries in place, and it empties the component lists only after the new tree exists. When
     * the store has no name, nothing is rebuilt, but the store is still made current and the load
     * is logged.
     */
    public void loadCurrentPage() {
        try {
            AppSession session = AppSession.getInstance();
            ConfigurationReader runtimeConfig = AppSession.getInstance().getRuntimeConfig();
            ValueStore values = session.getState2().current();
            // With no current value store there is nothing to rebuild, and nothing is logged.
            if (values == null) {
                return;
            }
            String name = values.getName();
            // Listeners and loading views of the old tree are dropped before the new tree is
            // built, so none of them outlive the views they belonged to.
            ListenerRegistry.getInstance().clear();
            loadingHelper.clearViews();
            if (name != null) {
                ConfigurationView view = runtimeConfig.findView(name);
                // Only the first layout returned for the view's layout name is used.
                ConfigurationLayout layout = getLayoutConfigs(runtimeConfig, view.getLayoutName()).get(0);
                // Attributes are resolved against a value converted from the application context
                // rather than against a page, because no page is passed in here.
                AttributeParser.apply(AttributeParser.resolve(runtimeConfig, ValueConverter.fromSafeValue(AppContext.get()), name));
                // An activity orientation of 2 selects the layout's second element set (index 1);
                // any other value selects index 0.
                int orientationIndex = activity.getOrientation() == 2 ? 1 : 0;
                // An existing tree has its children detached through the container. On the first
                // build, the root view's children are removed directly.
                if (this.rootView != null) {
                    this.rootView.clearChildren();
                } else {
                    rootLayout.removeAllViews();
                }
                this.rootView = new ComponentContainer();
                String orientationLandscape = layout.getOrientationLandscape();
                this.rootView.setText(orientationLandscape);
                // These root sizes are what buildLayoutTree copies down and divides by weight.
                this.rootView.setWidth(ViewMetrics.getBaseWidth());
                this.rootView.setHeight(ViewMetrics.updateScreenHeight());
                if (orientationLandscape.equals("")) {
                    rootLayout.setOrientation(0);
                } else {
                    rootLayout.setOrientation(1);
                }
                // Background sizing runs on every rebuild because the window height it uses can
                // change between loads.
                applyBackground();
                // Both -1 values are MATCH_PARENT, so the root fills its parent in both
                // directions; loadPageInternal uses wrap-content height instead.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                rootLayout.setLayoutParams(params);
                rootLayout.setTag(layout.getName());
                this.rootView.setName(layout.getName());
                // The listener only removes itself on the first global layout and is registered
                // only while the session's observeLayout flag is set.
                if (AppSession.observeLayout) {
                    rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            try {
                                ConfigurationLoader.this.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } catch (HandledException ignored) {
                            }
                        }
                    });
                }
                this.rootView.setLayout(rootLayout);
                buildLayoutTree(layout.getElementsByOrientation(orientationIndex), this.rootView);
                List<String> leafIds = new ArrayList<>();
                // With true, only containers without children, the leaf areas, contribute names;
                // components are attached only to these.
                collectLeafIds(this.rootView, leafIds, true);
                // The lists are emptied in place after the tree is built and before components are
                // added, so they hold only this rebuild's inputs and lists.
                clearPendingComponents();
                for (String leafId : leafIds) {
                    // The lookup returns the first container in depth-first order with this exact
                    // name, so when two areas share a name, the first one receives both areas'
                    // components.
                    ComponentContainer targetLayout = findLayoutById(leafId, this.rootView);
                    if (leafId != null) {
                        // The value store's entry for the area is passed to the configuration and
                        // selects which component list it returns for that area.
                        String entry = values.getEntry(leafId);
                        addComponents(null, targetLayout, runtimeConfig.getComponents(view.getId(), leafId, entry));
                    }
                }
                // Sorting waits until every leaf is filled, so tag order applies across all areas
                // and not within each one.
                sortComponentsByIndex(pendingComponents);
                sortGroupedComponents(groupedComponents);
                loadingHelper.refreshViews();
            }
            AppSession.getInstance().getState2().setCurrent(values);
            EventDispatcher dispatcher = EventDispatcher.instance;
            StringBuilder stringBuilder = new StringBuilder();
            int seed = StringTableJ.seed();
            dispatcher.log(stringBuilder.append(StringTableJ.decode(seed * 2 % seed == 0 ? ""
                    : StringHelper.transform("", 41), 1, 86)).append(name).append("").toString(), null,
                    LogCategory.GENERAL);
        } catch (ServiceException e) {
            // A ServiceException is logged as a warning and handed to the session's fatal-error
            // handling; other exceptions are not caught here.
            EventDispatcher.instance.logError(e, LogLevel.WARNING);
            AppSession.getInstance().handleFatalError();
        }
    }

    /**
     * Only on API 19 (KITKAT) and later: the background is made full width and as tall as the
     * window, then the shared screenshot is cleared with -16777216 (0xFF000000, opaque black). On
     * older versions nothing changes.
     */
    public void applyBackground() {
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                params.height = VTAbstractActivity.getWindowHeight();
                backgroundLayout.setLayoutParams(params);
                backgroundLayout.invalidate();
                ScreenState.getInstance().clearScreenshot(-16777216);
            }
        } catch (HandledException ignored) {
        }
    }

    /**
     * Used by partial loads with a value-store key: drops every component whose style name equals
     * the key, ignoring case. Removal goes through the iterator so the list can change while it is
     * being walked.
     */
    public final void removeComponentsByGroup(String group, List<ComponentBase> list) {
        try {
            Iterator<ComponentBase> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getStyleName().equalsIgnoreCase(group)) {
                    iterator.remove();
                }
            }
        } catch (HandledException ignored) {
        }
    }

    /**
     * Drops a popup's group when the page cached under that group key has a style name exactly
     * equal to the key; unlike the list version, the match here is case-sensitive. Groups whose
     * key has no cached page are kept.
     */
    public final void removeGroupedComponents(String group, Map<String, List<ComponentBase>> map) {
        try {
            Iterator<Map.Entry<String, List<ComponentBase>>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<ComponentBase>> entry = iterator.next();
                ComponentBase page = PageCache.getInstance().getPage(entry.getKey());
                if (page != null && group.equals(page.getStyleName())) {
                    iterator.remove();
                }
            }
        } catch (HandledException ignored) {
        }
    }

    /**
     * Clears both collections in place, so any reference obtained from getPendingComponents or
     * getGroupedComponents sees them empty. loadPageInternal's full path instead swaps in new
     * objects.
     */
    public void clearPendingComponents() {
        try {
            pendingComponents.clear();
            groupedComponents.clear();
        } catch (HandledException ignored) {
        }
    }

    /**
     * The order is: reset the cancel flag, stop any earlier load thread, schedule the delayed
     * dialog, load synchronously on the calling thread, then arm onLayoutReady to tear the dialog
     * and thread down.
     */
    public void startPageLoad(ConfigurationPage page, String pageName) {
        try {
            // Must be cleared before the new delayed task is posted; a flag left true by the
            // previous load's onLayoutReady would stop this load's dialog from ever showing.
            loadCancelled = false;
            // Stop the thread of a previous load
            if (this.loadThread != null) {
                // The field is cleared before quitting, so the previous load's onLayoutReady, if
                // it still fires, finds no thread and leaves the new one alone. Quitting the
                // looper drops the old load's dialog task if it has not yet run.
                HandlerThread previousThread = this.loadThread;
                this.loadThread = null;
                previousThread.quit();
                previousThread.interrupt();
            }
            // Show a progress dialog if loading takes longer than the configured delay
            if (AppSession.getInstance().getStartTime() >= 0L) {
                int seed = StringTableGA.seed();
                this.loadThread = new HandlerThread(StringTableGA.decode(6,
                        seed * 2 % seed == 0 ? "" : StringTableA.decode(116, 67, "")));
                this.loadThread.start();
                // The delayed task runs on the background looper and only checks conditions there.
                // The dialog itself is created on the UI thread, and only while the activity is
                // not finishing, the load is not cancelled and no dialog exists yet.
                new Handler(this.loadThread.getLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!getActivity(ConfigurationLoader.this).isFinishing()
                                    && !isLoadCancelled(ConfigurationLoader.this)
                                    && getProgressDialog(ConfigurationLoader.this) == null) {
                                getActivity(ConfigurationLoader.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            int nameSeed;
                                            int typeSeed;
                                            // The dialog's theme is looked up by resource name and
                                            // type through the session.
                                            setProgressDialog(ConfigurationLoader.this,
                                                    new ProgressDialog(AppSession.getInstance().getActivity(),
                                                    AppSession.getInstance()
                                                    .getResourceId(StringTableJ.decode((nameSeed = StringTableJ.seed()) * 3 % nameSeed != 0
                                                    ? StringTableG.decode(112, 34, "") : "",
                                                    2, 50),
                                                    StringTableJ.decode((typeSeed = StringTableJ.seed()) * 4 % typeSeed != 0
                                                    ? StringTableG.decode(44, 22, "") : "", 3, 118)).intValue()));
                                            // A non-cancelable spinner (style 0 is STYLE_SPINNER),
                                            // so the user cannot dismiss it while the page builds.
                                            getProgressDialog(ConfigurationLoader.this).setCancelable(false);
                                            getProgressDialog(ConfigurationLoader.this).setProgressStyle(0);
                                            // The flag is read again because onLayoutReady can set
                                            // it between the background check and this UI-thread
                                            // run; in that case the dialog is created but never
                                            // shown.
                                            if (!isLoadCancelled(ConfigurationLoader.this)) {
                                                getProgressDialog(ConfigurationLoader.this).show();
                                            }
                                        } catch (UiThreadException ignored) {
                                        }
                                    }
                                });
                            }
                        } catch (HandledException ignored) {
                        }
                    }
                }, AppSession.getInstance().getStartTime());
            }
            // Load page content
            loadPageInternal(page, pageName);
            // Armed after the synchronous load so that the listener fires on the layout pass of
            // the newly built tree.
            onLayoutReady();
        } catch (HandledException ignored) {
        }
    }

    /**
     * Opens the value store for pageName, merges its values, then either rebuilds the whole page
     * (the store has a name) or only the areas named by its keys (no name). Both paths then sort
     * the component lists, make the store current, log the load and record its timing. After
     * errors, the navigation report and focus update still run. The only early exit is the failure
     * to make the store current.
     */
    public final void loadPageInternal(ConfigurationPage page, String pageName) {
        EventDispatcher dispatcher = EventDispatcher.instance;
        StringBuilder startMessage = new StringBuilder();
        int seed = NumberDecoder.seed();
        StringBuilder startBuilder = startMessage.append(NumberDecoder.decode(seed * 4 % seed == 0 ? ""
                : StringHelper.transform("", 55), 2)).append(pageName);
        seed = NumberDecoder.seed();
        String startText = startBuilder.append(NumberDecoder.decode(seed * 2 % seed != 0 ? StringTableG.decode(95, 19, "")
                : "", 2)).toString();
        ValueStore values = null;
        dispatcher.log(startText, null, LogCategory.GENERAL);
        // The previous id, hash and values are captured before updatePageValues changes them; they
        // feed the tracking calls and the rollback after a ServiceException.
        String previousPageId = this.currentPageId;
        String previousPageHash = this.pageHash;
        Map<String, String> previousValues = this.pageValues;
        ConfigurationReader runtimeConfig = AppSession.getInstance().getRuntimeConfig();
        // A given page supplies its own configuration context, which replaces the session's
        // runtime configuration for the whole load.
        if (page != null) {
            runtimeConfig = page.getContext();
        }
        try {
            values = AppSession.getInstance().getState2().open(runtimeConfig, pageName);
            // A missing store becomes a LookupException2, which is logged as a warning: nothing is
            // rebuilt, and the navigation report uses a fallback name.
            if (values == null) {
                throw new LookupException2();
            }
            // Merged before the first tracking call so that it can pass both the previous and the
            // new page id and values.
            updatePageValues(values);
            String name = values.getName();
            // The call with false and 0 marks the load's start; the call at the end passes true
            // and the elapsed milliseconds.
            CacheStore.instance.track(null, pageName, previousPageId, previousValues, this.currentPageId, this.pageValues, false, 0.0F);
            long currentTimeMillis = System.currentTimeMillis();
            ListenerRegistry.getInstance().clear();
            loadingHelper.clearViews();
            if (name != null) {
                // Reset page-related state
                PageCache.getInstance().clearPages();
                // Full loads swap in new collections rather than clearing them, so references
                // handed out earlier keep the previous page's components.
                pendingComponents = new ArrayList<>();
                groupedComponents = new HashMap<>();
                ComponentBinder.reset(this);
                if (this.rootView != null) {
                    this.rootView.clearChildren();
                }
                ContentView.clearAll();
                ListBoxComponent.clearAll();
                ItemRegistry.getInstance().clearItems();
                AppSession.getInstance().clearPageCaches();
                AppSession.getInstance().clearPageListeners();
                AppSession.getInstance().clearPageRequests();
                ConfigurationView view = runtimeConfig.findView(name);
                ConfigurationLayout layout = getLayoutConfigs(runtimeConfig, view.getLayoutName()).get(0);
                AttributeParser.apply(AttributeParser.resolve(runtimeConfig, page, name));
                int orientationIndex = this.activity.getOrientation() == 2 ? 1 : 0;
                // 32 is SOFT_INPUT_ADJUST_PAN: the window pans rather than resizes when the
                // keyboard opens on this page.
                this.activity.getWindow().setSoftInputMode(32);
                if (this.rootView != null) {
                    this.rootView.clearChildren();
                } else {
                    rootLayout.removeAllViews();
                }
                this.rootView = new ComponentContainer();
                String orientationLandscape = layout.getOrientationLandscape();
                this.rootView.setText(orientationLandscape);
                this.rootView.setWidth(ViewMetrics.getBaseWidth());
                this.rootView.setHeight(ViewMetrics.updateScreenHeight());
                if (orientationLandscape.equals("")) {
                    rootLayout.setOrientation(0);
                } else {
                    rootLayout.setOrientation(1);
                }
                applyBackground();
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the root is as tall
                // as its content here, unlike in loadCurrentPage.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                rootLayout.setLayoutParams(params);
                rootLayout.setTag(layout.getName());
                this.rootView.setName(layout.getName());
                this.rootView.setLayout(rootLayout);
                buildLayoutTree(layout.getElementsByOrientation(orientationIndex), this.rootView);
                List<String> leafIds = new ArrayList<>();
                collectLeafIds(this.rootView, leafIds, true);
                // Process leaf containers
                for (String viewId : leafIds) {
                    ComponentContainer targetLayout = findLayoutById(viewId, this.rootView);
                    if (viewId != null) {
                        String entry = values.getEntry(viewId);
                        List<ConfigurationVisualComponent> componentList = runtimeConfig.getComponents(view.getId(),
                                viewId, entry);
                        // Areas for which the configuration returns no list stay empty.
                        if (componentList != null) {
                            addComponents(page, targetLayout, componentList);
                        }
                    }
                }
            } else {
                // Partial update: only the areas listed in the value store are rebuilt
                try {
                    // The new store carries no name, so the view is taken from the store that is
                    // current, and each of the new store's keys names an area to rebuild.
                    ConfigurationView view = runtimeConfig.findView(AppSession.getInstance().getState2().current().getName());
                    List<String> keyList = new ArrayList<>();
                    Enumeration<String> keys = values.getKeys();
                    while (keys.hasMoreElements()) {
                        String currentKey = keys.nextElement();
                        // Everything registered under the key, including sort-list entries whose
                        // style name or popup page matches it, is removed before the area is
                        // refilled, so no stale copies remain.
                        ContentView.remove(currentKey);
                        ListBoxComponent.remove(currentKey);
                        keyList.add(currentKey);
                        ListenerRegistry.getInstance().remove(currentKey);
                        ComponentBinder.remove(currentKey, this);
                        ItemRegistry.getInstance().removeItem(currentKey);
                        removeComponentsByGroup(currentKey, pendingComponents);
                        removeGroupedComponents(currentKey, groupedComponents);
                    }
                    // The root sizes are refreshed from the current metrics before the areas are
                    // rebuilt, so the new components see the present screen size.
                    this.rootView.setWidth(ViewMetrics.getBaseWidth());
                    this.rootView.setHeight(ViewMetrics.updateScreenHeight());
                    this.rootView.setLayout(rootLayout);
                    applyBackground();
                    for (String currentKey : keyList) {
                        ComponentContainer targetLayout = findLayoutById(currentKey, this.rootView);
                        if (currentKey != null) {
                            String entry = values.getEntry(currentKey);
                            List<ConfigurationVisualComponent> componentList = runtimeConfig.getComponents(view.getId(),
                                    currentKey, entry);
                            // The area's old children are removed first, so refilled areas do not
                            // keep their previous components.
                            targetLayout.clearChildren();
                            addComponents(page, targetLayout, componentList);
                        }
                    }
                } catch (ServiceException e) {
                    // Rethrown so that the outer handler can roll back the page id and hash and
                    // show the error dialog.
                    throw e;
                } catch (Exception e) {
                    EventDispatcher.instance.logError(e, LogLevel.WARNING);
                    seed = NumberDecoder.seed();
                    NumberDecoder.decode(seed * 5 % seed == 0 ? ""
                            : StringTableJ.decode("", 103, 114), 3);
                    StringBuilder errorBuilder = new StringBuilder();
                    seed = NumberDecoder.seed();
                    errorBuilder.append(NumberDecoder.decode(seed * 4 % seed == 0
                            ? ""
                            : StringTableA.decode(1, 93, ""), 4))
                            .append(values).toString();
                }
            }
            // Runs after either branch, so partial rebuilds also restore tag order among the
            // remaining and new components.
            sortComponentsByIndex(pendingComponents);
            sortGroupedComponents(groupedComponents);
            loadingHelper.refreshViews();
            try {
                // If the store cannot be made current, error 619 is shown and the method returns,
                // skipping the success log, the timing record, the navigation report and the focus
                // update.
                AppSession.getInstance().getState2().setCurrent(values);
            } catch (Exception e) {
                EventDispatcher.instance.logError(e, LogLevel.ERROR);
                AppSession.getInstance().showError(619, Decoder.message(619));
                return;
            }
            EventDispatcher successDispatcher = EventDispatcher.instance;
            StringBuilder successMessage = new StringBuilder();
            seed = NumberDecoder.seed();
            int prefixCheck = seed * 3 % seed;
            String prefix = prefixCheck != 0 ? StringTableM.decode(4, 69, "") : "";
            StringBuilder successBuilder = successMessage.append(NumberDecoder.decode(prefix, 2)).append(pageName);
            seed = NumberDecoder.seed();
            int suffixCheck = seed * 4 % seed;
            String suffix = suffixCheck != 0 ? StringHelper.transform("", 13) : "";
            successDispatcher.log(successBuilder.append(NumberDecoder.decode(suffix, 5)).toString(), null,
                    LogCategory.GENERAL);
            // The elapsed time is measured from the start mark. Example: a start at 1000 ms and an
            // end at 1240 ms record 240.
            CacheStore.instance.track(null, pageName, previousPageId, previousValues, this.currentPageId, this.pageValues, true,
                    System.currentTimeMillis() - currentTimeMillis);
        } catch (LookupException2 e) {
            EventDispatcher.instance.logError(e, LogLevel.WARNING);
            seed = NumberDecoder.seed();
            NumberDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoderB.decode("", 51, 19), 4);
            seed = NumberDecoder.seed();
            NumberDecoder.decode(seed * 2 % seed == 0 ? "" : StringTableM.decode(97, 44, ""), 5);
        } catch (ServiceException e) {
            EventDispatcher.instance.logError(e, LogLevel.ERROR);
            String detail = e.describe();
            this.currentPageId = previousPageId;
            this.pageHash = previousPageHash;
            if (detail != null) {
                String message = Decoder.message(307);
                StringBuilder messageBuilder = new StringBuilder().append(message);
                seed = NumberDecoder.seed();
                StringBuilder codeBuilder = messageBuilder.append(NumberDecoder.decode(seed * 3 % seed != 0
                        ? StringTableA.decode(62, 126, "") : "", 2)).append(307);
                seed = NumberDecoder.seed();
                String dialogText = codeBuilder.append(NumberDecoder.decode(seed * 4 % seed != 0 ? StringHelper.transform("", 19) : "", 3))
                        .append(detail).toString();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
                dialogBuilder.setMessage(dialogText);
                seed = NumberDecoder.seed();
                dialogBuilder.setPositiveButton(NumberDecoder.decode(seed * 5 % seed != 0 ? StringDecoderE.decode(98, "") : "", 1),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        try {
                            dialogInterface.cancel();
                            AppSession.getInstance().finishSession();
                        } catch (HandledException ignored) {
                        }
                    }
                });
                dialogBuilder.create().show();
            } else {
                AppSession.getInstance().handleFatalError();
            }
        }
        // Report the navigation
        RemoteClient remoteClient = RemoteClient.getInstance();
        seed = NumberDecoder.seed();
        String category = NumberDecoder.decode(seed * 3 % seed == 0 ? ""
                : StringDecoderB.decode("", 88, 9), 2);
        StringBuilder reportMessage = new StringBuilder();
        seed = NumberDecoder.seed();
        StringBuilder reportBuilder = reportMessage.append(NumberDecoder.decode(seed * 2 % seed != 0
                ? StringTableM.decode(107, 101, "") : "", 3));
        String currentPageName;
        // A null store here means the lookup failed, so a fallback name replaces the page name in
        // the report.
        if (values != null) {
            currentPageName = values.getName();
        } else {
            seed = NumberDecoder.seed();
            currentPageName = NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 93, 58), 3);
        }
        StringBuilder pageBuilder = reportBuilder.append(currentPageName);
        seed = NumberDecoder.seed();
        remoteClient.report(category, pageBuilder.append(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableG.decode(9, 122, ""), 2))
                .append(pageName).toString(), page);
        // Update focus order after new page load
        FocusManager.getInstance().updateFocusOrder();
    }

    /**
     * Depth-first, pre-order search of the container tree for the first container whose name
     * equals id exactly (case-sensitive). Only ComponentContainer children are descended into. A
     * container whose name cannot be read is logged and treated as no match for its whole subtree.
     */
    public ComponentContainer findLayoutById(String id, ComponentContainer container) {
        String name;
        try {
            name = container.getName();
        } catch (Exception e) {
            EventDispatcher.instance.logError(e, LogLevel.WARNING);
            return null;
        }
        int seed = NumberDecoder.seed();
        NumberDecoder.decode(seed * 5 % seed != 0 ? StringDecoderB.decode("", 26, 111) : "", 5);
        StringBuilder stringBuilder = new StringBuilder();
        seed = NumberDecoder.seed();
        int check = seed * 4 % seed;
        String empty = "";
        StringBuilder append = stringBuilder.append(NumberDecoder.decode(check == 0 ? ""
                : NumberDecoder.decode("", 122), 2)).append(id);
        seed = NumberDecoder.seed();
        append.append(NumberDecoder.decode(seed * 4 % seed != 0 ? StringTableJ.decode("", 48, 74)
                : "", 5)).append(name).toString();
        // equals is called on id, so a null name on a container is simply no match.
        if (id.equals(name)) {
            seed = NumberDecoder.seed();
            NumberDecoder.decode(seed * 5 % seed != 0 ? StringTableG.decode(12, 101, "") : "", 3);
            StringBuilder foundBuilder = new StringBuilder();
            seed = NumberDecoder.seed();
            StringBuilder foundAppend = foundBuilder.append(NumberDecoder.decode(seed * 2 % seed != 0
                    ? StringTableA.decode(100, 110, "")
                    : empty, 2)).append(id);
            seed = NumberDecoder.seed();
            foundAppend.append(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableG.decode(103, 55, ""), 2)).toString();
            return container;
        }
        // Children are searched in order and the first subtree that returns a match wins.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChild(i) instanceof ComponentContainer) {
                ComponentContainer found = findLayoutById(id, (ComponentContainer) container.getChild(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sorts the list in place by each component's tag parsed as an integer, in ascending order.
     * Collections.sort is stable, so equal tags keep creation order. Example: tags 3, 1, 2 in
     * creation order become 1, 2, 3. An empty list is left untouched.
     */
    public void sortComponentsByIndex(List<ComponentBase> list) {
        try {
            Comparator comparator = new Comparator() {
                public int compareIndexes(ComponentBase first, ComponentBase second) {
                    int firstIndex;
                    int secondIndex;
                    try {
                        firstIndex = Integer.parseInt(first.getTag());
                        secondIndex = Integer.parseInt(second.getTag());
                    } catch (HandledException ignored) {
                        return 0;
                    }
                    // A negative difference puts the first component earlier; a zero difference
                    // leaves the two as they were.
                    return firstIndex - secondIndex;
                }

                @Override
                public int compare(Object first, Object second) {
                    try {
                        return compareIndexes((ComponentBase) first, (ComponentBase) second);
                    } catch (HandledException ignored) {
                        return 0;
                    }
                }
            };
            if (!list.isEmpty()) {
                Collections.sort(list, comparator);
            }
        } catch (HandledException ignored) {
        }
    }

    /**
     * Each popup's list is sorted on its own; components are never moved between groups. A null
     * map is ignored.
     */
    public void sortGroupedComponents(Map<String, List<ComponentBase>> map) {
        if (map != null) {
            try {
                for (Map.Entry<String, List<ComponentBase>> entry : map.entrySet()) {
                    sortComponentsByIndex(entry.getValue());
                }
            } catch (HandledException ignored) {
            }
        }
    }

    /**
     * Merges a value store into pageValues and recomputes pageHash. A store without a name counts
     * as belonging to the current store's page, which is what lets partial loads add to the same
     * map. A change of page name starts a new map first, so values from different pages never mix.
     */
    public final void updatePageValues(ValueStore values) {
        try {
            String name = values.getName();
            if (name == null || name.isEmpty()) {
                name = AppSession.getInstance().getState2().current().getName();
            }
            if (!name.equals(currentPageId)) {
                pageValues = new HashMap<>();
                currentPageId = name;
            }
            // Keys already present take the new store's entry; keys absent from this store keep
            // their earlier values.
            for (String key : Collections.list(values.getKeys())) {
                pageValues.put(key, values.getEntry(key));
            }
            // The pairs follow HashMap iteration order, not the order in which they were added, so
            // pageHash depends on that order.
            Iterator<Map.Entry<String, String>> iterator = pageValues.entrySet().iterator();
            String joined = "";
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (!joined.equals("")) {
                    joined = joined.concat("");
                }
                joined = joined.concat(entry.getKey()).concat("").concat(entry.getValue());
            }
            pageHash = name + "" + joined;
        } catch (HandledException ignored) {
        }
    }

    /**
     * Re-reads the screen metrics, sets the root layout's height explicitly to the screen height,
     * and recomputes the size of every descendant through resizeChild. It does nothing before the
     * first load has built a root.
     */
    public void refreshLayoutSizes() {
        try {
            if (this.rootView != null) {
                this.rootView.setWidth(ViewMetrics.getBaseWidth());
                this.rootView.setHeight(ViewMetrics.updateScreenHeight());
                rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, ViewMetrics.updateScreenHeight()));
                for (int i = 0; i < this.rootView.getChildCount(); i++) {
                    resizeChild(this.rootView, this.rootView.getChild(i));
                }
            }
        } catch (HandledException ignored) {
        }
    }

    /**
     * Recomputes pixel sizes down the tree. A container inside a container gets its area size as a
     * percentage of the parent's dimension along the parent's axis, rounded half up, and keeps the
     * parent's full other dimension. Example: a row 1080 px wide with a child of size 33 gives
     * 1080*33/100 = 356.4, plus 0.5 is 356.9, truncated to 356. Other composites and leaves
     * re-apply their layout if they have a configured component, and composites recurse into their
     * children.
     */
    public final void resizeChild(CompositeComponent parent, ComponentBase child) {
        try {
            boolean isContainer = child instanceof ComponentContainer;
            int i = 0;
            if (isContainer && parent instanceof ComponentContainer) {
                ComponentContainer container = (ComponentContainer) child;
                ComponentContainer parentContainer = (ComponentContainer) parent;
                float size = container.getVisualArea().getSize();
                int width = parentContainer.getWidth();
                int height = parentContainer.getHeight();
                // The same test that marks a layout horizontal decides that the width is divided;
                // a null text counts as vertical, and the height is divided.
                if (parentContainer.getText() != null && parentContainer.getText().equalsIgnoreCase("")) {
                    width = (int) (width * size / 100.0F + 0.5);
                } else {
                    height = (int) (height * size / 100.0F + 0.5);
                }
                container.setHeight(height);
                container.setWidth(width);
                // The new size is applied to the view as fixed LinearLayout parameters with no
                // weight, replacing the weighted parameters set by buildLayoutTree.
                container.getView().setLayoutParams(new LinearLayout.LayoutParams(width, height));
                for (; i < container.getChildCount(); i++) {
                    resizeChild(container, container.getChild(i));
                }
            } else if (child instanceof CompositeComponent) {
                if (child.getComponent2() != null) {
                    child.applyAllLayout();
                }
                CompositeComponent composite = (CompositeComponent) child;
                for (; i < composite.getChildCount(); i++) {
                    resizeChild(composite, composite.getChild(i));
                }
            } else if (child.getComponent2() != null) {
                child.applyAllLayout();
            }
        } catch (HandledException ignored) {
        }
    }

    /**
     * Registers a one-shot listener that, at the next global layout, dismisses and forgets any
     * progress dialog, marks the load cancelled and quits the load thread.
     */
    public void onLayoutReady() {
        try {
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        ConfigurationLoader.this.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int seed = StringTableG.seed();
                        StringTableG.decode(39, 3, seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 106, 42));
                        seed = StringTableG.seed();
                        StringTableG.decode(38, 6, seed * 5 % seed != 0 ? StringDecoderE.decode(24, "") : "");
                        if (getProgressDialog(ConfigurationLoader.this) != null) {
                            getProgressDialog(ConfigurationLoader.this).dismiss();
                            setProgressDialog(ConfigurationLoader.this, null);
                        }
                        // Set even when no dialog exists, so a delayed task or UI runnable that
                        // has not run yet sees the cancellation and shows nothing.
                        setLoadCancelled(ConfigurationLoader.this, true);
                        if (getLoadThread(ConfigurationLoader.this) != null) {
                            HandlerThread handlerThread = getLoadThread(ConfigurationLoader.this);
                            // The field is cleared before quitting, so stop or a new startPageLoad
                            // does not quit the same thread a second time.
                            setLoadThread(ConfigurationLoader.this, null);
                            handlerThread.quit();
                            handlerThread.interrupt();
                        }
                    } catch (HandledException ignored) {
                    }
                }
            });
        } catch (HandledException ignored) {
        }
    }

    /**
     * Replaces any existing list for the key with an empty one, discarding components already
     * grouped under it.
     */
    public void addGroup(String key) {
        try {
            groupedComponents.put(key, new ArrayList<>());
        } catch (HandledException ignored) {
        }
    }

    public void setBackgroundColor(int color) {
        try {
            backgroundLayout.setBackgroundColor(color);
        } catch (HandledException ignored) {
        }
    }

    /**
     * Lifecycle hooks: load only binds views and must come before any page load; restore and
     * reload rebuild the current page; resume only redraws.
     */
    public void load() {
        bindViews();
    }

    public void restore() {
        loadCurrentPage();
    }

    public void reload() {
        loadCurrentPage();
    }

    public void resume() {
        refreshViews();
    }

    /**
     * Stops any pending dialog: sets the cancel flag, quits the thread without interrupting it,
     * and dismisses a shown dialog. The page itself is left as it is.
     */
    public void stop() {
        try {
            loadCancelled = true;
            if (this.loadThread != null) {
                this.loadThread.quit();
                this.loadThread = null;
            }
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        } catch (HandledException ignored) {
        }
    }

    /**
     * Both names return the id of the page whose values were merged last.
     */
    public String getPageName() {
        return currentPageId;
    }

    public String getCurrentScreenName() {
        return currentPageId;
    }

    /**
     * Same path as the two-argument showPage, which strips the first character of pageName.
     */
    public void show(ConfigurationPage page, String pageName) {
        showPage(page, pageName);
    }

    /**
     * A full load with the delayed progress dialog, as opposed to restore, which rebuilds without
     * opening a new store.
     */
    public void refresh(ConfigurationPage page, String pageName) {
        startPageLoad(page, pageName);
    }

    /**
     * Only the background colour is set; the screenshot state is not touched here.
     */
    public void hideScreenshot(int color) {
        setBackgroundColor(color);
    }

    // The page that shows, and the forms under which popups open a page and show the current one.
    public ConfigurationPage getCurrentPage() {
        return Navigator.getCurrentPage();
    }

    /**
     * Loads the named page in the context of the page currently shown.
     */
    public void openPage(String pageName) {
        startPageLoad(getCurrentPage(), pageName);
    }

    /**
     * Re-shows the current page id; does nothing before any page has been loaded or when the id is
     * empty.
     */
    public void showPage(ConfigurationPage page) {
        if (currentPageId != null && !currentPageId.isEmpty()) {
            showPage(page, currentPageId);
        }
    }

    public void showPage(ConfigurationPage page, String pageName) {
        try {
            // The first character of pageName is dropped before it goes to the registry. Example:
            // xyz is passed on as yz.
            loadingHelper.updateView(page, pageName.substring(1));
        } catch (HandledException ignored) {
        }
    }

    /**
     * Builds a widget for one configured component. First, when the component has a certain
     * attribute, the config store fills in further attributes from it. The component type is then
     * compared case-insensitively against a chain of built-in types; the first match builds its
     * widget with cursor, component, parent, container name and page. Next come the static table
     * and map classes, then the runtime factories, and finally a text field naming the type.
     * Script components and HandledException return null.
     */
    public final ComponentBase createComponent(ConfigurationPage page, ConfigurationVisualComponent component, ConfigurationCursor cursor, ComponentBase parent) {
        try {
            int seed = StringTableG.seed();
            String attribute = component.getAttribute(StringTableG.decode(23, 2,
                    seed * 5 % seed != 0 ? StringTableJ.decode("", 25, 53)
                    : ""));
            if (attribute != null && !attribute.isEmpty()) {
                ServiceRegistry.configStore.fillAttributes(component, attribute);
            }
            // Runs before the type is read, so attributes filled in from the config store or by
            // the parser can affect the type and the values each widget reads.
            AttributeParser.prepare(component, cursor, page);
            String componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(99, 4,
                    seed * 3 % seed == 0 ? ""
                    : StringTableM.decode(8, 117, "")))) {
                ConfigurableField configurableField = new ConfigurableField(activity);
                configurableField.setEnvironment(cursor);
                configurableField.setComponent(component);
                configurableField.attachToParent(parent);
                configurableField.setContainerName(currentComponentName);
                configurableField.applyContext(page);
                configurableField.commitLayout();
                return configurableField;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(86, 3,
                    seed * 4 % seed != 0 ? StringDecoderB.decode("", 59, 90) : ""))) {
                ImageComponent imageComponent = new ImageComponent(activity);
                imageComponent.setEnvironment(cursor);
                imageComponent.setComponent(component);
                imageComponent.attachToParent(parent);
                imageComponent.setContainerName(currentComponentName);
                imageComponent.applyContext(page);
                imageComponent.commitLayout();
                return imageComponent;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(87, 4,
                    seed * 4 % seed != 0 ? StringDecoderB.decode("", 60, 115)
                    : ""))) {
                VisualElement visualElement = new VisualElement(activity);
                visualElement.setEnvironment(cursor);
                visualElement.setComponent(component);
                visualElement.setContainerName(currentComponentName);
                visualElement.attachToParent(parent);
                visualElement.applyContext(page);
                visualElement.commitLayout();
                return visualElement;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(23, 3,
                    seed * 2 % seed == 0 ? ""
                    : StringTableG.decode(45, 90, "")))) {
                // Panels also get this loader and are added to loadingHelper, so they are
                // refreshed with the other loading views after the load.
                InterfacePanel interfacePanel = new InterfacePanel(activity, this);
                interfacePanel.setEnvironment(cursor);
                interfacePanel.setComponent(component);
                interfacePanel.setContainerName(currentComponentName);
                interfacePanel.attachToParent(parent);
                interfacePanel.applyContext(page);
                loadingHelper.addPanel(interfacePanel);
                interfacePanel.commitLayout();
                return interfacePanel;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(5, 3,
                    seed * 3 % seed == 0 ? ""
                    : NumberDecoder.decode("", 29)))) {
                CheckboxComponent checkboxComponent = new CheckboxComponent(activity);
                checkboxComponent.setEnvironment(cursor);
                checkboxComponent.setComponent(component);
                checkboxComponent.setContainerName(currentComponentName);
                checkboxComponent.attachToParent(parent);
                checkboxComponent.applyContext(page);
                checkboxComponent.commitLayout();
                return checkboxComponent;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(32, 4,
                    seed * 3 % seed == 0 ? ""
                    : StringTableA.decode(17, 25, "")))) {
                RadioButtonElement radioButtonElement = new RadioButtonElement(activity);
                radioButtonElement.setEnvironment(cursor);
                radioButtonElement.setComponent(component);
                radioButtonElement.setContainerName(currentComponentName);
                radioButtonElement.attachToParent(parent);
                radioButtonElement.applyContext(page);
                radioButtonElement.commitLayout();
                return radioButtonElement;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(8, 5,
                    seed * 2 % seed != 0 ? StringTableJ.decode("", 59, 26)
                    : ""))) {
                TextInputComponent textInputComponent = new TextInputComponent(activity);
                textInputComponent.setEnvironment(cursor);
                textInputComponent.setComponent(component);
                textInputComponent.attachToParent(parent);
                textInputComponent.setContainerName(currentComponentName);
                textInputComponent.applyContext(page);
                // Only inputs with a non-empty tag and a non-empty component id take part in tag
                // ordering. Inside a popup they join that popup's list, which is created on first
                // use; otherwise they go into pendingComponents.
                if (textInputComponent.getTag() != null && !textInputComponent.getTag().isEmpty()
                        && textInputComponent.getComponent2().getComponentId() != null
                        && !textInputComponent.getComponent2().getComponentId().isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (buildGroupKey(textInputComponent, stringBuilder)) {
                        // An empty popup key keeps the component out of both collections.
                        if (stringBuilder.length() > 0) {
                            if (groupedComponents.get(stringBuilder.toString()) == null) {
                                groupedComponents.put(stringBuilder.toString(), new ArrayList<>());
                            }
                            List<ComponentBase> list = groupedComponents.get(stringBuilder.toString());
                            if (list != null) {
                                list.add(textInputComponent);
                            }
                        }
                    } else {
                        pendingComponents.add(textInputComponent);
                    }
                }
                textInputComponent.commitLayout();
                return textInputComponent;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(7, 2,
                    seed * 2 % seed != 0 ? StringDecoderB.decode("", 10, 98)
                    : ""))) {
                ListHeaderComponent listHeaderComponent = new ListHeaderComponent(activity);
                listHeaderComponent.setEnvironment(cursor);
                listHeaderComponent.setComponent(component);
                listHeaderComponent.attachToParent(parent);
                listHeaderComponent.setContainerName(currentComponentName);
                listHeaderComponent.applyContext(page);
                // List headers follow the same grouping rules as text inputs, so both kinds share
                // one tag order within each popup and within the page.
                if (listHeaderComponent.getTag() != null && !listHeaderComponent.getTag().isEmpty()
                        && listHeaderComponent.getComponent2().getComponentId() != null
                        && !listHeaderComponent.getComponent2().getComponentId().isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (buildGroupKey(listHeaderComponent, stringBuilder)) {
                        if (stringBuilder.length() > 0) {
                            if (groupedComponents.get(stringBuilder.toString()) == null) {
                                groupedComponents.put(stringBuilder.toString(), new ArrayList<>());
                            }
                            List<ComponentBase> list = groupedComponents.get(stringBuilder.toString());
                            if (list != null) {
                                list.add(listHeaderComponent);
                            }
                        }
                    } else {
                        pendingComponents.add(listHeaderComponent);
                    }
                }
                listHeaderComponent.commitLayout();
                return listHeaderComponent;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(96, 3,
                    seed * 2 % seed == 0 ? ""
                    : StringHelper.transform("", 120)))) {
                HiddenComponentHandler hiddenComponentHandler = new HiddenComponentHandler(activity);
                hiddenComponentHandler.setEnvironment(cursor);
                hiddenComponentHandler.setComponent(component);
                hiddenComponentHandler.attachToParent(parent);
                hiddenComponentHandler.setContainerName(currentComponentName);
                hiddenComponentHandler.applyContext(page);
                hiddenComponentHandler.commitLayout();
                return hiddenComponentHandler;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(78, 2,
                    seed * 5 % seed == 0 ? ""
                    : StringTableG.decode(103, 72, "")))) {
                ContentView contentView = new ContentView(activity);
                contentView.setEnvironment(cursor);
                contentView.setComponent(component);
                contentView.attachToParent(parent);
                contentView.setContainerName(currentComponentName);
                contentView.applyContext(page);
                contentView.commitLayout();
                return contentView;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(39, 4,
                    seed * 3 % seed != 0 ? StringDecoderE.decode(53, "") : ""))) {
                seed = StringTableG.seed();
                // The list attribute picks the implementation: two values give ComponentModel and
                // a third gives ListBoxComponent. Otherwise an alignment attribute decides: a
                // matching alignment gives ListComponent, and a missing or other alignment gives
                // ConfigListScreen.
                String listType = component.getAttribute(StringTableG.decode(83, 3,
                        seed * 2 % seed != 0 ? StringTableG.decode(113, 97, "") : ""));
                seed = StringTableG.seed();
                ComponentBase listComponent;
                boolean isGrid = listType.equalsIgnoreCase(StringTableG.decode(72, 6,
                        seed * 4 % seed != 0 ? StringTableG.decode(108, 45, "") : ""));
                if (!isGrid) {
                    seed = StringTableG.seed();
                    isGrid = listType.equalsIgnoreCase(StringTableG.decode(52, 2,
                            seed * 3 % seed == 0 ? "" : StringDecoderE.decode(100, "")));
                }
                if (isGrid) {
                    listComponent = new ComponentModel(activity);
                } else {
                    seed = StringTableG.seed();
                    if (listType.equalsIgnoreCase(StringTableG.decode(60, 4,
                            seed * 5 % seed != 0 ? StringHelper.transform("", 83) : ""))) {
                        listComponent = new ListBoxComponent(activity);
                    } else {
                        seed = StringTableG.seed();
                        String alignment = component.getAttribute(StringTableG.decode(45, 5,
                                seed * 4 % seed == 0 ? ""
                                : StringDecoder.decode("", 20, 7)));
                        if (alignment != null && alignment.equalsIgnoreCase("")) {
                            listComponent = new ListComponent(activity);
                        } else if (alignment != null && alignment.equalsIgnoreCase("")) {
                            listComponent = new ComponentModel(activity);
                        } else {
                            listComponent = new ConfigListScreen(activity);
                        }
                    }
                }
                listComponent.setEnvironment(cursor);
                listComponent.setComponent(component);
                listComponent.attachToParent(parent);
                listComponent.setContainerName(currentComponentName);
                listComponent.applyContext(page);
                listComponent.commitLayout();
                return listComponent;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(3, 3,
                    seed * 5 % seed != 0 ? StringDecoderE.decode(15, "") : ""))) {
                ChildComponent childComponent = new ChildComponent(activity);
                childComponent.setEnvironment(cursor);
                childComponent.setComponent(component);
                childComponent.attachToParent(parent);
                childComponent.setContainerName(currentComponentName);
                childComponent.applyContext(page);
                childComponent.commitLayout();
                return childComponent;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(62, 2,
                    seed * 3 % seed == 0 ? ""
                    : StringDecoderB.decode("", 6, 111)))) {
                ViewComponent viewComponent = new ViewComponent(activity);
                viewComponent.setEnvironment(cursor);
                viewComponent.setComponent(component);
                viewComponent.attachToParent(parent);
                viewComponent.setContainerName(currentComponentName);
                viewComponent.applyContext(page);
                viewComponent.commitLayout();
                return viewComponent;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(103, 3,
                    seed * 2 % seed != 0 ? NumberDecoder.decode("", 42)
                    : ""))) {
                ButtonComponent buttonComponent = new ButtonComponent(activity);
                buttonComponent.setEnvironment(cursor);
                buttonComponent.setComponent(component);
                buttonComponent.attachToParent(parent);
                buttonComponent.setContainerName(currentComponentName);
                buttonComponent.applyContext(page);
                buttonComponent.commitLayout();
                return buttonComponent;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(83, 5,
                    seed * 5 % seed != 0 ? StringTableJ.decode("", 6, 70)
                    : ""))) {
                ComponentSpacer componentSpacer = new ComponentSpacer(activity);
                componentSpacer.setEnvironment(cursor);
                componentSpacer.setComponent(component);
                componentSpacer.attachToParent(parent);
                componentSpacer.setContainerName(currentComponentName);
                componentSpacer.applyContext(page);
                componentSpacer.commitLayout();
                return componentSpacer;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(117, 2,
                    seed * 2 % seed == 0 ? ""
                    : StringTableM.decode(117, 6, "")))) {
                ScriptComponent scriptComponent = new ScriptComponent(activity);
                scriptComponent.setEnvironment(cursor);
                scriptComponent.setComponent(component);
                scriptComponent.attachToParent(parent);
                scriptComponent.applyContext(page);
                scriptComponent.setContainerName(currentComponentName);
                // Scripts are handed to the binder with this loader and not returned, so the
                // caller never adds them to a container or the focus order.
                ComponentBinder.register(scriptComponent, this);
                scriptComponent.commitLayout();
                return null;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(95, 5,
                    seed * 5 % seed != 0 ? StringTableM.decode(30, 34, "")
                    : ""))) {
                CardComponent cardComponent = new CardComponent(activity);
                cardComponent.setEnvironment(cursor);
                cardComponent.setComponent(component);
                cardComponent.attachToParent(parent);
                cardComponent.setContainerName(currentComponentName);
                cardComponent.applyContext(page);
                cardComponent.commitLayout();
                return cardComponent;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(101, 3,
                    seed * 4 % seed == 0 ? ""
                    : StringDecoderB.decode("", 75, 85)))) {
                ComponentFactoryGroup componentFactoryGroup = new ComponentFactoryGroup(activity);
                componentFactoryGroup.setEnvironment(cursor);
                componentFactoryGroup.setComponent(component);
                componentFactoryGroup.attachToParent(parent);
                componentFactoryGroup.setContainerName(currentComponentName);
                componentFactoryGroup.applyContext(page);
                componentFactoryGroup.commitLayout();
                return componentFactoryGroup;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(37, 4,
                    seed * 3 % seed != 0 ? StringTableM.decode(120, 64, "")
                    : ""))) {
                // Popups take the page in their constructor and are filled through restorePopup
                // rather than setComponent and applyContext. The cast requires a component of this
                // type to be a popup component object.
                PopupDialog popupDialog = new PopupDialog(activity, page);
                popupDialog.setEnvironment(cursor);
                popupDialog.restorePopup((ConfigurationVisualComponentVTPopup) component);
                popupDialog.attachToParent(parent);
                popupDialog.setContainerName(currentComponentName);
                popupDialog.commitLayout();
                return popupDialog;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(29, 3,
                    seed * 2 % seed == 0 ? ""
                    : StringTableGA.decode(118, "")))) {
                // The custom type goes through the deprecated global factory. Without a factory, a
                // text field is built from a one-entry map holding the type name and gets only the
                // configuration and parent, not the cursor, container name or page.
                ComponentBase customComponent = createCustomComponent(activity);
                if (customComponent == null) {
                    seed = StringTableG.seed();
                    StringTableG.decode(65, 5,
                            seed * 3 % seed != 0 ? StringTableJ.decode("", 25, 99)
                            : "");
                    StringBuilder stringBuilder = new StringBuilder();
                    seed = StringTableG.seed();
                    stringBuilder.append(StringTableG.decode(24, 6,
                            seed * 3 % seed == 0 ? ""
                            : StringDecoder.decode("",
                            105, 79))).append(component).toString();
                    Map<String, String> map = new HashMap<>();
                    seed = StringTableG.seed();
                    map.put(StringTableG.decode(89, 5,
                            seed * 4 % seed != 0 ? StringDecoderE.decode(31, "") : ""),
                            component.getComponentType());
                    ConfigurationVisualComponentVTText text = ConfigurationVisualComponentVTText.buildComponent(map);
                    ComponentBase fallback = new ConfigurableField(activity);
                    fallback.setComponent(text);
                    fallback.attachToParent(parent);
                    fallback.commitLayout();
                    return fallback;
                }
                customComponent.setEnvironment(cursor);
                customComponent.setComponent(component);
                customComponent.attachToParent(parent);
                customComponent.setContainerName(currentComponentName);
                customComponent.applyContext(page);
                customComponent.commitLayout();
                return customComponent;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(97, 3,
                    seed * 4 % seed != 0 ? StringDecoderE.decode(11, "")
                    : ""))) {
                WebViewWidget webViewWidget = new WebViewWidget(activity);
                webViewWidget.setEnvironment(cursor);
                webViewWidget.setComponent(component);
                webViewWidget.attachToParent(parent);
                webViewWidget.setContainerName(currentComponentName);
                webViewWidget.applyContext(page);
                webViewWidget.commitLayout();
                return webViewWidget;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(122, 3,
                    seed * 2 % seed != 0 ? StringTableM.decode(55, 114, "")
                    : ""))) {
                HtmlAreaView htmlAreaView = new HtmlAreaView(activity);
                htmlAreaView.setEnvironment(cursor);
                htmlAreaView.setComponent(component);
                htmlAreaView.attachToParent(parent);
                htmlAreaView.setContainerName(currentComponentName);
                htmlAreaView.applyContext(page);
                htmlAreaView.commitLayout();
                return htmlAreaView;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(109, 5,
                    seed * 4 % seed != 0 ? StringTableM.decode(97, 115, "")
                    : ""))) {
                VideoComponent videoComponent = new VideoComponent(activity);
                videoComponent.setEnvironment(cursor);
                videoComponent.setComponent(component);
                videoComponent.attachToParent(parent);
                videoComponent.setContainerName(currentComponentName);
                videoComponent.applyContext(page);
                videoComponent.commitLayout();
                return videoComponent;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(99, 3,
                    seed * 4 % seed == 0 ? ""
                    : StringHelper.transform("", 76)))) {
                RadioTabController radioTabController = new RadioTabController(activity);
                radioTabController.setEnvironment(cursor);
                radioTabController.setComponent(component);
                radioTabController.attachToParent(parent);
                radioTabController.setContainerName(currentComponentName);
                radioTabController.applyContext(page);
                radioTabController.commitLayout();
                return radioTabController;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(17, 3,
                    seed * 2 % seed == 0 ? ""
                    : StringTableM.decode(50, 37, "")))) {
                CheckboxPresenter checkboxPresenter = new CheckboxPresenter(activity);
                checkboxPresenter.setEnvironment(cursor);
                checkboxPresenter.setComponent(component);
                checkboxPresenter.attachToParent(parent);
                checkboxPresenter.setContainerName(currentComponentName);
                checkboxPresenter.applyContext(page);
                checkboxPresenter.commitLayout();
                return checkboxPresenter;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(85, 4,
                    seed * 2 % seed == 0 ? ""
                    : StringTableGA.decode(20, "")))) {
                ToggleSettings toggleSettings = new ToggleSettings(activity);
                toggleSettings.setEnvironment(cursor);
                toggleSettings.setComponent(component);
                toggleSettings.attachToParent(parent);
                toggleSettings.setContainerName(currentComponentName);
                toggleSettings.applyContext(page);
                toggleSettings.commitLayout();
                return toggleSettings;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(64, 2,
                    seed * 5 % seed == 0 ? ""
                    : StringDecoderB.decode("", 85, 59)))) {
                ImageController imageController = new ImageController(activity);
                imageController.setEnvironment(cursor);
                imageController.setComponent(component);
                imageController.attachToParent(parent);
                imageController.setContainerName(currentComponentName);
                imageController.applyContext(page);
                imageController.commitLayout();
                return imageController;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(82, 4,
                    seed * 5 % seed != 0 ? StringTableA.decode(6, 125, "") : ""))) {
                ConfigurationTreeView configurationTreeView = new ConfigurationTreeView(activity);
                configurationTreeView.setEnvironment(cursor);
                configurationTreeView.setComponent(component);
                configurationTreeView.attachToParent(parent);
                configurationTreeView.setContainerName(currentComponentName);
                configurationTreeView.applyContext(page);
                configurationTreeView.commitLayout();
                return configurationTreeView;
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(104, 2,
                    seed * 5 % seed != 0 ? StringHelper.transform("", 83) : ""))) {
                // API 26 (Android O) or later is needed for this widget; on older versions the
                // type is shown through createTextFallback.
                if (Build.VERSION.SDK_INT >= 26) {
                    PageFragment pageFragment = new PageFragment(activity);
                    pageFragment.setEnvironment(cursor);
                    pageFragment.setComponent(component);
                    pageFragment.attachToParent(parent);
                    pageFragment.setContainerName(currentComponentName);
                    pageFragment.applyContext(page);
                    pageFragment.commitLayout();
                    return pageFragment;
                }
                return createTextFallback(page, component, cursor, parent);
            }
            componentType = component.getComponentType();
            seed = StringTableG.seed();
            if (componentType.equalsIgnoreCase(StringTableG.decode(126, 2,
                    seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 119, 106)))) {
                ComponentContainerView componentContainerView = new ComponentContainerView(activity);
                componentContainerView.setEnvironment(cursor);
                componentContainerView.setComponent(component);
                componentContainerView.attachToParent(parent);
                componentContainerView.setContainerName(currentComponentName);
                componentContainerView.applyContext(page);
                componentContainerView.commitLayout();
                return componentContainerView;
            }
            // The static table's element class (its type key is written out too) makes the table.
            if (component instanceof ConfigurationVisualComponentVTStaticTable) {
                ConfigTable table = new ConfigTable(activity);
                table.setEnvironment(cursor);
                table.setComponent(component);
                table.attachToParent(parent);
                table.setContainerName(currentComponentName);
                table.applyContext(page);
                table.commitLayout();
                return table;
            }
            // The map's element class (its factory's type key is written out) makes the map component.
            if (component instanceof ConfigurationVisualComponentVTMap) {
                MapComponent mapComponent = new MapComponent(activity);
                mapComponent.setEnvironment(cursor);
                mapComponent.setComponent(component);
                mapComponent.attachToParent(parent);
                mapComponent.setContainerName(currentComponentName);
                mapComponent.applyContext(page);
                mapComponent.commitLayout();
                return mapComponent;
            }
            // Types registered at runtime through registerFactory
            ComponentHolder componentHolder = null;
            // The first key that matches the type ignoring case wins; if two keys differ only in
            // case, HashMap iteration order decides which one is used.
            for (String key : componentFactories.keySet()) {
                if (!key.equalsIgnoreCase(component.getComponentType())) {
                    continue;
                }
                ViewFactory viewFactory = componentFactories.get(key);
                componentHolder = new ComponentHolder(activity, viewFactory);
                componentHolder.setEnvironment(cursor);
                componentHolder.setComponent(component);
                componentHolder.attachToParent(parent);
                componentHolder.setContainerName(currentComponentName);
                componentHolder.applyContext(page);
                componentHolder.commitLayout();
                break;
            }
            if (componentHolder != null) {
                return componentHolder;
            }
            // Every type that nothing above handled ends here, so an unknown type still yields a
            // widget rather than null.
            return createTextFallback(page, component, cursor, parent);
        } catch (HandledException ignored) {
            return null;
        }
    }

    /**
     * Returns the global factory's widget, or null when no factory is set or creation throws a
     * HandledException.
     */
    @Deprecated
    public final ComponentBase createCustomComponent(VTCommonActivity activity) {
        try {
            if (componentFactory == null) {
                return null;
            }
            return componentFactory.create(activity);
        } catch (HandledException ignored) {
            return null;
        }
    }

    /**
     * Fills one container from a configuration list. Each entry is created with no cursor or
     * parent widget, and widgets other than scripts are added to the focus order, then to the
     * container, and get its name. Null results are skipped, so that component is simply missing
     * from the area.
     */
    public void addComponents(ConfigurationPage page, ComponentContainer container, List<ConfigurationVisualComponent> list) {
        for (ConfigurationVisualComponent component : list) {
            // Set before each creation because createComponent reads it when it assigns container
            // names.
            currentComponentName = container.getName();
            try {
                // Each configuration entry is replaced by its clone before creation; if cloning
                // fails, the failure is logged and the original object is used.
                component = component.clone();
            } catch (CloneNotSupportedException e) {
                EventDispatcher.instance.logError(e, LogLevel.WARNING);
                int seed = StringTableJ.seed();
                StringTableJ.decode(seed * 2 % seed != 0 ? StringTableM.decode(32, 65, "") : "", 5, 30);
                seed = StringTableJ.seed();
                StringTableJ.decode(seed * 4 % seed == 0 ? ""
                        : StringTableG.decode(69, 5, ""), 3, 29);
            }
            ComponentBase created = createAndAttach(page, component, null, null);
            if (created != null) {
                // A ScriptComponent result gets the container's name and is registered with the
                // binder instead of being added as a child.
                if (created instanceof ScriptComponent) {
                    created.setContainerName(container.getName());
                    ComponentBinder.register((ScriptComponent) created, this);
                    continue;
                }
                FocusManager.getInstance().addComponent(created);
                container.addChild(created);
                created.setContainerName(container.getName());
            }
        }
    }

    /**
     * Builds a text component configuration whose single attribute holds the type name and wraps
     * it in a ConfigurableField with the full cursor, parent, container name and page. This way an
     * unsupported or unavailable type still takes its place in the area.
     */
    public final ComponentBase createTextFallback(ConfigurationPage page, ConfigurationVisualComponent component, ConfigurationCursor cursor, ComponentBase parent) {
        try {
            int seed = StringDecoderB.seed();
            StringDecoderB.decode(seed * 3 % seed == 0 ? "" : StringHelper.transform("", 80), 4, 31);
            StringBuilder stringBuilder = new StringBuilder();
            seed = StringDecoderB.seed();
            stringBuilder.append(StringDecoderB.decode(seed * 2 % seed == 0 ? "" : StringTableGA.decode(30, ""),
                    2, 110)).append(component).toString();
            HashMap<String, String> map = new HashMap<>();
            seed = StringDecoderB.seed();
            map.put(StringDecoderB.decode(seed * 2 % seed != 0 ? StringDecoderB.decode("", 60, 17) : "", 3, 122),
                    component.getComponentType());
            ConfigurationVisualComponentVTText text = ConfigurationVisualComponentVTText.buildComponent(map);
            ConfigurableField configurableField = new ConfigurableField(activity);
            configurableField.setEnvironment(cursor);
            configurableField.setComponent(text);
            configurableField.attachToParent(parent);
            configurableField.setContainerName(currentComponentName);
            configurableField.applyContext(page);
            configurableField.commitLayout();
            return configurableField;
        } catch (HandledException ignored) {
            return null;
        }
    }

    /**
     * A popup counts as showing exactly when its dialog is showing. Any other component is hidden
     * if its view is GONE (8), otherwise its ancestors are checked up to the root, which counts as
     * showing. INVISIBLE views count as showing here.
     */
    public boolean isComponentShowing(ComponentBase component) {
        try {
            if (component instanceof PopupDialog) {
                return ((PopupDialog) component).getDialog().isShowing();
            }
            if (component.getView().getVisibility() == 8) {
                return false;
            }
            if (component.getParent() == null) {
                return true;
            }
            return isComponentShowing(component.getParent());
        } catch (HandledException ignored) {
            return false;
        }
    }

    /**
     * Returns every layout of that name, or null when the reader throws a HandledException.
     */
    public List<ConfigurationLayout> getLayoutConfigs(ConfigurationReader reader, String layoutName) {
        try {
            return reader.getLayouts(layoutName);
        } catch (HandledException ignored) {
            return null;
        }
    }

    public String getPageId() {
        return currentPageId;
    }

    public String getPageHash() {
        return pageHash;
    }

    public List<ComponentBase> getPendingComponents() {
        return pendingComponents;
    }

    public Map<String, List<ComponentBase>> getGroupedComponents() {
        return groupedComponents;
    }

    /**
     * Returns an empty string before any values have been merged, and null for a key the page
     * never received.
     */
    public String getPageValue(String key) {
        try {
            if (pageValues == null) {
                return "";
            }
            return pageValues.get(key);
        } catch (HandledException ignored) {
            return null;
        }
    }

    /**
     * Ties the new widget to its view through ComponentViewTags, so it can later be found from the
     * view; null results pass through unchanged.
     */
    public ComponentBase createAndAttach(ConfigurationPage page, ConfigurationVisualComponent component, ConfigurationCursor cursor, ComponentBase parent) {
        try {
            ComponentBase created = createComponent(page, component, cursor, parent);
            if (created != null) {
                ComponentViewTags.bindComponent(created, created.getView());
            }
            return created;
        } catch (HandledException ignored) {
            return null;
        }
    }

    /**
     * Draws an area into a new ARGB_8888 bitmap the size of its view. A null or empty id captures
     * the whole root, an id that names no container returns null, and the size is read from the
     * view as it was last laid out.
     */
    public Bitmap captureBitmap(String id) {
        try {
            ComponentContainer container;
            View view;
            if (id != null && !id.equals("")) {
                container = findLayoutById(id, rootView);
                if (container == null) {
                    view = null;
                } else {
                    view = container.getView();
                }
            } else {
                container = rootView;
                view = container.getView();
            }
            if (view == null) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (HandledException ignored) {
            return null;
        }
    }

    /**
     * Pre-order walk that appends container names: with leafIds true, only containers without
     * children; with false, every container. Example: root(A(B, C), D) gives B, C, D with true and
     * root, A, B, C, D with false. Every child is cast to ComponentContainer, so it is called
     * right after buildLayoutTree and before addComponents adds other widgets.
     */
    public void collectLeafIds(ComponentContainer container, List<String> list, boolean leafIds) {
        String name;
        try {
            name = container.getName();
        } catch (Exception e) {
            EventDispatcher.instance.logError(e, LogLevel.WARNING);
            // A name that cannot be read is still added as null; the load loops skip null ids.
            name = null;
        }
        if (!leafIds || container.getChildCount() == 0) {
            list.add(name);
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            collectLeafIds((ComponentContainer) container.getChild(i), list, leafIds);
        }
    }

    /**
     * Sets the activity's content view from a layout resource looked up by name and type, then
     * finds the root, background and frame views by id and hands the root and background to
     * ViewMetrics, which supplies the sizes the loads use. Every load and redraw depends on these
     * fields, so this must run first.
     */
    public void bindViews() {
        try {
            int seed = StringTableGA.seed();
            StringTableGA.decode(5, seed * 4 % seed != 0 ? StringDecoderB.decode("", 72, 105) : "");
            seed = StringTableGA.seed();
            StringTableGA.decode(5, seed * 4 % seed == 0 ? ""
                    : StringTableM.decode(85, 4, ""));
            AppCompatActivity hostActivity = this.activity;
            AppSession session = AppSession.getInstance();
            seed = StringTableGA.seed();
            String resourceName = StringTableGA.decode(6, seed * 2 % seed != 0 ? StringDecoderE.decode(84, "") : "");
            seed = StringTableGA.seed();
            hostActivity.setContentView(session.getResourceId(resourceName,
                    StringTableGA.decode(2, seed * 2 % seed != 0 ? StringTableJ.decode("", 90, 39) : ""))
                    .intValue());
            hostActivity = this.activity;
            session = AppSession.getInstance();
            seed = StringTableGA.seed();
            resourceName = StringTableGA.decode(2, seed * 2 % seed != 0 ? StringDecoder.decode("", 67, 13) : "");
            seed = StringTableGA.seed();
            rootLayout = (VTLinearLayout) hostActivity.findViewById(session.getResourceId(resourceName,
                    StringTableGA.decode(5, seed * 3 % seed != 0 ? StringTableM.decode(55, 85, "") : "")));
            hostActivity = this.activity;
            session = AppSession.getInstance();
            seed = StringTableGA.seed();
            resourceName = StringTableGA.decode(1, seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 38, 100));
            seed = StringTableGA.seed();
            backgroundLayout = (LinearLayout) hostActivity.findViewById(session.getResourceId(resourceName,
                    StringTableGA.decode(4, seed * 5 % seed == 0 ? "" : StringTableG.decode(9, 111, ""))));
            hostActivity = this.activity;
            session = AppSession.getInstance();
            seed = StringTableGA.seed();
            resourceName = StringTableGA.decode(2, seed * 4 % seed == 0 ? "" : StringHelper.transform("", 100));
            seed = StringTableGA.seed();
            frameLayout = (FrameLayout) hostActivity.findViewById(session.getResourceId(resourceName,
                    StringTableGA.decode(3,
                    seed * 4 % seed != 0
                    ? StringTableJ.decode("", 65,
                    92) : "")));
            ViewMetrics.setPrimaryView(rootLayout);
            ViewMetrics.setSecondaryView(backgroundLayout);
        } catch (HandledException ignored) {
        }
    }

    /**
     * Deprecated hook for creating the custom component type; installed through
     * setComponentFactory and called only by createCustomComponent.
     */
    @Deprecated
    public interface ComponentFactory {
        ComponentBase create(VTCommonActivity activity);
    }
}
