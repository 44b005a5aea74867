package net.dorlevan.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.events.RequestOptions;
import app.core2.AppSession;
import app.deeplink.EventDispatcher;

/**
 * The deep link (job 4 of issue 3): VTSpecialStartActivity hands its intent to the session's DeepLinkHandler, which
 * merges the link's query into the session's settings, tells the registered listeners (with the intent's extras) and
 * marks the session paused; a special start without a link tells them too. The main activity's class name has a
 * hidden suffix (the package name alone is no class): the activity starts nothing there and finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final List<RequestOptions> heard = new ArrayList<>();

    private Activity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), VTSpecialStartActivity.class);
        return Robolectric.buildActivity(VTSpecialStartActivity.class, intent).create().get();
    }

    @Test
    public void aLinkReachesTheSessionAndItsListeners() {
        EventDispatcher.Companion.getInstance().register(heard::add);

        Activity link = start(new Intent(Intent.ACTION_VIEW, Uri.parse("app://open?page=offers")).putExtra("from", "mail"));
        assertEquals(1, heard.size());
        assertFalse(heard.get(0).getEnabled());
        assertEquals("mail", heard.get(0).getExtras().getString("from"));
        assertSame(heard.get(0).getHeaders(), AppSession.getInstance().getSettings());
        assertTrue(link.isFinishing());
        assertNull(shadowOf(link).getNextStartedActivity());

        // A special start (the extra under its hidden name holds the hidden value) without a link.
        start(new Intent().putExtra("", ""));
        assertEquals(2, heard.size());
        assertTrue(heard.get(1).getEnabled());
        assertNull(AppSession.getInstance().getSettings());
    }

    /** A link's values keep theirs; the session's settings fill only the names that the link lacks. */
    @Test
    public void theSessionsSettingsFillOnlyWhatTheLinkLacks() {
        AppSession session = AppSession.getInstance();
        session.onAttach(Robolectric.buildActivity(net.dorlevan.VTCommonActivity.class).get());
        Hashtable<String, String> settings = new Hashtable<>();
        settings.put("page", "home");
        settings.put("lang", "es");
        session.applySettings(false, false, settings);
        Hashtable<String, String> link = new Hashtable<>();
        link.put("page", "offers");
        session.mergeParameters(link);
        assertEquals("offers", link.get("page"));
        assertEquals("es", link.get("lang"));
        assertEquals(2, link.size());
    }
}
