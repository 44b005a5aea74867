/*
 * Runs barcode detection through a detector object loaded from a dynamite module, using a module
 * packaged with the app when one exists and otherwise remotely supplied modules. isModelAvailable
 * loads that detector lazily and records which path it took. detect calls it when no detector is
 * held, calls zze once per loaded detector, then sends each VisionImage as frame metadata plus a
 * wrapped image and maps the results to Barcode objects. release calls zzf and clears
 * remoteDetector and started, so the next detect loads a fresh detector. Failures surface as
 * ErrorCodeException: code 14 when the remote modules are unavailable, 13 otherwise.
 */
package barcode.detector;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;

import app.common.ErrorCodeException;
import app.concurrent.DynamiteUtils;
import app.image.convert.FrameWrapper;
import app.image.convert.RotationUtils;
import app.strings.StringHelper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_barcode.zznm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzon;
import com.google.android.gms.internal.mlkit_vision_barcode.zzop;
import com.google.android.gms.internal.mlkit_vision_barcode.zzox;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpg;

import text.StringTableGA;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;

import java.util.ArrayList;
import java.util.List;

import vision.barcode.detector.DetectorOptions;
import vision.barcode.model.Barcode;
import vision.frame.VisionImage;

public final class BarcodeDetectorImpl implements BarcodeEngine {
    /**
     * Built once in the static block from two decoded strings and stays null if that throws
     * BarcodeScanException; isModelAvailable passes it to DynamiteUtils.loadModules.
     */
    public static final zzcc SCANNER_CONFIG;
    public final Context context;
    /**
     * Created lazily by isModelAvailable and cleared by release; null means the next detect loads
     * it again.
     */
    public zzox remoteDetector;
    public final zznm metricLogger;
    public final DetectorOptions options;
    /**
     * True once zze has succeeded on the current remoteDetector; release resets it so a newly
     * loaded detector gets its own zze call.
     */
    public boolean started;
    /**
     * Set before the load is attempted, so it keeps the chosen path even when that load fails.
     */
    public boolean usingLocal;
    /**
     * Limits the sendBroadcast in isModelAvailable to the first failed remote-module check of this
     * instance.
     */
    public boolean warned;

    static {
        zzcc config = null;
        try {
            int key = StringTableGA.key();
            String first = StringTableGA.decode(1, key * 2 % key == 0 ? "" : StringTableM.decode(2, 79, ""));
            int key2 = StringTableGA.key();
            config = zzcc.zzi(first, StringTableGA.decode(2, key2 * 3 % key2 != 0 ? StringDecoder.decode("", 14, 35) : ""));
        } catch (BarcodeScanException e) {
        }
        SCANNER_CONFIG = config;
    }

    public BarcodeDetectorImpl(Context context, DetectorOptions options, zznm metricLogger) {
        this.context = context;
        this.options = options;
        this.metricLogger = metricLogger;
    }

    /**
     * True only when DynamiteModule reports a local version above zero, meaning the module ships
     * with the app; a BarcodeScanException counts as absent.
     */
    public static boolean hasLocalModule(Context context) {
        try {
            int key = StringTableM.key();
            if (DynamiteModule.getLocalVersion(context, StringTableM.decode(62, 2, key * 5 % key != 0 ? StringTableGA.decode(93, "") : "")) > 0) {
                return true;
            }
            return false;
        } catch (BarcodeScanException e) {
            return false;
        }
    }

