/*
 * Builds the save step from SaveActionFactory on a Robolectric activity and writes a four-byte
 * source file into the activity's cache directory. It runs the step with a name, a MIME type and
 * the source path, collecting saved paths from the success callback and codes from the failure
 * callback. The test expects exactly one saved file, named after the record and holding the
 * source's bytes.
 */
package app.files.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.core3.AppContext;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The save-files step that the factory builds copies the record's file into the app's Downloads folder. */
@RunWith(RobolectricTestRunner.class)
public class SaveActionFactoryTest {

    @Test
    public void theRecordsFileIsSavedToDisk() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File source = new File(activity.getCacheDir(), "report-source.pdf");
        Files.write(source.toPath(), "%PDF".getBytes(StandardCharsets.UTF_8));
        List<List<String>> saved = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();

        // The values go in the order name, MIME type, source path. Each callback returns null
        // because the step takes them as functions with a result.
        new SaveActionFactory(activity).getStep().run(
                Arrays.asList("report.pdf", "application/pdf", source.getAbsolutePath()),
                files -> { saved.add(files); return null; },
                code -> { errors.add(code); return null; },
                AppContext.empty());

        // No error code may arrive, so a failed copy shows up here before any file check.
        assertEquals(0, errors.size());
        assertEquals(1, saved.size());
        // The first path of the only success call is the saved copy, named after the record
        // ("report.pdf"), not after the source file.
        File target = new File(saved.get(0).get(0));
        assertEquals("report.pdf", target.getName());
        assertTrue(target.exists());
        assertEquals("%PDF", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }
}
