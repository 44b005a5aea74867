/*
 * Checks BarcodeEncoder. Run takes the text and a target path as its inputs, draws a barcode
 * bitmap, and passes the path and bitmap to saveBitmapAs on the storage service installed in the
 * ServiceContainer. On success the listener hears the id list given as the third argument. An
 * empty text or an empty path ends with progress 100 or 101 and saves nothing. Each encoder() call
 * installs a fresh container, but the saved and heard lists belong to the test instance, so they
 * collect across calls within one test.
 */
package app.sdk.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.StorageApi;
import app.core3.ServiceContainer;
import app.pipeline.StatusListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The barcode step: text becomes a barcode image saved through the storage service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeEncoderTest {

    /**
     * Holds the argument array of each saveBitmapAs call: the path at index 0 and the bitmap at
     * index 1.
     */
    private final List<Object[]> saved = new ArrayList<>();
    private final List<Object> heard = new ArrayList<>();

    private BarcodeEncoder encoder() {
        StorageApi storage = (StorageApi) Proxy.newProxyInstance(StorageApi.class.getClassLoader(),
                new Class<?>[] {StorageApi.class}, (proxy, method, args) -> {
                    // Resolution is the identity on the path argument, so the saved path can be
                    // compared with the input text.
                    if (method.getName().equals("resolvePath")) return args[1];
                    if (method.getName().equals("saveBitmapAs")) saved.add(args);
                    return null;
                });
        ServiceContainer container = new ServiceContainer();
        ServiceContainer.setStorage(container, storage);
        ServiceContainer.setInstance(container);
        BarcodeEncoder encoder = new BarcodeEncoder();
        encoder.listener = new StatusListener() {
            @Override
            public void onStatus(List<String> details) {
                heard.add(details);
            }

            @Override
            public void onProgress(int progressPercent) {
                heard.add(progressPercent);
            }
        };
        return encoder;
    }

    @Test
    public void textBecomesASavedBarcodeImage() {
        List<String> ids = Arrays.asList("out");
        encoder().run(null, Arrays.asList("HELLO", "codes/hello"), ids);
        assertEquals(1, saved.size());
        assertEquals("codes/hello", saved.get(0)[0]);
        Bitmap bitmap = (Bitmap) saved.get(0)[1];
        assertNotNull(bitmap);
        boolean black = false;
        boolean white = false;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Scans the middle row with exact colour equality; a barcode needs both pure black
            // bars and pure white gaps somewhere along it.
            black |= bitmap.getPixel(x, bitmap.getHeight() / 2) == Color.BLACK;
            white |= bitmap.getPixel(x, bitmap.getHeight() / 2) == Color.WHITE;
        }
        assertTrue(black && white);
        // The listener heard one thing: the ids list itself as a status, with no progress call.
        assertEquals(Arrays.asList(ids), heard);
    }

    @Test
    public void missingTextOrPathIsReportedAsProgressCodes() {
        // Both runs pass null ids and are expected to stop before saving.
        encoder().run(null, Arrays.asList("", "codes/hello"), null);
        encoder().run(null, Arrays.asList("HELLO", ""), null);
        // An empty text gives 100 and an empty path gives 101, in the order the runs were made.
        assertEquals(Arrays.asList(100, 101), heard);
        assertTrue(saved.isEmpty());
    }
}