    @Override
    public final List detect(VisionImage image) {
        try {
            // Triggers the lazy load; isModelAvailable throws ErrorCodeException when loading
            // fails. A null from loadDetector would still reach checkNotNull, which throws
            // NullPointerException.
            if (remoteDetector == null) {
                isModelAvailable();
            }
            zzox detector = Preconditions.checkNotNull(remoteDetector);
            // A RemoteException from zze leaves started false, so the next detect calls zze again.
            if (!started) {
                try {
                    detector.zze();
                    started = true;
                } catch (RemoteException e) {
                    int key = StringDecoder.key();
                    throw new ErrorCodeException(StringDecoder.decode(key * 3 % key != 0 ? StringDecoderE.decode(71, "") : "", 18, 1), 13, e);
                }
            }
            int width = image.getWidth();
            // Format 35 is ImageFormat.YUV_420_888, whose rows may be padded, so the plane-0 row
            // stride stands in for the width: a 640-pixel-wide frame with a 704-byte stride is
            // described as width 704.
            if (image.getFormat() == 35) {
                width = Preconditions.checkNotNull(image.getPlanes())[0].getRowStride();
            }
            zzpg metadata = new zzpg(image.getFormat(), width, image.getHeight(), RotationUtils.toRotationIndex(image.getRotation()), SystemClock.elapsedRealtime());
            IObjectWrapper wrap = FrameWrapper.getInstance().wrapImageData(image);
            try {
                List<zzon> results = detector.zzd(wrap, metadata);
                ArrayList arrayList = new ArrayList();
                // Each zzon result is paired with the frame's transform, which is null for
                // Bitmap-backed frames; an empty result list yields an empty list.
                for (zzon barcode : results) {
                    arrayList.add(new Barcode(new BarcodeResultAdapter2(barcode), image.getTransform()));
                }
                return arrayList;
            } catch (RemoteException e2) {
                int key = StringDecoder.key();
                throw new ErrorCodeException(StringDecoder.decode(key * 3 % key != 0 ? NumberDecoder.decode("", 7) : "", 102, 2), 13, e2);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Loads the module under the given version policy and instantiates the named class. It then
     * converts that object through zzoz.zza and calls zzd with the wrapped context and the formats
     * from options. Returns null on BarcodeScanException; loading and remote failures propagate to
     * isModelAvailable.
     */
    public final zzox loadDetector(DynamiteModule.VersionPolicy versionPolicy, String moduleId, String detectorClassName) throws DynamiteModule.LoadingException, RemoteException {
        try {
            return zzoz.zza(DynamiteModule.load(context, versionPolicy, moduleId).instantiate(detectorClassName)).zzd(ObjectWrapper.wrap(context), new zzop(options.getFormats()));
        } catch (BarcodeScanException e) {
            return null;
        }
    }

    @Override
    public final void release() {
        zzox detector = remoteDetector;
        // With no detector held this does nothing, so a repeated release is harmless.
        if (detector != null) {
            try {
                detector.zzf();
            } catch (RemoteException e) {
                int key = StringTableM.key();
                StringTableM.decode(76, 1, key * 3 % key == 0 ? "" : StringDecoderE.decode(104, ""));
                int key2 = StringTableM.key();
                StringTableM.decode(2, 5, key2 * 4 % key2 != 0 ? StringTableJ.decode("", 66, 70) : "");
            }
            remoteDetector = null;
            started = false;
        }
    }

    @Override
    public final boolean isModelAvailable() {
        try {
            if (remoteDetector != null) {
                return usingLocal;
            }
            // Bundled-module path uses PREFER_LOCAL; either failure becomes code 13 with no metric
            // event.
            if (hasLocalModule(context)) {
                usingLocal = true;
                try {
                    int key = StringDecoder.key();
                    String moduleId = StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecoderB.decode("", 117, 16), 47, 1);
                    int key2 = StringDecoder.key();
                    remoteDetector = loadDetector(DynamiteModule.PREFER_LOCAL, moduleId, StringDecoder.decode(key2 * 3 % key2 != 0 ? StringHelper.transform("", 67) : "", 17, 5));
                } catch (DynamiteModule.LoadingException e) {
                    int key = StringDecoder.key();
                    throw new ErrorCodeException(StringDecoder.decode(key * 3 % key != 0 ? StringTableA.decode(99, 79, "") : "", 87, 4), 13, e);
                } catch (RemoteException e2) {
                    int key = StringDecoder.key();
                    throw new ErrorCodeException(StringDecoder.decode(key * 3 % key != 0 ? StringTableG.decode(7, 63, "") : "", 119, 4), 13, e2);
                }
            } else {
                usingLocal = false;
                // When the remote modules are missing, the first failure sends a broadcast
                // carrying a zzcc built from two decoded strings. Every failure logs zzB and
                // throws code 14.
                if (!DynamiteUtils.loadModules(context, SCANNER_CONFIG)) {
                    if (!warned) {
                        int key = StringDecoder.key();
                        String first = StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoderB.decode("", 3, 24), 125, 3);
                        int key2 = StringDecoder.key();
                        DynamiteUtils.sendBroadcast(context, zzcc.zzi(first, StringDecoder.decode(key2 * 3 % key2 != 0 ? StringHelper.transform("", 26) : "", 81, 3)));
                        warned = true;
                    }
                    BarcodeUtils.logEvent(metricLogger, zzkj.zzB);
                    int key = StringDecoder.key();
                    throw new ErrorCodeException(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 10, 51) : "", 46, 5), 14);
                }
                try {
                    int key = StringDecoder.key();
                    String moduleId = StringDecoder.decode(key * 5 % key != 0 ? StringHelper.transform("", 70) : "", 73, 4);
                    int key2 = StringDecoder.key();
                    remoteDetector = loadDetector(DynamiteModule.PREFER_REMOTE, moduleId, StringDecoder.decode(key2 * 4 % key2 != 0 ? StringTableGA.decode(61, "") : "", 102, 3));
                } catch (DynamiteModule.LoadingException | RemoteException e3) {
                    // A remote load failure logs zzC and becomes code 13.
                    BarcodeUtils.logEvent(metricLogger, zzkj.zzC);
                    int key = StringDecoder.key();
                    throw new ErrorCodeException(StringDecoder.decode(key * 3 % key != 0 ? StringTableG.decode(77, 96, "") : "", 19, 4), 13, e3);
                }
            }
            // zza is logged only after a successful load on either path.
            BarcodeUtils.logEvent(metricLogger, zzkj.zza);
            return usingLocal;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the given throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked Throwable passes
        // through unwrapped. The method never returns; its return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
