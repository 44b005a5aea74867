/*
 * Checks BarcodeDecoder on images that BarcodeEncoder saved. A storage proxy keeps each saved
 * bitmap as PNG bytes in a map keyed by path and returns those bytes for readBytes, so the
 * encoder's output feeds the decoder directly. A readable code reports its text through onStatus.
 * Bytes that are not an image report progress 101. The listener records both kinds of call in one
 * list, in order.
 */
package app.sdk.barcode;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.StorageApi;
import app.core3.ServiceContainer;
import app.pipeline.StatusListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The barcode reading step reads back the text of an image that the encoding step saved, or reports the failure. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeDecoderTest {

    /**
     * Maps a path to PNG bytes; saveBitmapAs fills it, and so does the test when it adds an
     * unreadable entry.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Object> heard = new ArrayList<>();

    private final StatusListener listener = new StatusListener() {
        @Override
        public void onStatus(List<String> details) {
            // Stores a snapshot of the list as it was at the call, so later changes to the list
            // passed in do not alter the record.
            heard.add(new ArrayList<>(details));
        }

        @Override
        public void onProgress(int progressPercent) {
            heard.add(progressPercent);
        }
    };

    @Test
    public void aSavedBarcodeIsReadBackAndAnUnreadableImageFails() {
        StorageApi storage = (StorageApi) Proxy.newProxyInstance(StorageApi.class.getClassLoader(),
                new Class<?>[] {StorageApi.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "resolvePath":
                            // Path resolution returns its second argument unchanged, so the test's
                            // paths are used as the map keys.
                            return args[1];
                        case "saveBitmapAs":
                            // The bitmap is stored as lossless PNG, so the decoder reads back
                            // exactly the pixels the encoder drew.
                            ByteArrayOutputStream png = new ByteArrayOutputStream();
                            ((Bitmap) args[1]).compress(Bitmap.CompressFormat.PNG, 100, png);
                            files.put((String) args[0], png.toByteArray());
                            return null;
                        case "readBytes":
                            return files.get(args[0]);
                        default:
                            return null;
                    }
                });
        ServiceContainer container = new ServiceContainer();
        ServiceContainer.setStorage(container, storage);
        ServiceContainer.setInstance(container);
        BarcodeEncoder encoder = new BarcodeEncoder();
        encoder.setListener(listener);
        encoder.run(null, Arrays.asList("PAY-2024", "codes/pay"), new ArrayList<>());
        // Three bytes that form no image, under a path that was never encoded; this feeds the
        // failure case.
        files.put("codes/blank", new byte[] {1, 2, 3});
        // Drops whatever the encoder reported, so only the decoder's calls are compared below.
        heard.clear();

        BarcodeDecoder decoder = new BarcodeDecoder();
        decoder.setListener(listener);
        decoder.run(null, Arrays.asList("codes/pay"), new ArrayList<>(Arrays.asList("")));
        decoder.run(null, Arrays.asList("codes/blank"), new ArrayList<>(Arrays.asList("")));

        // The first run reports the decoded text as a status. The second run reports only progress
        // 101, with no status.
        assertEquals(Arrays.asList(Arrays.asList("PAY-2024"), 101), heard);
    }
}
