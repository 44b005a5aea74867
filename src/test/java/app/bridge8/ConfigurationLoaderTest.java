package app.bridge8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.artifact.proto.AppProto;
import app.artifact.proto.ComponentProto;
import app.artifact.proto.LayoutProto;
import app.artifact.proto.LayoutProto2;
import app.artifact.proto.ScreenProto;
import app.config.api.ConfigurationReader;
import app.bitmap.cache.ScreenState;
import app.bridge.callback2.BridgeControl;
import app.configuration.ConfigurationPage;
import app.core2.AppSession;
import app.map.ui.MapComponent;
import app.model.Node;
import app.ui.component.ActionClickListener;
import app.ui.component.ConfigTable;
import app.prefs.Preferences;
import app.data.repository.Repository;
import app.ui.widget.ComponentLayout;

import com.google.protobuf.ByteString;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dorlevan.VTLinearLayout;
import net.dorlevan.becl.prod.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTStaticTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 of issue 4: a page of a configuration package (made here through the config part's reader) shows as views in
 * the main activity. The activity's own layout has a hidden name, so the test hands the loader the three views that
 * bindViews would find in it. Every component then stops where it asks for the accessibility service by a hidden name
 * (ComponentBase.isAccessibilityEnabled gets no manager).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void put(SQLiteDatabase db, String kind, String key1, String key2, String key3, byte[] data) {
        ContentValues row = new ContentValues();
        row.put("module", "main");
        row.put("kind", kind);
        row.put("key1", key1);
        row.put("key2", key2);
        row.put("key3", key3);
        row.put("data", data);
        db.insert(Repository.TABLE, null, row);
    }

    /** A view (id 1, theme 2, layout 3: ViewProto's fields) written as protobuf bytes. */
    private static byte[] view(String id, String layout) {
        return field(1, id).concat(field(3, layout)).toByteArray();
    }

    private static ByteString field(int number, String value) {
        byte[] text = value.getBytes();
        byte[] out = new byte[text.length + 2];
        out[0] = (byte) (number << 3 | 2);
        out[1] = (byte) text.length;
        System.arraycopy(text, 0, out, 2, text.length);
        return ByteString.copyFrom(out);
    }

    ConfigurationReader reader() throws Exception {
        return reader("badge");
    }

    ConfigurationReader reader(String topClass) throws Exception {
        File dir = folder.newFolder("package");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "config.db"), null);
        db.execSQL(Repository.SCHEMA);
        put(db, Repository.MODULE, "1.0", "1", null, new AppProto().setName("main").setIsMainModule(true).toByteArray());
        put(db, Repository.VIEW, "home", null, null, view("home", "L"));
        put(db, Repository.LAYOUT, "L", null, null, new LayoutProto2().setName("L")
                .addVisualAreasPortrait(new LayoutProto().setName("top").setSize(40))
                .addVisualAreasPortrait(new LayoutProto().setName("bottom").setSize(60)).toByteArray());
        put(db, Repository.SCREEN, "home", "top", "", new ScreenProto()
                .addComponents(new ComponentProto().setName("greeting").setComponentClass(topClass)).toByteArray());
        put(db, Repository.SCREEN, "home", "bottom", "", new ScreenProto()
                .addComponents(new ComponentProto().setName("first").setComponentClass("badge"))
                .addComponents(new ComponentProto().setName("second").setComponentClass("BADGE")).toByteArray());
        db.close();
        return new ConfigurationReader(dir);
    }

    @Test
    public void buildsThePagesAreasAndItsComponentsUpToTheHiddenAccessibilityService() throws Exception {
        ScreenState.instance = null; // as in a new process: the screen state binds the first loader's activity
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();
        ConfigurationLoader loader = activity.screenController = new ConfigurationLoader(activity);
        loader.rootLayout = new VTLinearLayout(activity, null);
        loader.backgroundLayout = new LinearLayout(activity);
        loader.frameLayout = new FrameLayout(activity);
        ConfigurationPage page = new ConfigurationPage(null, "home", reader());
        List<TextView> made = new ArrayList<>();
        ConfigurationLoader.registerFactory("BADGE", (context, resolver) -> {
            made.add(new TextView(activity));
            return made.get(made.size() - 1);
        });

        try {
            loader.startPageLoad(page, "home");
            fail("the accessibility service has a hidden name");
        } catch (NullPointerException e) {
            assertEquals("isAccessibilityEnabled", e.getStackTrace()[1].getMethodName());
        }

        assertEquals("home", loader.getPageName());
        assertEquals(2, loader.rootLayout.getChildCount());
        LinearLayout top = (LinearLayout) loader.rootLayout.getChildAt(0);
        assertEquals("top", top.getTag());
        assertEquals(40f, ((LinearLayout.LayoutParams) top.getLayoutParams()).weight, 0f);
        assertEquals("bottom", loader.rootLayout.getChildAt(1).getTag());
        // the registered type of the first area's component made its view inside the component's layout
        assertEquals(1, made.size());
        assertTrue(made.get(0).getParent() instanceof ComponentLayout);
    }

    /**
     * A map element of the page (its type key is written out) becomes the map component; a map reads its settings
     * from the panel that holds it, so one standing alone in an area stops there.
     */
    @Test
    public void aMapElementBecomesTheMapComponent() throws Exception {
        ScreenState.instance = null;
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();
        ConfigurationLoader loader = activity.screenController = new ConfigurationLoader(activity);
        loader.rootLayout = new VTLinearLayout(activity, null);
        loader.backgroundLayout = new LinearLayout(activity);
        loader.frameLayout = new FrameLayout(activity);
        try {
            loader.startPageLoad(new ConfigurationPage(null, "home", reader("VTMapComponent")), "home");
            fail("a map without its panel");
        } catch (NullPointerException e) {
            StackTraceElement[] frames = e.getStackTrace();
            assertEquals(MapComponent.class.getName() + ".applyContext", frames[1].getClassName() + "." + frames[1].getMethodName());
            assertEquals("createComponent", frames[2].getMethodName());
        }
    }

    /**
     * A static table element (its type key is written out) becomes the table: the loader fills its attributes from
     * the session's config store, and the table builds each cell's panel through the loader, whose text component
     * stops at the hidden text style pattern. Every attribute stands under the hidden name "": one row, one column.
     */
    @Test
    public void aStaticTableBecomesTheTableWhichBuildsItsCellsThroughTheLoader() {
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();
        ConfigurationLoader loader = activity.screenController = new ConfigurationLoader(activity);
        AppSession.getInstance().initServices();
        Map<String, String> one = Map.of("", "1");
        Node table = new Node("table", one, "VTStaticTableComponent", List.of(
                new Node("cell", one, "VTStatictableCell", List.of(), List.of()),
                new Node("text", one, "VTTextComponent", List.of(), List.of())), List.of());
        try {
            loader.createComponent(new ConfigurationPage(null, "home", null), new ConfigurationVisualComponentVTStaticTable(table), null, null);
            fail("the text style pattern is hidden");
        } catch (IndexOutOfBoundsException e) {
            List<String> frames = new ArrayList<>();
            for (StackTraceElement frame : e.getStackTrace()) {
                frames.add(frame.getClassName().replaceAll(".*\\.", "") + "." + frame.getMethodName());
            }
            int built = frames.indexOf(ConfigTable.class.getSimpleName() + ".applyContext");
            assertTrue(frames.get(built - 1).equals("ConfigurationLoader.createComponent"));
            assertTrue(frames.get(built + 1).equals("ConfigurationLoader.createComponent"));
        }
    }

    /** A form action checks its form first (FormValidator), whose messages are string resources of hidden names. */
    @Test
    public void aFormActionStopsAtTheHiddenResourceOfItsCheck() {
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();
        ActionClickListener action = new ActionClickListener(new ConfigurationPage(null, "home", null), 1002, "next", "check", null, null);
        try {
            action.onClick(new View(activity));
            fail("the message's resource name is hidden");
        } catch (Resources.NotFoundException e) {
            List<String> frames = new ArrayList<>();
            for (StackTraceElement frame : e.getStackTrace()) {
                frames.add(frame.getMethodName());
            }
            assertEquals(frames.indexOf("getStringResource") + 1, frames.indexOf("validateForm"));
        }
    }

    /** The page history: a page opened from the current one closes back to it, with the screen's token as its title. */
    @Test
    public void navigatorGoesBackToThePreviousPage() throws Exception {
        ConfigurationReader reader = reader();
        Preferences.getInstance().setConfigReader(reader);
        ConfigurationPage home = Navigator.currentPage = new ConfigurationPage(null, "home", reader);
        Screen screen = new Screen();
        Navigator navigator = new Navigator();

        navigator.openPage(screen, null, "form", "");
        ConfigurationPage form = Navigator.getCurrentPage();
        assertEquals(home, form.getParentPage());
        assertEquals(form, screen.shown.get(0));

        navigator.closePage(form, screen);
        assertEquals(home, Navigator.getCurrentPage());
        assertEquals(home, screen.shown.get(1));
        assertEquals("token", screen.messages.get(1));
        assertTrue(navigator.history.isEmpty());
    }

    /** The main activity as the navigator and the link router drive it: it records what it is sent. */
    static class Screen implements BridgeControl {
        final List<ConfigurationPage> shown = new ArrayList<>();
        final List<String> messages = new ArrayList<>();
        final List<String> calls = new ArrayList<>();

        public void connect() { calls.add("connect"); }
        public void disconnect() { calls.add("disconnect"); }
        public void refresh() { calls.add("refresh"); }
        public String getToken() { return "token"; }
        public void sendMessage(ConfigurationPage target, String message) {
            shown.add(target);
            messages.add(message);
        }
    }
}
