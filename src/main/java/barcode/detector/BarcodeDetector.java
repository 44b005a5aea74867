/*
 * Runs barcode detection on VisionImage inputs through a BarcodeEngine and records logging events
 * for each attempt. process casts its input and passes it to detect. detect times the engine call,
 * hands the barcodes or the failure to logDetection, and clears the static firstRun flag after a
 * success. logDetection queues a DetectionLogTask that calls back into buildMetrics, and posts a
 * zzng on the MainHandler executor whose callback reaches buildImageMetrics through
 * DetectorWrapper. It also reports timing to metricsLogger. load, unload and detect are
 * synchronized on the detector, and the modelAvailable value set by load selects the zzki value
 * and the event id in the records.
 */
package barcode.detector;

import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_barcode.zzbz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzdv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzdy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzka;
import com.google.android.gms.internal.mlkit_vision_barcode.zzki;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkx;
import com.google.android.gms.internal.mlkit_vision_barcode.zzng;
import com.google.android.gms.internal.mlkit_vision_barcode.zznm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzno;
import com.google.android.gms.internal.mlkit_vision_barcode.zznp;

import java.util.List;

import vision.barcode.detector.DetectorOptions;
import vision.barcode.model.Barcode;
import app.common.ErrorCodeException;
import app.concurrent.ComponentHolder;
import app.concurrent.MainHandler;
import app.concurrent.ProcessInput;
import app.concurrent.ProcessorBase;
import strings.StringShifter;
import text.TextDecoder;
import text.TextShifter;
import vision.frame.VisionImage;
import app.image.convert.FrameWrapper;
import app.image.convert.ThrottledLogger;

public final class BarcodeDetector extends ProcessorBase {
    public static final FrameWrapper FRAME_WRAPPER = FrameWrapper.getInstance();

    /**
     * Static, so every detector instance shares it. detect sets it false after a successful engine
     * call and unload sets it true again; its value is copied into each log record.
     */
    public static boolean firstRun = true;

    public final zznm logger;

    public final DetectorOptions options;

    public final BarcodeEngine engine;

    public final zzno metricsLogger;

    /**
     * Written only by load, so it stays false until load runs or if isModelAvailable throws
     * DetectorException. True selects zzki.zzc and event id 24302; false selects zzki.zzb and
     * 24301.
     */
    public boolean modelAvailable;

    /**
     * Receives every image passed to detect, before the engine sees it.
     */
    public final ThrottledLogger inputTracker = new ThrottledLogger();

    /**
     * The holder and the options must be non-null, or Preconditions.checkNotNull throws; the
     * engine and the logger are stored without a check. metricsLogger is built from the holder's
     * context.
     */
    public BarcodeDetector(ComponentHolder componentHolder, DetectorOptions detectorOptions, BarcodeEngine barcodeEngine, zznm logger) {
        // Null-check messages are stored encoded and decoded at runtime.
        int seed = TextDecoder.seed();
        Preconditions.checkNotNull(componentHolder,
                TextDecoder.decode(4,
                        seed * 2 % seed != 0 ? TextShifter.decode("$p~;0e8t`>`1#($e2,s\"}9=u(se8c6}506<{,yx", 91, 50)
                                : "D`D{a[tpua\u007f~-srx9rp6e*.n?!;6"));
        int optionsSeed = TextDecoder.seed();
        Preconditions.checkNotNull(detectorOptions,
                TextDecoder.decode(2,
                        optionsSeed * 4 % optionsSeed == 0 ? "Ek\u007fs|r|O|ckfn|^dcsr.0f*-!r;7/~#!g$8<?"
                                : StringShifter.decode(18, 15, "\"2%gizq ;\"in\u007f")));
        this.options = detectorOptions;
        this.engine = barcodeEngine;
        this.logger = logger;
        this.metricsLogger = zzno.zza(componentHolder.getContext());
    }

    @Override
    public final synchronized void load() {
        // A DetectorException is swallowed, which leaves modelAvailable at its previous value.
        try {
            this.modelAvailable = this.engine.isModelAvailable();
        } catch (DetectorException e) {
        }
    }

    @Override
    public final synchronized void unload() {
        // firstRun is reset only after release returns normally; if release throws
        // DetectorException, the flag keeps its value.
        try {
            this.engine.release();
            firstRun = true;
        } catch (DetectorException e) {
        }
    }

    @Override
    public final Object process(ProcessInput input) throws ErrorCodeException {
        try {
            // Any input that is not a VisionImage throws ClassCastException here. A
            // DetectorException yields null rather than a result, while an ErrorCodeException from
            // detect propagates.
            return detect((VisionImage) input);
        } catch (DetectorException e) {
            return null;
        }
    }

