/*
 * Checks the save step from start to finish. A DiskSaveAction built over the disk wrapper and a
 * result mapper takes a name, a MIME type and a source path. It reports either the saved paths to
 * its first callback or an integer code to its second. Both runs share the two recording lists, so
 * the second run's effect shows as a change in them.
 */
package net.dorlevan.android.implementation.files.savefiledatatodisk.infraestructure.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core3.AppContext;
import app.files.parse.FileDataParser;
import app.files.parse.FileDataResultMapper;
import app.files.save.DiskSaveAction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The save-files step copies the record's file into the app's Downloads folder, or reports that it can't. */
@RunWith(RobolectricTestRunner.class)
public class SaveFileDataToDiskSDKWrapperImplTest {

    @Test
    public void theFileIsCopiedUnderItsNameAndAMissingOneFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        File source = new File(activity.getCacheDir(), "statement.tmp");
        byte[] content = {1, 2, 3, 4};
        // The source is written into the cache directory so the copy has known bytes to compare
        // against.
        Files.write(source.toPath(), content);
        List<String> saved = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        DiskSaveAction action = new DiskSaveAction(new SaveFileDataToDiskSDKWrapperImpl(activity),
                new FileDataResultMapper(new FileDataParser()));

        // The list order is name, MIME type, source path; each callback returns null because the
        // lambda has to produce a value.
        action.run(Arrays.asList("statement.pdf", "application/pdf", source.getPath()),
                files -> { saved.addAll(files); return null; }, code -> { errors.add(code); return null; },
                AppContext.empty());
        assertEquals(1, saved.size());
        File target = new File(saved.get(0));
        assertEquals("statement.pdf", target.getName());
        // Matching bytes show the file was copied, not just created under the given name.
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));

        action.run(Arrays.asList("other.pdf", "application/pdf", new File(activity.getCacheDir(), "none").getPath()),
                files -> { saved.addAll(files); return null; }, code -> { errors.add(code); return null; },
                AppContext.empty());
        assertEquals(Arrays.asList(SaveFileDataToDiskSDKWrapperImpl.WRITE_FAILED), errors);
        // The saved list still holds only the first path, so the failed run reached the error
        // callback alone.
        assertTrue(saved.size() == 1);
    }
}
