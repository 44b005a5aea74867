package app.scan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.api.StorageApi;
import app.camera.preview.CameraPreviewView;
import app.camera.preview.CameraViewModel;
import app.concurrent.ComponentHolder;
import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.errors2.PermissionRequest2;
import app.lifecycle3.ActivityLifecycleTracker;
import app.views.resolve.ViewResolver;

import barcode.detector.BarcodeDetector;
import barcode.detector.BarcodeDetectorEngine;
import barcode.detector.BarcodeDetectorFactory;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzah;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import f.d.b.n2;
import f.d.b.u2;
import f.d.b.v2;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import vision.barcode.detector.DetectorOptions;

/**
 * The scan view that ScanViewFactory makes binds the back camera; each frame goes through BarcodeAnalyzer to the
 * barcode detector, and the first value found is stored through the storage service, once.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanViewFactoryTest {

    private static final int SIZE = 160;

    private final List<String> stored = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        final CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(CameraManager.class)).addCamera("0", back);
        // As ML Kit's start-up does (its init provider comes with its own manifest): ML Kit's context with its common
        // components, which the frame's metrics logger (vision-common) asks for. The application started the app's own.
        MlKitContext.initializeIfNeeded(app, Collections.singletonList(new CommonComponentRegistrar()));
        // The host's storage service: it grants what the screen asks for and keeps what is stored.
        final StorageApi storage = (StorageApi) Proxy.newProxyInstance(StorageApi.class.getClassLoader(),
                new Class<?>[] {StorageApi.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "hasPermission":
                            return false;
                        case "requestPermissions":
                            ((PermissionRequest2) args[1]).onResult(PermissionRequest2.SyncEvent.GRANTED);
                            return true;
                        case "storeKey":
                            stored.add((String) args[1]);
                            return null;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
        ServiceContainer.setInstance(new ServiceContainer.Builder().withStorage(storage).build());
    }

    @Test
    public void theFirstValueOfTheCameraIsStoredOnce() throws Exception {
        installBarcodeModule();
        final n2 analysis = startScanView();
        analysis.deliver(frame("ticket-4711"));
        waitFor(() -> !stored.isEmpty());
        assertEquals(Arrays.asList("ticket-4711"), stored);

        // Once a value is stored, the view stops taking values.
        analysis.deliver(frame("ticket-0815"));
        settle();
        assertEquals(Arrays.asList("ticket-4711"), stored);
    }

    @Test
    public void withoutTheBarcodeModuleNothingIsStored() throws Exception {
        // The module's name is hidden: it does not load, the detection fails and the view keeps the analyzer's error.
        final n2 analysis = startScanView();
        analysis.deliver(frame("ticket-4711"));
        settle();
        assertTrue(stored.isEmpty());

        // The failed detection left the view in its error: a later value is not taken, even with the module in place.
        installBarcodeModule();
        analysis.deliver(frame("ticket-4711"));
        settle();
        assertTrue(stored.isEmpty());
    }

    /**
     * The barcode module is a part of Play services loaded by a hidden name: it is put in place as its loader would
     * (BarcodeDetectorEngine.isModelAvailable), in the detector that the analyzer's options (every format) get.
     */
    private void installBarcodeModule() throws Exception {
        final BarcodeDetector detector = (BarcodeDetector) ComponentHolder.getInstance()
                .getComponent(BarcodeDetectorFactory.class).get(new DetectorOptions.Builder().setFormats(0).build());
        final BarcodeDetectorEngine engine = (BarcodeDetectorEngine) detector.engine;
        engine.nativeDetector = zzah.zza(null).zzd(ObjectWrapper.wrap(app), engine.options);
    }

    /** Makes the scan view as the page would, shows it and hands back the image analysis that it bound. */
    private n2 startScanView() {
        final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final ViewResolver resolver = (ViewResolver) Proxy.newProxyInstance(ViewResolver.class.getClassLoader(),
                new Class<?>[] {ViewResolver.class}, (proxy, method, args) -> null);
        final CameraPreviewView view = (CameraPreviewView) new ScanViewFactory(activity, new ActivityLifecycleTracker())
                .createView(AppContext.current(), resolver);
        activity.setContentView(view);
        view.display(false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Object useCase : new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(CameraViewModel.class).getCameraProvider().getValue()
                .boundUseCases) {
            if (useCase instanceof n2) {
                return (n2) useCase;
            }
        }
        throw new AssertionError("no image analysis bound");
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A YUV_420_888 camera frame showing the QR code of the text on white. */
    private static v2 frame(String text) throws Exception {
        final BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        final byte[] luma = new byte[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                luma[y * SIZE + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        final byte[] chroma = new byte[SIZE * SIZE / 4];
        Arrays.fill(chroma, (byte) 128);
        final Image.Plane[] planes = {plane(luma, SIZE, 1), plane(chroma, SIZE / 2, 1), plane(chroma.clone(), SIZE / 2, 1)};
        final Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return SIZE; }
            @Override public int getHeight() { return SIZE; }
            @Override public long getTimestamp() { return 0L; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        };
        return new v2() {
            @Override public int getWidth() { return SIZE; }
            @Override public int getHeight() { return SIZE; }
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public Rect getCropRect() { return new Rect(0, 0, SIZE, SIZE); }
            @Override public a[] getPlanes() { return new a[0]; }
            @Override public Image getImage() { return image; }
            @Override public void close() { }
            @Override public u2 getImageInfo() {
                return new u2() {
                    @Override public int getRotationDegrees() { return 0; }
                    @Override public long getTimestamp() { return 0L; }
                };
            }
        };
    }

    private static Image.Plane plane(byte[] bytes, int rowStride, int pixelStride) {
        final ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return pixelStride; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
    }
}