    public final synchronized List<Barcode> detect(VisionImage visionImage) throws ErrorCodeException {
        List<Barcode> _barcodes = null;
        // Start time on the monotonic elapsedRealtime clock; logDetection subtracts it from a
        // later reading on the same clock.
        long l = SystemClock.elapsedRealtime();
        inputTracker.recordAndWarn(visionImage);
        try {
            _barcodes = this.engine
                    .detect(visionImage);
            // Logged before firstRun is cleared, so the first successful detection is recorded
            // with firstRun still true.
            logDetection(zzkj.zza, l, visionImage, _barcodes);
            firstRun = false;
            return _barcodes;
        } catch (ErrorCodeException error) {
            // Error code 14 is logged as zzkj.zzk and any other code as zzkj.zzV. The exception is
            // rethrown after logging, and firstRun stays unchanged on failure.
            logDetection((error.getErrorCode() == 14) ? zzkj.zzk
                    : zzkj.zzV, l, visionImage, (List<Barcode>) null);
            throw error;
        }
    }

    /**
     * Assembles one zznp from the timing, event code, firstRun, the options record, the format and
     * value-type lists, and the image's format and data size. Both Boolean flags are always TRUE.
     * Returns null on DetectorException.
     */
    public final zznp buildMetrics(long timeMs, zzkj eventCode, zzbz barcodeFormat, zzbz barcodeValueType, VisionImage image) {
        try {
            zzkx detectorLog = new zzkx();
            zzka eventInfo = new zzka();
            eventInfo.zzc(timeMs);
            eventInfo.zzd(eventCode);
            eventInfo.zze(firstRun);
            Boolean bool = Boolean.TRUE;
            eventInfo.zza(bool);
            eventInfo.zzb(bool);
            detectorLog.zzh(eventInfo.zzf());
            detectorLog.zzi(BarcodeUtils.buildOptions(this.options));
            detectorLog.zze(barcodeFormat.zzf());
            detectorLog.zzf(barcodeValueType.zzf());
            int format = image.getFormat();
            int dataSize = FRAME_WRAPPER.getDataSize(image);
            zzjv imageInfo = new zzjv();
            // Maps the image format code to its logging value.
            imageInfo.zza(format != -1
                    ? format != 35 ? format != 842094169 ? format != 16 ? format != 17 ? zzjw.zza : zzjw.zzc : zzjw.zzb : zzjw.zzd
                    : zzjw.zze : zzjw.zzg);
            imageInfo.zzb(dataSize);
            detectorLog.zzg(imageInfo.zzd());
            zzkl log = new zzkl();
            log.zze(this.modelAvailable ? zzki.zzc : zzki.zzb);
            log.zzg(detectorLog.zzj());
            return zznp.zzd(log);
        } catch (DetectorException e) {
            return null;
        }
    }

    /**
     * Reached from the zzng posted by logDetection, through DetectorWrapper. It nests resultLog,
     * the int and info in a zzdv inside a zzkl marked by modelAvailable.
     */
    public final zznp buildImageMetrics(zzdy resultLog, int i, zzjs info) {
        try {
            zzkl log = new zzkl();
            log.zze(this.modelAvailable ? zzki.zzc : zzki.zzb);
            zzdv imageLog = new zzdv();
            imageLog.zza(i);
            imageLog.zzc(resultLog);
            imageLog.zzb(info);
            log.zzd(imageLog.zze());
            return zznp.zzd(log);
        } catch (DetectorException e) {
            return null;
        }
    }

    /**
     * list is null on the failure path, which leaves both zzbz lists empty.
     */
    public final void logDetection(zzkj eventCode, long l, VisionImage visionImage, List<Barcode> list) {
        try {
            zzbz _barcodeFormats = new zzbz();
            zzbz _barcodeTypes = new zzbz();
            if (list != null)
                for (Barcode barcode : list) {
                    _barcodeFormats.zzd(BarcodeUtils.formatFromFlag(barcode.getFormat()));
                    _barcodeTypes.zzd(BarcodeUtils.typeFromCode(barcode.getValueType()));
                }
            // Measured after the conversion loop, so elapsed covers the engine call plus the list
            // building.
            long elapsed = SystemClock.elapsedRealtime() - l;
            // The task keeps a reference to this detector and builds its record through
            // buildMetrics only when the logger asks for it.
            this.logger.zzb(new DetectionLogTask(this, elapsed, eventCode, _barcodeFormats, _barcodeTypes, visionImage), zzkk.zzi);
            zzdw detectorLog = new zzdw();
            detectorLog.zze(eventCode);
            detectorLog.zzf(firstRun);
            detectorLog.zzg(BarcodeUtils.buildOptions(this.options));
            detectorLog.zzc(_barcodeFormats.zzf());
            detectorLog.zzd(_barcodeTypes.zzf());
            zzdy _result = detectorLog.zzh();
            DetectorWrapper wrap = new DetectorWrapper(this);
            MainHandler.getExecutor().execute(
                    new zzng(this.logger, zzkk.zzbc, _result,
                            elapsed, wrap, null));
            // l is on the elapsedRealtime clock, so it cannot be compared with wall-clock time.
            // The start time is therefore estimated as now minus elapsed; for example, now
            // 1,000,000 with elapsed 40 gives 999,960.
            long l1 = System.currentTimeMillis();
            int eventId = (modelAvailable) ? 24302 : 24301;
            metricsLogger.zzc(eventId, eventCode.zza(), l1 - elapsed, l1);
        } catch (DetectorException e) {
        }
    }
}
