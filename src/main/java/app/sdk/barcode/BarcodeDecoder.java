package app.sdk.barcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.List;

import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.api.StorageApi;
import app.pipeline.ScanPipeline;
import app.pipeline.StatusListener;
import app.sdk2.StageCodes;

/**
 * The barcode reading step, BarcodeEncoder's counterpart: the image at the path that the step is given (resolved
 * through the storage service) is read, and the text of the barcode that it shows becomes the step's first
 * result. An image that can't be read gives 101, one that shows no barcode 1 (the encoder's codes).
 */
public class BarcodeDecoder implements ScanPipeline {

    public StatusListener listener;

    @Override
    public int getStage() {
        return StageCodes.ENCODE_STAGE_SCAN;
    }

    /** The barcode commands: the encoder's number is 117, the decoder's the next. */
    @Override
    public int getCount() {
        return 118;
    }

    @Override
    public List<Integer> getFoundIds() {
        return null;
    }

    @Override
    public List<Integer> getFailedIds() {
        return null;
    }

    @Override
    public void run(AppContext context, List<String> data, List<String> results) {
        StorageApi storage = ServiceContainer.storage();
        String path = data.isEmpty() || data.get(0) == null ? "" : storage.resolvePath(context, data.get(0));
        byte[] bytes = path == null || path.isEmpty() ? null : storage.readBytes(path);
        Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            listener.onProgress(101);
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String text;
        try {
            text = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            listener.onProgress(1);
            return;
        }
        if (results.isEmpty()) {
            results.add(text);
        } else {
            results.set(0, text);
        }
        listener.onStatus(results);
    }

    @Override
    public void setListener(StatusListener listener) {
        this.listener = listener;
    }
}
