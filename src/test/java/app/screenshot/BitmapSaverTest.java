/*
 * Checks that BitmapSaver, given a screen factory whose bind yields a client, saves the bitmap
 * that client loads as a JPEG in the session's named directory and calls the done callback. It
 * also checks that a failing load, or a bind that yields only a code, goes to the error callback
 * with a code instead. The helpers supply a fixed bind result and a red 40x30 picture. One done
 * counter and one error list are shared by three deliver-then-process rounds, so the final
 * assertions check both the count and the order of the outcomes.
 */
package app.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import app.cache.entry.CacheEntry;
import app.client.ApiClient;
import app.client.ApiException;
import app.core.render.ErrorCodes;
import app.client.ActionException;
import app.core.screen.ScreenFactory;
import app.core.share.ConfigEntry;
import app.core.share.Result;
import app.core.share.TextSpan;
import app.core2.AppSession;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Screenshot (issue 9, job 7): the picture that the bound client draws from a view is saved as a JPEG through the
 * services' storage (the session's resource bridge); a bind or a load that fails reports its code instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapSaverTest {

    /**
     * Returns a factory whose bind always yields the given result whatever the activity or span,
     * and whose configure reports no error, so each test decides whether BitmapSaver sees a bound
     * client or a code.
     */
    private static ScreenFactory factory(Result<ApiClient> bound) {
        return new ScreenFactory() {
            @Override public ActionException configure(ConfigEntry entry) { return null; }
            @Override public Result<ApiClient> bind(Activity activity, TextSpan span) { return bound; }
        };
    }

    /**
     * The view is never measured; layout fixes its bounds at 40x30 to match the bitmap, so draw
     * fills the whole picture with the red background.
     */
    private static Bitmap drawn(Activity activity) {
        View view = new View(activity);
        view.setBackgroundColor(Color.RED);
        view.layout(0, 0, 40, 30);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void theViewsPictureIsSavedAsJpegAndFailuresGiveTheirCodes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApiClient client = new ApiClient() {
            @Override public String getEncoded(String name, String path) { return null; }
            @Override public Bitmap loadBitmap(String title, String author) {
                if ("missing".equals(title)) {
                    // The code passed here is 0, yet the first error expected below is
                    // ErrorCodes.NOT_FOUND, so the saver is expected to report its own code for a
                    // failed load.
                    throw new ApiException(0);
                }
                return drawn(activity);
            }
        };
        List<Integer> errors = new ArrayList<>();
        // A one-element array lets the lambdas below count calls while the captured variable stays
        // effectively final.
        int[] done = {0};
        BitmapSaver saver = new BitmapSaver(activity, factory(new Result.Value<>(client)));
        saver.deliver(new CacheEntry(new TextSpan(0, 1, "screen"), "page", "me", "Shot.jpg"));
        saver.process(() -> { done[0]++; return Unit.INSTANCE; }, code -> { errors.add(code); return Unit.INSTANCE; });

        assertEquals(1, done[0]);
        // The entry names the file "Shot.jpg", but the test looks for "shot.jpg", so the saved
        // name is expected in lower case.
        File saved = new File(AppSession.getInstance().getNamedDirectory(""), "shot.jpg");
        assertTrue(saved.exists());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        Bitmap read = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull(read);
        assertEquals(40, read.getWidth());
        // The check is only that the centre pixel is strongly red, not exactly 255, because JPEG
        // compression is lossy.
        assertTrue(Color.red(read.getPixel(20, 15)) > 200);

        saver.deliver(new CacheEntry(new TextSpan(0, 1, "screen"), "missing", "me", "other.jpg"));
        saver.process(() -> { done[0]++; return Unit.INSTANCE; }, code -> { errors.add(code); return Unit.INSTANCE; });
        // An IntValue result stands for a bind that failed with code 7, which is expected to reach
        // the error callback unchanged.
        BitmapSaver unbound = new BitmapSaver(activity, factory(new Result.IntValue<>(7)));
        unbound.deliver(new CacheEntry(new TextSpan(0, 1, "screen"), "page", "me", "third.jpg"));
        unbound.process(() -> { done[0]++; return Unit.INSTANCE; }, code -> { errors.add(code); return Unit.INSTANCE; });
        // The errors come in call order: the failed load first, then the bind code 7. Because done
        // is still 1, neither failure called the done callback.
        assertEquals(List.of(ErrorCodes.NOT_FOUND.getCode(), 7), errors);
        assertEquals(1, done[0]);
    }
}
