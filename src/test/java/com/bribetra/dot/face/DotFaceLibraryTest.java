/*
 * Runs one failed start of the face library, then checks it through the result code, the
 * initialized flag, the DETECTION category, the module list and a direct detection call.
 * IFaceLibFactory.instance is a static shared across tests, so it is set first and cleared in the
 * finally block.
 */
package com.bribetra.dot.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bribetra.dot.face.detection.FaceDetectorFactory;
import com.bribetra.dot.face.detection.fast.DotFaceDetectionFastModule;
import com.bribetra.dot.face.expressionneutral.DotFaceExpressionNeutralModule;
import com.bribetra.dot.face.eyegazeliveness.DotFaceEyeGazeLivenessModule;
import com.bribetra.dot.face.image.BgrRawImage;
import com.bribetra.dot.face.image.FaceImage;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.passiveliveness.DotFacePassiveLivenessModule;
import com.bribetra.dot.face.verification.DotFaceVerificationModule;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.iface.IFaceLibFactory;
import com.bribetra.iface.IFaceNativeLibrary;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The face library starts only when the face engine accepts the licence: without it, start-up
 * reports an error and detection refuses to run.
 */
@RunWith(RobolectricTestRunner.class)
public class DotFaceLibraryTest {

    @Test
    public void staysInactiveWhenTheEngineDoesNotAcceptTheLicence() throws Exception {
        // Set before initializeAsync so that the start runs against this engine.
        IFaceLibFactory.instance = new IFaceNativeLibrary();
        // The three-byte array is passed as the licence and all five modules are requested, so the
        // empty module list checked below means none of them was kept.
        final DotFaceLibraryConfiguration configuration = new DotFaceLibraryConfiguration.Builder(
                RuntimeEnvironment.getApplication(), new byte[] {1, 2, 3},
                Arrays.asList(DotFaceDetectionFastModule.of(), DotFaceVerificationModule.of(), DotFaceEyeGazeLivenessModule.of(),
                        DotFacePassiveLivenessModule.of(), DotFaceExpressionNeutralModule.of())).build();
        // The callback may arrive on another thread, so the result is held in an AtomicReference
        // that the polling loop reads.
        final AtomicReference<DotFaceLibrary.Result> result = new AtomicReference<>();

        DotFaceLibrary.getInstance().initializeAsync(configuration, result::set);
        // Polls at most 500 times with 10 ms sleeps, about five seconds, and stops once a result
        // is set; idling the main looper each round lets callbacks posted there run. If no result
        // arrives, result.get() stays null and the next line throws NullPointerException.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(DotFaceLibrary.Result.Code.ERROR, result.get().getCode());
        assertFalse(DotFaceLibrary.getInstance().isInitialized());
        assertFalse(DotFaceLibrary.getInstance().isModuleCategoryActive(DotFaceModuleCategory.DETECTION));
        assertTrue(DotFaceLibrary.getInstance().getModules().isEmpty());
        try {
            // 4 × 4 pixels × 3 bytes give the 48-byte BGR buffer; detection must throw before
            // returning, so reaching fail() means it ran.
            FaceDetectorFactory.create().detect(new FaceImage(BgrRawImage.of(ImageSize.of(4, 4), new byte[48]), 1, 4), 1);
            fail();
        } catch (IllegalStateException expected) {
        } finally {
            IFaceLibFactory.instance = null;
        }
    }
}
