/*
 * Starts an activity for result from the session's current activity. Its intent's action and data
 * URI are both decoded from embedded strings on each call. getCode returns 0 once the activity
 * starts, and returns 1 after logging an error when no activity can handle the intent. getStatus
 * returns 0 unconditionally.
 */
package app.browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.codec.LogLevel;
import app.core2.AppSession;
import app.events.EventDispatcher;
import m0.b.s1.e.status.StatusProvider;

import textcodec.KeyDecoder;
import textcodec.SeededDecoder;
import textcodec.SeededKeyDecoder;

public class BrowserLinkOpener implements StatusProvider {

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getCode() {
        int seed = SeededDecoder.seed();
        // The seed test only selects which encoded string reaches the decoder, and the decoded
        // text is then parsed as the intent's data URI.
        Uri uri = Uri.parse(SeededDecoder.decode(seed * 2 % seed != 0 ? SeededKeyDecoder.decode(113, 109, "\ud86c\udf7b")
                : "~h->.5mbl}jqzxk.l ;h%$c#u|}l/#&3}?may/zo-,!*u?2xef{p}", 5, 118));
        int actionSeed;
        Intent intent = new Intent(SeededDecoder.decode((actionSeed = SeededDecoder.seed()) * 5 % actionSeed != 0
                ? KeyDecoder.decode(21, 32, "7?th70~h31hw>0")
                : "n(yf$+}~.p!)m.\u007fi<\"dk5<_\tRY", 1, 87), uri);
        try {
            AppSession.getInstance().getActivity().startActivityForResult(intent, 1361);
            return 0;
        } catch (ActivityNotFoundException e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            return 1;
        }
    }
}
