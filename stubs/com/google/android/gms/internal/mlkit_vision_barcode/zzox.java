// Stand-in for an ML Kit barcode internal (not served here): the barcode detector of the newer Play services barcode
// module (a part of the device, not rebuilt here). It does the same work as the older module's detector zzaf, to which
// it hands each frame (so on to ZXing): a bitmap, an NV21/YV12 buffer or a YUV_420_888 image (its Y plane).
// zze starts it, zzf releases it, zzd finds the barcodes. Written from barcode.detector.BarcodeDetectorImpl, its caller.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public final class zzox {
    private final zzaf detector;

    zzox(zzaf detector) {
        this.detector = detector;
    }

    public void zze() throws RemoteException {
    }

    public void zzf() throws RemoteException {
        detector.zzd();
    }

    public List<zzon> zzd(IObjectWrapper data, zzpg frame) throws RemoteException {
        Object image = ObjectWrapper.unwrap(data);
        zzaj metadata = new zzaj(frame.zzb, frame.zzc, 0, frame.zze, frame.zzd);
        zzq[] found;
        if (image instanceof Bitmap) {
            found = detector.zzf(data, metadata);
        } else if (image instanceof Image) {
            found = detector.zze(ObjectWrapper.wrap(((Image) image).getPlanes()[0].getBuffer()), metadata);
        } else {
            found = detector.zze(data, metadata);
        }
        List<zzon> barcodes = new ArrayList<>();
        for (zzq barcode : found) {
            barcodes.add(new zzon(barcode));
        }
        return barcodes;
    }
}
