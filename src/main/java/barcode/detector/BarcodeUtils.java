/*
 * Static helpers that map the detector's integer codes to logging enums, build the options record
 * for logs, choose the logger tag, and cache whether the local module is present. The three tables
 * are filled once in the static initializer and only read afterwards. getModelTag depends on the
 * cached answer from isModuleAvailable.
 */
package barcode.detector;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzmv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzmw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzmy;
import com.google.android.gms.internal.mlkit_vision_barcode.zznm;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import vision.barcode.detector.DetectorOptions;
import codec.StringCodec;
import app.concurrent.ComponentHolder;
import strings.StringDecoder;

public final class BarcodeUtils {
    /**
     * Keys are the single-bit format flags from 1 to 4096 plus -1. formatFromFlag falls back to
     * zzkv.zza, the same value stored for -1.
     */
    public static final SparseArray<zzkv> formatByFlag = new SparseArray<>();

    /**
     * Keys are value-type codes 0 to 12. typeFromCode falls back to zzkw.zza, the value stored for
     * 0.
     */
    public static final SparseArray<zzkw> typeByCode = new SparseArray<>();

    /**
     * Null until isModuleAvailable first succeeds; after that it holds that answer.
     */
    public static final AtomicReference<Boolean> cachedAvailability = new AtomicReference<>();

    @SuppressLint({"UseSparseArrays"})
    public static final Map<Integer, zzmv> flagsByFormat;

    static {
        formatByFlag.put(-1, zzkv.zza);
        formatByFlag.put(1, zzkv.zzb);
        formatByFlag.put(2, zzkv.zzc);
        formatByFlag.put(4, zzkv.zzd);
        formatByFlag.put(8, zzkv.zze);
        formatByFlag.put(16, zzkv.zzf);
        formatByFlag.put(32, zzkv.zzg);
        formatByFlag.put(64, zzkv.zzh);
        formatByFlag.put(128, zzkv.zzi);
        formatByFlag.put(256, zzkv.zzj);
        formatByFlag.put(512, zzkv.zzk);
        formatByFlag.put(1024, zzkv.zzl);
        formatByFlag.put(2048, zzkv.zzm);
        formatByFlag.put(4096, zzkv.zzn);
        typeByCode.put(0, zzkw.zza);
        typeByCode.put(1, zzkw.zzb);
        typeByCode.put(2, zzkw.zzc);
        typeByCode.put(3, zzkw.zzd);
        typeByCode.put(4, zzkw.zze);
        typeByCode.put(5, zzkw.zzf);
        typeByCode.put(6, zzkw.zzg);
        typeByCode.put(7, zzkw.zzh);
        typeByCode.put(8, zzkw.zzi);
        typeByCode.put(9, zzkw.zzj);
        typeByCode.put(10, zzkw.zzk);
        typeByCode.put(11, zzkw.zzl);
        typeByCode.put(12, zzkw.zzm);
        flagsByFormat = new HashMap<>();
        flagsByFormat.put(1, zzmv.zzb);
        flagsByFormat.put(2, zzmv.zzc);
        flagsByFormat.put(4, zzmv.zzd);
        flagsByFormat.put(8, zzmv.zze);
        flagsByFormat.put(16, zzmv.zzf);
        flagsByFormat.put(32, zzmv.zzg);
        flagsByFormat.put(64, zzmv.zzh);
        flagsByFormat.put(128, zzmv.zzi);
        flagsByFormat.put(256, zzmv.zzj);
        flagsByFormat.put(512, zzmv.zzk);
        flagsByFormat.put(1024, zzmv.zzl);
        flagsByFormat.put(2048, zzmv.zzm);
        flagsByFormat.put(4096, zzmv.zzn);
    }

    /**
     * A value with several bits set, such as 3, has no entry and maps to zzkv.zza rather than
     * being split into its bits.
     */
    public static zzkv formatFromFlag(int flag) {
        try {
            zzkv format = formatByFlag.get(flag);
            return (format != null) ? format : zzkv.zza;
        } catch (BarcodeUtilsException e) {
            return null;
        }
    }

    public static zzkw typeFromCode(int code) {
        try {
            zzkw type = typeByCode.get(code);
            return (type != null) ? type : zzkw.zza;
        } catch (BarcodeUtilsException e) {
            return null;
        }
    }

    /**
     * A mask of 0 adds all 13 values. Otherwise each value whose flag bit is set in the mask is
     * added; for example, 5 (1|4) adds zzmv.zzb and zzmv.zzd. Bits outside 1..4096 match nothing.
     */
    public static zzmy buildOptions(DetectorOptions options) {
        try {
            int i = options.getFormats();
            zzbz formatList = new zzbz();
            if (i == 0) {
                formatList.zze(flagsByFormat.values());
            } else {
                for (Map.Entry<Integer, zzmv> entry : flagsByFormat.entrySet()) {
                    if ((((Integer)entry.getKey()).intValue() & i) != 0)
                        formatList.zzd(entry.getValue());
                }
            }
            zzmw optionsBuilder = new zzmw();
            optionsBuilder.zzb(formatList.zzf());
            return optionsBuilder.zzc();
        } catch (BarcodeUtilsException e) {
            return null;
        }
    }

    /**
     * Picks one of two tags depending on isModuleAvailable. The result feeds zznx.zzb in
     * BarcodeDetectorFactory and BarcodeScannerProvider.
     */
    public static String getModelTag() {
        try {
            // The tag strings are stored encoded and decoded at runtime.
            if (!isModuleAvailable()) {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(4, 61,
                        seed * 3 % seed == 0 ? "%~.udu&r+s4q\"#&d.kkq{7a3b.bir=z6{;a+"
                                : StringCodec.decode(65, "Qm8:2k9bobp\u007f}'n0*o\u007fv>"));
            }
            int seed = StringDecoder.seed();
            return StringDecoder.decode(3, 29,
                    seed * 2 % seed != 0 ? StringDecoder.decode(55, 15, "=r'g|j2)-?zylfn0.d;|e 1,'(h(->z:8&2#")
                            : "6p|('ag2/:w}>$d`");
        } catch (BarcodeUtilsException e) {
            return null;
        }
    }

    /**
     * Queues a LogEventProvider for the event under zzkk.zzl; a BarcodeUtilsException is
     * swallowed.
     */
    public static void logEvent(zznm logger, zzkj event) {
        try {
            logger.zzb(new LogEventProvider(event), zzkk.zzl);
        } catch (BarcodeUtilsException e) {
        }
    }

    public static boolean isModuleAvailable() {
        try {
            if (cachedAvailability.get() != null) {
                return cachedAvailability.get();
            }
            // Uses the context of the shared ComponentHolder instance, so callers need not pass a
            // context.
            boolean bool = BarcodeDetectorImpl
                    .hasLocalModule(ComponentHolder.getInstance().getContext());
            cachedAvailability.set(Boolean.valueOf(bool));
            return bool;
        } catch (BarcodeUtilsException e) {
            // Nothing is cached on this path, so the next call queries again.
            return false;
        }
    }
}
