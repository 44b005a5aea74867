package com.salesforce.marketingcloud.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Images (issue 12, job 8): RequestCreator hands the request to the dispatcher, whose worker finds the handler for
 * it; the network handler answers from its disk cache, the image lands in the ImageView and in the memory cache,
 * from which the next request is answered at once; a request that no handler takes fails. The network handler's
 * schemes are hidden text ("" while the strings stay hidden), so the image's address has an empty scheme and is
 * answered from the disk cache, without a connection.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    static class Outcome implements SafeCallException {
        final List<String> events = new ArrayList<>();

        @Override public void onSuccess() { events.add("ok"); }
        @Override public void onError(Exception error) { events.add("error"); }
    }

    private static void await(Outcome outcome) throws InterruptedException {
        for (int i = 0; i < 250 && outcome.events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCachedImageReachesTheViewAndAnUnhandledOneFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DiskCache disk = new DiskCache(new File(activity.getCacheDir(), "images-test"));
        Bitmap source = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        disk.put(":offer.png", new ByteArrayInputStream(png.toByteArray()));
        // The memory cache sizes itself from the activity service, which it asks for by a hidden name: the test's
        // context answers that name with the activity service.
        Context context = new ContextWrapper(activity) {
            @Override public Object getSystemService(String name) {
                return name.isEmpty() ? super.getSystemService(Context.ACTIVITY_SERVICE) : super.getSystemService(name);
            }
        };
        ImageLoader loader = new ImageLoader(context, disk);

        ImageView view = new ImageView(activity);
        Outcome first = new Outcome();
        loader.load(":offer.png").into(view, first);
        await(first);
        assertEquals(List.of("ok"), first.events);
        Drawable shown = view.getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(8, ((BitmapDrawable) shown).getBitmap().getWidth());

        ImageView again = new ImageView(activity);
        Outcome second = new Outcome();
        loader.load(":offer.png").into(again, second);
        assertEquals(List.of("ok"), second.events);
        assertNotNull(again.getDrawable());

        Outcome unhandled = new Outcome();
        loader.load("ftp://127.0.0.1/none.png").into(new ImageView(activity), unhandled);
        await(unhandled);
        assertEquals(List.of("error"), unhandled.events);
    }
}
