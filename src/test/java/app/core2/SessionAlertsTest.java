package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.bridge.callback2.BridgeEvents;
import app.bridge8.LinkRouter;
import net.dorlevan.VTCommonActivity;

/**
 * The session's alerts (job 14 of issue 3): an error reported to the session shows once in an alert on the current
 * activity (the code's own wording is hidden, so the message is the error's text), and its button hands the activity
 * to the host's bridge; the update link opens the stored address and hands the activity on the same way; a new badge
 * number is kept in the preferences and broadcast to the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionAlertsTest {

    private final List<Activity> handedOn = new ArrayList<>();
    private final AppSession session = AppSession.getInstance();
    private VTCommonActivity main;

    @Before
    public void attachAnActivityAndAHostBridge() {
        main = Robolectric.buildActivity(VTCommonActivity.class).get();
        session.onAttach(main);
        session.setLinkRouter(new LinkRouter(main, new BridgeEvents() {
            @Override
            public void onEvent(String eventId, Map<String, String> data) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResume(Activity activity) {
            }

            @Override
            public void onPause(Activity activity) {
                handedOn.add(activity);
            }

            @Override
            public void onError(int code, String message) {
            }
        }));
        ErrorAlertTask.shown = false;
    }

    @Test
    public void anErrorShowsOnceAndItsButtonHandsTheActivityOn() {
        session.reportError(42, "Card blocked");
        session.reportError(43, "Second");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertEquals("Card blocked", shadowOf(alert).getMessage().toString());
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(main), handedOn);
    }

    @Test
    public void theUpdateLinkOpensTheStoredAddressAndTheBadgeIsBroadcast() {
        session.openUpdateLink();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse(session.getStoredLogin()), open.getData());
        assertEquals(List.of(main), handedOn);

        int before = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        session.storePreference(RuntimeEnvironment.getApplication(), 7);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll()
                .containsValue(7));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(before + 1, sent.size());
        assertEquals(main.getPackageName(), sent.get(sent.size() - 1).getStringExtra(""));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
