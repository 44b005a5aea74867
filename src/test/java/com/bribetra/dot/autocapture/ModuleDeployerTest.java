/*
 * Runs the module deployer under Robolectric against the application context, with three
 * validators and a FaceUtils helper. One deployer instance serves three deploy calls in a row. The
 * first lays out the five face modules' models. The second runs on the directory the first one
 * filled, after one model was overwritten and an extra file added. The third passes a list that
 * repeats one module and must throw IllegalArgumentException.
 */
package com.bribetra.dot.autocapture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.bribetra.dot.face.detection.fast.DotFaceDetectionFastModule;
import com.bribetra.dot.face.expressionneutral.DotFaceExpressionNeutralModule;
import com.bribetra.dot.face.eyegazeliveness.DotFaceEyeGazeLivenessModule;
import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.modules.DotFaceModuleId;
import com.bribetra.dot.face.passiveliveness.DotFacePassiveLivenessModule;
import com.bribetra.dot.face.verification.DotFaceVerificationModule;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The five modules of the app's start-up are validated and their models copied with a SHA-1 check. */
@RunWith(RobolectricTestRunner.class)
public class ModuleDeployerTest {

    @Test
    public void deploysTheModelsOfTheFiveModulesAndRestoresAChangedModel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ModuleDeployer deployer = new ModuleDeployer(
                Arrays.asList(new DependencyValidator(), new ModuleConflictValidator(), new VersionValidator()), new FaceUtils());
        List<DotFaceModule> modules = Arrays.asList(
                DotFaceDetectionFastModule.of(), DotFaceVerificationModule.of(), DotFaceEyeGazeLivenessModule.of(),
                DotFacePassiveLivenessModule.of(), DotFaceExpressionNeutralModule.of());

        // deploy returns the model directory as a path string, and the expected place is
        // files/dot/iface-models under the app's files directory.
        File dir = new File(deployer.deploy(context, modules));
        assertEquals(new File(new File(context.getFilesDir(), "dot"), "iface-models"), dir);
        File eyeStatus = new File(dir, "face-attribute-eye-status.solver");
        assertTrue(eyeStatus.exists());
        // The fast detection module alone enables the DETECTION category, while the balanced
        // detection module, which is not in the list, reports as disabled.
        assertTrue(deployer.isCategoryEnabled(DotFaceModuleCategory.DETECTION));
        assertFalse(deployer.isModuleEnabled(DotFaceModuleId.DETECTION_BALANCED));

        // A changed model no longer matches its SHA-1 and is copied again; an unknown file goes.
        try (FileOutputStream out = new FileOutputStream(eyeStatus)) {
            out.write(new byte[] {1, 2, 3});
        }
        // A file the deployer did not write, placed next to the models, must be gone after the
        // next deploy.
        File stray = new File(dir, "stray.solver");
        assertTrue(stray.createNewFile());
        deployer.deploy(context, modules);
        // After the redeploy the model reads back as zero bytes, not the three bytes written
        // above, so the deployed copy replaced the altered file.
        assertArrayEquals(new byte[0], Files.readAllBytes(eyeStatus.toPath()));
        assertFalse(stray.exists());

        // Two modules of one category are refused before any file work.
        try {
            // The repeated module is one that deployed without trouble above, so the exception
            // comes from the list holding it twice.
            deployer.deploy(context, Arrays.asList(DotFaceDetectionFastModule.of(), DotFaceDetectionFastModule.of()));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
