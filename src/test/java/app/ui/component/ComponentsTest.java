package app.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.bridge8.ConfigurationLoader;
import app.bridge8.ItemRegistry;
import app.bridge8.ListenerRegistry;
import app.bridge8.PageCache;
import app.configuration.ConfigurationPage;
import app.core2.AppSession;
import app.checkbox.CheckboxPresenter;
import app.model.Node;
import app.ui.radio.RadioTabController;
import app.ui.toggle.ToggleSettings;
import app.ui.component.widget.InterfaceLayout;
import app.ui.state.model.HiddenAccessibilityPresenter;
import app.ui.state.model.ImageAccessibilityPresenter;
import app.ui.widget.GridComponent;
import app.ui.widget.IconEditText;
import app.ui.widget.ImageCheckBox2;
import app.ui.widget.ImageToggleButton;
import app.ui.widget.PercentScrollView;
import app.ui.widget.PinField;
import app.ui.widget.PositionedListView;
import app.ui.widget.VideoPlayer;
import app.ui.widget.WidgetWebView;
import app.widget.ImageController;
import app.widget.ImageElementView;

import java.util.List;
import java.util.Map;

import net.dorlevan.VTLinearLayout;
import net.dorlevan.becl.prod.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTCheckbox;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHTMLArea;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHidden;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTImage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPopup;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTRadioButton;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2 of issue 4 (and jobs 2 and 3 of issue 5: the widgets through the components that show them): components
 * built as ConfigurationLoader.createComponent builds them, from element classes that the test makes. The loader's
 * last step, commitLayout, asks for the accessibility service by a hidden name and stops, so it is left out here.
 * The attribute names are hidden (""): an attribute under "" is what each of them reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    private static <T extends ComponentBase> T build(T component, ConfigurationVisualComponent element) {
        component.setEnvironment(null);
        component.setComponent(element);
        component.setContainerName("area");
        component.applyContext(null);
        return component;
    }

    private static Node node(Map<String, String> attributes) {
        return new Node("field", attributes, "", List.of(), List.of());
    }

    @Test
    public void eachKindShowsItsWidgetAndTakesInput() {
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();

        // a text input whose style is the (hidden) PIN style shows a PIN field and reads what is typed into it
        TextInputComponent pin = build(new TextInputComponent(activity), new ConfigurationVisualComponent(node(Map.of("", ""))));
        PinField field = (PinField) pin.getView();
        assertTrue(pin.isValueEmpty());
        field.setText("1234");
        assertEquals("1234", pin.getEnteredText2());
        assertFalse(pin.isValueEmpty());
        // any other style gives a plain text field
        TextInputComponent text = build(new TextInputComponent(activity), new ConfigurationVisualComponent(node(Map.of("", "x"))));
        IconEditText edit = (IconEditText) text.getView();
        edit.setText("Ana");
        assertEquals("Ana", text.getEnteredText2());

        // a checkbox of the (hidden) toggle type is a toggle button that a click checks
        CheckboxComponent box = build(new CheckboxComponent(activity), new ConfigurationVisualComponentVTCheckbox(node(Map.of())));
        CompoundButton toggle = (CompoundButton) box.getView();
        assertTrue(toggle instanceof ImageToggleButton);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(toggle.isChecked());

        assertTrue(build(new RadioButtonElement(activity), new ConfigurationVisualComponentVTRadioButton(node(Map.of())))
                .getView() instanceof ImageCheckBox2);
        assertTrue(build(new ListComponent(activity), new ConfigurationVisualComponentVTList(node(Map.of())))
                .getView() instanceof PercentScrollView);
        // lists, the grid and the image button show their widgets
        assertTrue(build(new ListBoxComponent(activity), new ConfigurationVisualComponentVTList(node(Map.of())))
                .getView() instanceof PositionedListView);
        assertTrue(build(new ComponentModel(activity), new ConfigurationVisualComponentVTList(node(Map.of())))
                .getView() instanceof GridComponent);
        assertTrue(build(new ImageController(activity), new ConfigurationVisualComponent(node(Map.of())))
                .getView() instanceof ImageElementView);
        assertTrue(build(new VideoComponent(activity), new ConfigurationVisualComponent(node(Map.of())))
                .getView() instanceof VideoPlayer);

        // the web components, in an area, show the web view with their client, scripts on, and the page's downloads
        ComponentContainer area = new ComponentContainer();
        area.setComponent(new ConfigurationVisualComponent(node(Map.of())));
        HtmlAreaView html = new HtmlAreaView(activity);
        html.attachToParent(area);
        WebView page = (WebView) build(html, new ConfigurationVisualComponentVTHTMLArea(node(Map.of()))).getView();
        assertTrue(page instanceof WidgetWebView);
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(page).getDownloadListener() instanceof DownloadHandler);
        WebViewWidget widget = new WebViewWidget(activity);
        widget.attachToParent(area);
        assertTrue(shadowOf((WebView) build(widget, new ConfigurationVisualComponentVTWidget(node(Map.of()))).getView())
                .getWebViewClient() != null);
    }

    /** Where a stop is reached: the method of the frame that called the failing library call. */
    private static String stop(Runnable step) {
        try {
            step.run();
        } catch (RuntimeException e) {
            for (StackTraceElement frame : e.getStackTrace()) {
                if (frame.getClassName().startsWith("app.")) {
                    return frame.getClassName().replaceAll(".*\\.", "") + "." + frame.getMethodName();
                }
            }
        }
        fail("no stop");
        return null;
    }

    /**
     * Panels, hidden values and list screens (job 2 of issue 4) and the page's registries that they fill (job 1): an
     * attribute value of "1" under the hidden names. The label, the image, the card and the
     * checkable kinds stop at hidden strings: the label's text style pattern and the default colours.
     */
    @Test
    public void panelsHiddenValuesAndListsShowAndRegisterAndLabelsAndImagesStopAtHiddenStyles() {
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();
        activity.screenController = new ConfigurationLoader(activity);
        Map<String, String> one = Map.of("", "1");

        InterfacePanel panel = build(new InterfacePanel(activity, activity.screenController),
                new ConfigurationVisualComponentVTPanel(node(one)));
        assertTrue(panel.getView() instanceof InterfaceLayout);
        assertSame(panel, ItemRegistry.getInstance().getItem(null, "1"));

        HiddenComponentHandler hidden = build(new HiddenComponentHandler(activity), new ConfigurationVisualComponentVTHidden(node(one)));
        assertEquals("1", ((HiddenComponentHandler.HiddenView) hidden.getView()).value);
        assertTrue(ListenerRegistry.getInstance().holders.get("").stream().anyMatch(holder -> holder.view == hidden.getView()));

        assertTrue(build(new ConfigListScreen(activity), new ConfigurationVisualComponentVTList(node(one)))
                .getView() instanceof PositionedListView);

        assertEquals("TextStyleUtils.buildStyledText", stop(() ->
                build(new ConfigurableField(activity), new ConfigurationVisualComponent(node(Map.of())))));
        assertEquals("BorderConfigReader.readDefaults", stop(() ->
                build(new ImageComponent(activity), new ConfigurationVisualComponentVTImage(node(one)))));
        assertEquals("BorderConfigReader.readDefaults", stop(() ->
                build(new CardComponent(activity), new ConfigurationVisualComponentVTPanel(node(one)))));
        // the check box, radio tab and toggle of app.checkbox, app.ui.radio and app.ui.toggle: their default colours
        assertEquals("CheckboxPresenter.applyIndicatorColor", stop(() ->
                build(new CheckboxPresenter(activity), new ConfigurationVisualComponent(node(one)))));
        assertEquals("RadioTabController.applyColors", stop(() ->
                build(new RadioTabController(activity), new ConfigurationVisualComponent(node(one)))));
        assertEquals("ToggleView.initBox", stop(() ->
                build(new ToggleSettings(activity), new ConfigurationVisualComponent(node(one)))));
    }

    /**
     * A popup (job 2) is kept in the page cache under its reference, where the link router finds dialogs; opened, it
     * builds its content through the loader, whose text component stops at the hidden text style pattern.
     */
    @Test
    public void aPopupIsKeptInThePageCacheAndBuildsItsContentWhenOpened() {
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();
        ConfigurationLoader loader = activity.screenController = new ConfigurationLoader(activity);
        loader.rootLayout = new VTLinearLayout(activity, null);
        loader.backgroundLayout = new LinearLayout(activity);
        loader.frameLayout = new FrameLayout(activity);
        AppSession.getInstance().initServices(); // the session's services: the loader fills attributes from its config store
        PopupDialog popup = new PopupDialog(activity, new ConfigurationPage(null, "home", null));
        popup.restorePopup(new ConfigurationVisualComponentVTPopup(node(Map.of("", "1"))));
        assertSame(popup, PageCache.getInstance().getPage("1"));

        assertEquals("TextStyleUtils.buildStyledText", stop(popup::open));
    }

    /**
     * Job 6 of issue 4: each component takes the accessibility presenter of its kind; applied, a presenter asks for
     * the accessibility service by a hidden name and stops there.
     */
    @Test
    public void eachComponentTakesItsPresenterWhichStopsAtTheHiddenAccessibilityService() {
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();
        ListComponent list = build(new ListComponent(activity), new ConfigurationVisualComponentVTList(node(Map.of())));
        assertTrue(list.getKind() instanceof HiddenAccessibilityPresenter);
        ConfigurableField label = new ConfigurableField(activity);
        label.setListener(null);
        assertTrue(label.getKind() instanceof ImageAccessibilityPresenter);

        assertEquals("TouchExplorationChecker.isTouchExplorationActive", stop(list::commitLayout));
    }
}
