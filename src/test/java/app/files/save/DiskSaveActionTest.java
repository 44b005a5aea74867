/*
 * Runs DiskSaveAction with a saver that only collects the holders it receives and a mapper built
 * on FileDataParser. It runs once with a complete record and once with an empty second field.
 */
package app.files.save;

import static org.junit.Assert.assertEquals;

import app.core3.AppContext;
import app.files.model.FileDataRecordHolder;
import app.files.parse.FileDataParser;
import app.files.parse.FileDataResultMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Saving a file record: a full record goes to the saver, one with an empty field fails with its code. */
public class DiskSaveActionTest {

    @Test
    public void aFullRecordIsHandedOnAndAnEmptyFieldFails() {
        List<FileDataRecordHolder> handled = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        DiskSaveAction action = new DiskSaveAction(
                (holder, onSuccess, onFailure) -> handled.add(holder),
                new FileDataResultMapper(new FileDataParser()));

        // The three values become the record's name, type and path; the path here is the folder
        // "/docs". The saver's own success and failure callbacks are ignored.
        action.run(Arrays.asList("report.pdf", "application/pdf", "/docs"), files -> null,
                code -> { errors.add(code); return null; }, AppContext.empty());
        assertEquals(1, handled.size());
        assertEquals("report.pdf", handled.get(0).getRecord().getName());
        assertEquals("/docs", handled.get(0).getRecord().getPath());

        // An empty second field stops the record before the saver, so handled stays at one entry
        // and the failure callback receives code 1.
        action.run(Arrays.asList("report.pdf", "", "/docs"), files -> null,
                code -> { errors.add(code); return null; }, AppContext.empty());
        assertEquals(1, handled.size());
        assertEquals(Arrays.asList(1), errors);
    }
}
