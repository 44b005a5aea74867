/*
 * Checks that findInstructionResId turns a list of failure identifiers into a string resource id
 * that the app's resource table under Robolectric knows. It takes the first identifier of the list
 * and gives null for an empty one.
 */
package com.bribetra.dot.documentcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The document capture instruction ids of the tree's R class resolve in the app's resource table. */
@RunWith(RobolectricTestRunner.class)
public class AutoCaptureMessagesTest {

    @Test
    public void firstFailureNamesAStringOfTheResourceTable() {
        Context context = RuntimeEnvironment.getApplication();
        // MRZ_NOT_VALID comes first, so its instruction is chosen over SIZE_TOO_SMALL;
        // getResourceEntryName throws for an id the table does not hold.
        Integer id = AutoCaptureMessages.findInstructionResId(Arrays.asList("MRZ_NOT_VALID", "SIZE_TOO_SMALL"));
        assertEquals("dot_document_auto_capture_instruction_mrz_not_valid", context.getResources().getResourceEntryName(id));
        assertNull(AutoCaptureMessages.findInstructionResId(Collections.emptyList()));
    }
}
