/*
 * Runs barcode detection through a native detector obtained from a dynamite module, and turns each
 * result into a Barcode. The handle nativeDetector is loaded lazily by isModelAvailable, which
 * detect calls whenever the handle is null, so a release followed by detect loads it again. detect
 * picks a buffer or a bitmap according to the image format and passes it, with a zzaj frame
 * description, to the detector. It then wraps every zzq result in a BarcodeResultAdapter together
 * with the image transform. Failures surface as ErrorCodeException with code 14 for a missing
 * detector, 3 for an unsupported format and 13 for remote or module-loading errors.
 */
package barcode.detector;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_barcode.zzad;
import com.google.android.gms.internal.mlkit_vision_barcode.zzaf;
import com.google.android.gms.internal.mlkit_vision_barcode.zzah;
import com.google.android.gms.internal.mlkit_vision_barcode.zzaj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_barcode.zznm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;

import java.util.ArrayList;
import java.util.List;

import vision.barcode.detector.DetectorOptions;
import vision.barcode.model.Barcode;
import vision.frame.VisionImage;
import app.image.convert.ImageConverter;
import app.image.convert.RotationUtils;
import app.common.ErrorCodeException;
import app.concurrent.DynamiteUtils;
import cipher.TextCipher;
import codec.ByteCodec;
import codec.StringCodec;
import storage.LabelDecoder;
import text.KeyDecoder;
import text.ShiftDecoder;
import text.StringDecoder;
import text.TextDecoder;

/**
 * A {@link BarcodeEngine} backed by a barcode detector loaded from a dynamite module.
 */
public final class BarcodeDetectorEngine implements BarcodeEngine {

  /**
   * Passed to the creator in isModelAvailable; only zza, the format bitmask from DetectorOptions,
   * is set here.
   */
  public final zzad options = new zzad();
  public final Context context;
  public final zznm eventLogger;
  /**
   * Null until isModelAvailable loads it and again after release; detect checks it before every
   * detector call.
   */
  public zzaf nativeDetector;
  /**
   * Set after the first broadcast, so a missing detector triggers the broadcast at most once per
   * engine.
   */
  public boolean downloadAttempted;

  public BarcodeDetectorEngine(Context context, DetectorOptions options, zznm eventLogger) {
    this.context = context;
    this.options.zza = options.getFormats();
    this.eventLogger = eventLogger;
  }

  @Override
  public final List<Barcode> detect(VisionImage image) throws ErrorCodeException {
    // Lazy load on the first call or after release; if the load throws, detect ends with that same
    // exception.
    if (nativeDetector == null) {
      isModelAvailable();
    }
    // Reached when the load returned without throwing but produced no detector, which happens once
    // the one-time broadcast has already been sent.
    if (nativeDetector == null) {
      int seed = StringDecoder.seed();
      throw new ErrorCodeException(
          StringDecoder.decode(4, 87, seed * 4 % seed == 0 ? "" : TextDecoder.decode(37, 53, "")),
          14);
    }
    zzaf detector = Preconditions.checkNotNull(nativeDetector);
    // Frame description of width, height and rotation index; zza stays 0 except for YUV_420_888,
    // where it receives the row stride.
    zzaj config = new zzaj(image.getWidth(), image.getHeight(), 0, 0L, RotationUtils.toRotationIndex(image.getRotation()));
    try {
      zzq[] results;
      switch (image.getFormat()) {
        case ImageFormat.YUV_420_888:
          Image.Plane[] planes = Preconditions.checkNotNull(image.getPlanes());
          // Only the buffer of plane 0 is handed to the detector, together with that plane's row
          // stride.
          config.zza = planes[0].getRowStride();
          results = detector.zze(ObjectWrapper.wrap(planes[0].getBuffer()), config);
          break;
        case ImageFormat.YV12:
          // YV12 frames are first converted by ImageConverter into a single buffer, then take the
          // same zze path as NV21.
          results = detector.zze(ObjectWrapper.wrap(ImageConverter.getInstance().toNv21Buffer(image, false)), config);
          break;
        case ImageFormat.NV21:
          results = detector.zze(ObjectWrapper.wrap(image.getByteBuffer()), config);
          break;
        case -1:
          // Images given as a bitmap
          results = detector.zzf(ObjectWrapper.wrap(image.getBitmap()), config);
          break;
        // Any other format ends detection with code 3, and the format number is appended to the
        // message.
        default:
          int seed = StringDecoder.seed();
          throw new ErrorCodeException(
              StringDecoder.decode(2, 82, seed * 5 % seed == 0 ? "" : TextCipher.decode("", 92))
                  + image.getFormat(),
              3);
      }
      List<Barcode> barcodeResults = new ArrayList<>();
      // Each result keeps the image transform so Barcode can map its box and corners through it;
      // an empty result array yields an empty list.
      for (zzq result: results) {
        barcodeResults
            .add(new Barcode(new BarcodeResultAdapter(result), image.getTransform()));
      }
      return barcodeResults;
    } catch (RemoteException e) {
      // A remote failure in the detector call becomes code 13, with the original exception kept as
      // the cause.
      int seed = StringDecoder.seed();
      throw new ErrorCodeException(
          StringDecoder.decode(3, 51, seed * 3 % seed != 0 ? StringDecoder.decode(98, 6, "") : ""),
          13, e);
    }
  }

