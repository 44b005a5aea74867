package com.pelvinex.cbp.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.SdkConstants;
import com.pelvinex.cbp.sdk.facade.exception.InterruptedResetException;
import com.pelvinex.cbp.sdk.facade.exception.RootDetectException;
import com.pelvinex.cbp.sdk.facade.util.UtilityFunctions;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreatResponseTest {

    @Test
    public void aDetectedRootWipesTheStoresAndSetsTheFlag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.openOrCreateDatabase(SdkConstants.DATABASE.getValue(), Context.MODE_PRIVATE, null).close();
        File store = new File(context.getFilesDir().getAbsolutePath() + SdkConstants.STORE_FILE_PATH);
        assertTrue(store.createNewFile());
        assertFalse(UtilityFunctions.retrieveBooleanFromPreference(context, SdkConstants.ROOT_STATUS_PREF.getValue()));

        try {
            ThreatResponse.handleException(context, new RootDetectException());
            fail();
        } catch (InterruptedResetException stopped) {
            // the key aliases are deleted through the key store by hidden class and method names, which
            // are empty here: the wipe stops there, after the database and the files
            assertEquals(ErrorCodes.RESET_FAILED, stopped.getErrorCode());
        }
        assertTrue(UtilityFunctions.retrieveBooleanFromPreference(context, SdkConstants.ROOT_STATUS_PREF.getValue()));
        assertFalse(context.getDatabasePath(SdkConstants.DATABASE.getValue()).exists());
        assertFalse(store.exists());

        // once flagged, a second detection does not wipe again and reports the root
        try {
            ThreatResponse.handleException(context, new RootDetectException());
            fail();
        } catch (RootDetectException expected) {
        }
    }
}
