/*
 * Renders the first input string as a black-and-white bitmap and saves it at the path given by the
 * second string, reporting the outcome through a StatusListener. run resolves both strings through
 * the storage service and reports progress code 100 for a missing text or 101 for a missing path.
 * Otherwise it fills a pixel array from the matrix returned by barcodeWriter.a and saves the
 * bitmap with saveBitmapAs. Success ends with onStatus(ids), while an l0_2 from the encoding step
 * ends with onProgress(1). setListener must be called before run, because run uses the listener
 * field without a null check.
 */
package app.sdk.barcode;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import k.f.f.l0_2;
import k.f.f.n_2;
import k.f.f.u_2;

import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.api.StorageApi;
import app.cipher.PairCipher;
import app.pipeline.ScanPipeline;
import app.pipeline.StatusListener;
import app.sdk2.StageCodes;
import app.strings.StringHelper;
import app.text.StringTable;

public class BarcodeEncoder implements ScanPipeline {

    public StatusListener listener;

    @Override
    public int getStage() {
        return StageCodes.ENCODE_STAGE_SCAN;
    }

    @Override
    public List<Integer> getFoundIds() {
        // Returns null rather than a list, so callers must handle null.
        return null;
    }

    @Override
    public List<Integer> getFailedIds() {

        try {
            // Builds a new two-element list, [191, 193], on each call.
            List<Integer> ids = new ArrayList<>();
            ids.add(0, 191);
            ids.add(1, 193);

            return ids;
        } catch (EncodeFailure encodeFailure) {
            return null;
        }
    }

    @Override
    public int getCount() {
        return 117;
    }

    @Override
    public void run(AppContext context, List<String> data, List<String> ids) {
        // data must hold at least two entries, the text at index 0 and the output path at index 1;
        // a shorter list throws IndexOutOfBoundsException.
        String text = data.get(0);

        if (text != null) {
            text = ServiceContainer.storage().resolvePath(context, text);
        } else {
            listener.onProgress(100);
            return;
        }

        // This check runs after resolvePath, so an input that resolves to an empty string reports
        // 100, the same as null.
        if (text.length() == 0) {
            listener.onProgress(100);
            return;
        }

        String path = data.get(1);

        if (path != null) {
            path = ServiceContainer.storage().resolvePath(context, path);
        } else {
            listener.onProgress(101);
            return;
        }

        // As with the text, a path that resolves to an empty string reports 101, the same as a
        // null path.
        if (path.length() == 0) {
            listener.onProgress(101);
            return;
        }

        // The requested size grows with the text length: a 10-character text asks for 500 by 200.
        int len = text.length();
        int imageWidth = len * 50;
        int imageHeight = len * 20;

        int x = StringHelper.seed();

        String hintValue = StringHelper.transform(
                x * 2 % x != 0 ? StringTable.decode(123, "") : "", 5);

        // Opaque black (0xFF000000) and opaque white (0xFFFFFFFF) as ARGB ints.
        int INT_BLACK = -16777216;
        int INT_WHITE = -1;

        Bitmap bitmap;
        Hashtable<n_2, String> hashtable = new Hashtable<n_2, String>();


        hashtable.put(n_2.e_4, hintValue);

        u_2 barcodeWriter = new u_2();

        try {

            // encode the text into a bit matrix
            k.f.f.n0.d_2 bitMatrix = barcodeWriter.a(
                    text, k.f.f.b.h_4, imageWidth, imageHeight, hashtable);

            // The bitmap is sized from the matrix's own dimensions rather than from the requested
            // width and height.
            int matrixWidth = bitMatrix.n();
            int matrixHeight = bitMatrix.j();
            int[] pixels = new int[matrixWidth * matrixHeight];

            for (int y = 0; y < matrixHeight; y++) {
                // Pixels are stored row by row, so with a width of 500 row 2 starts at index 1000,
                // which matches the stride of matrixWidth passed to setPixels.
                int offset = y * matrixWidth;

                for (int xp = 0; xp < matrixWidth; xp++) {
                    pixels[offset + xp] = bitMatrix.f(xp, y) ? INT_BLACK : INT_WHITE;
                }
            }

            bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);

            StorageApi storageApi = ServiceContainer.storage();

            x = StringHelper.seed();

            String format = StringHelper.transform(
                    x * 5 % x == 0 ? "" : PairCipher.decode(9, 8, ""), 3);

            storageApi.saveBitmapAs(path, bitmap, format);
            listener.onStatus(ids);
            return;
        }
        catch (l0_2 e) {
            ;
        }

        // Reached only after l0_2 was caught, since the success path returns right after onStatus.
        listener.onProgress(1);
    }

    @Override
    public void setListener(StatusListener listener) {
        try {
            this.listener = listener;

        } catch (EncodeFailure encodeFailure) {
            ;
        }
    }
}