  @Override
  public final void release() {
    if (nativeDetector != null) {
      try {
        nativeDetector.zzd();
      } catch (RemoteException e) {
        // A failed release is ignored; the detector is dropped anyway.
        int seed = TextDecoder.seed();
        TextDecoder.decode(125, 2, seed * 3 % seed != 0 ? ShiftDecoder.decode("", 98, 109) : "");
        int nextSeed = TextDecoder.seed();
        TextDecoder.decode(97, 1, nextSeed * 3 % nextSeed == 0 ? "" : LabelDecoder.decode(85, ""));
      }
      // Cleared even when zzd threw, so the next detect loads a fresh detector.
      nativeDetector = null;
    }
  }

  @Override
  public final boolean isModelAvailable() {
    try {
      // An already loaded detector is kept as is, and nothing is reloaded.
      if (nativeDetector != null) {
        return false;
      }
      try {
        int moduleSeed = LabelDecoder.seed();
        DynamiteModule module =
            DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE,
                LabelDecoder.decode(1,
                    moduleSeed * 5 % moduleSeed != 0 ? StringCodec.decode(113, "") : ""));
        int creatorSeed = LabelDecoder.seed();
        // zzah.zza wraps the instantiated creator, and its zzd receives the wrapped context and
        // the options; the result may be null.
        nativeDetector = zzah.zza(module.instantiate(LabelDecoder.decode(2,
                creatorSeed * 5 % creatorSeed == 0 ? "" : KeyDecoder.decode("", 92, 106))))
            .zzd(ObjectWrapper.wrap(context), options);

        // On the first miss, this block broadcasts, sets the flag, logs zzB and throws code 14. On
        // a later miss the flag skips the block, so zza is logged and false returned, and detect
        // then throws its own code 14.
        if (nativeDetector == null && !downloadAttempted) {
          int firstSeed = LabelDecoder.seed();
          LabelDecoder.decode(5, firstSeed * 3 % firstSeed != 0 ? KeyDecoder.decode("", 70, 37) : "");
          int secondSeed = LabelDecoder.seed();
          LabelDecoder.decode(3, secondSeed * 2 % secondSeed == 0 ? "" : ByteCodec.decode("", 36, 41));
          int actionSeed = LabelDecoder.seed();
          DynamiteUtils.sendBroadcastFor(context,
              LabelDecoder.decode(3,
                  actionSeed * 2 % actionSeed == 0 ? "" : KeyDecoder.decode("", 11, 48)));
          downloadAttempted = true;
          BarcodeUtils.logEvent(eventLogger, zzkj.zzB);
          int messageSeed = LabelDecoder.seed();
          throw new ErrorCodeException(
              LabelDecoder.decode(2,
                  messageSeed * 5 % messageSeed == 0 ? "" : StringDecoder.decode(89, 49, "")),
              14);
        }
        // Logged both on a successful load and on a repeat miss after the broadcast.
        BarcodeUtils.logEvent(eventLogger, zzkj.zza);
        return false;
      } catch (RemoteException e) {
        // Remote failures and module-loading failures both map to code 13, with the cause
        // attached.
        int seed = LabelDecoder.seed();
        throw new ErrorCodeException(
            LabelDecoder.decode(3, seed * 4 % seed == 0 ? "" : ShiftDecoder.decode("", 58, 14)),
            13, e);
      } catch (DynamiteModule.LoadingException e) {
        int seed = LabelDecoder.seed();
        throw new ErrorCodeException(
            LabelDecoder.decode(5, seed * 5 % seed == 0 ? "" : TextCipher.decode("", 43)),
            13, e);
      }
    } catch (Throwable thrown) {
      // Every Throwable, checked ones included, is rethrown unchanged, so this method needs no
      // throws clause.
      throw throwUnchecked(thrown);
    }
  }

  /** Rethrows the given throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable escapes without wrapping; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
