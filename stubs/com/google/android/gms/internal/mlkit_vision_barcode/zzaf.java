// Stand-in for an ML Kit barcode internal (play-services-mlkit-barcode-scanning is not served here): the barcode
// detector of a Play services barcode module (a part of the device, which is not rebuilt here). It hands each frame
// on to ZXing (com.google.zxing:core, served), which finds the barcodes of the formats it was made for (ML Kit's
// format flags: 1 Code 128 ... 4096 Aztec; 0 every format): zze reads the luminance (Y) bytes of an NV21 or YUV frame,
// zzf a bitmap, zzd releases it. Corner points are in the frame's own orientation. Written from
// barcode.detector.BarcodeDetectorEngine, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class zzaf {
    /** ZXing's formats in the order of ML Kit's flags: the flag of FORMATS[i] is 1 << i. */
    private static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
            BarcodeFormat.AZTEC};

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    zzaf(int formats) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < FORMATS.length; i++) {
            if (formats == 0 || (formats & (1 << i)) != 0) {
                wanted.add(FORMATS[i]);
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public void zzd() throws RemoteException {
    }

    public zzq[] zze(IObjectWrapper buffer, zzaj frame) throws RemoteException {
        ByteBuffer data = ((ByteBuffer) ObjectWrapper.unwrap(buffer)).duplicate();
        data.rewind();
        byte[] luma = new byte[frame.zza * frame.zzb];
        data.get(luma, 0, Math.min(luma.length, data.remaining()));
        return decode(new PlanarYUVLuminanceSource(luma, frame.zza, frame.zzb, 0, 0, frame.zza, frame.zzb, false));
    }

    public zzq[] zzf(IObjectWrapper bitmap, zzaj frame) throws RemoteException {
        Bitmap image = (Bitmap) ObjectWrapper.unwrap(bitmap);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return decode(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels));
    }

    private zzq[] decode(LuminanceSource source) {
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return new zzq[0];
        }
        zzq[] found = new zzq[results.length];
        for (int i = 0; i < results.length; i++) {
            Result result = results[i];
            zzq barcode = new zzq();
            int index = Arrays.asList(FORMATS).indexOf(result.getBarcodeFormat());
            barcode.zza = index < 0 ? 0 : 1 << index;
            barcode.zzb = result.getText();
            barcode.zzd = valueType(result);
            ResultPoint[] points = result.getResultPoints();
            barcode.zze = new Point[points == null ? 0 : points.length];
            for (int p = 0; p < barcode.zze.length; p++) {
                barcode.zze[p] = new Point(Math.round(points[p].getX()), Math.round(points[p].getY()));
            }
            found[i] = barcode;
        }
        return found;
    }

    /** ML Kit's value types: 1 contact, 2 email, 3 ISBN, 4 phone, 5 product, 6 SMS, 7 text, 8 URL, 9 Wi-Fi, 10 geo, 11 calendar event; 0 unknown. */
    private static int valueType(Result result) {
        switch (ResultParser.parseResult(result).getType()) {
            case ADDRESSBOOK: return 1;
            case EMAIL_ADDRESS: return 2;
            case ISBN: return 3;
            case TEL: return 4;
            case PRODUCT: return 5;
            case SMS: return 6;
            case TEXT: return 7;
            case URI: return 8;
            case WIFI: return 9;
            case GEO: return 10;
            case CALENDAR: return 11;
            default: return 0;
        }
    }
}
