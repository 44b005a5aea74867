package com.pelvinex.cbp.sdk.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.os.Handler;

import java.io.IOException;
import java.security.KeyPairGenerator;
import java.security.PublicKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class NfcReaderManagerTest {

    @After
    public void clear() {
        ReaderSessionHolder.instance = null;
        NfcTagReader.instance = null;
        NfcTagReader.isoDep = null;
    }

    @Test
    public void aSessionTurnsReaderModeOnAndItsTagsReachTheSessionUntilItStops() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        PublicKey key = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic();
        TapToEnroll session = ReaderSessionHolder.openReaderSession(activity, activity, null, key, null, new Handler());
        ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(activity));
        assertTrue(adapter.isInReaderMode());
        assertSame(session, ReaderSessionHolder.getReader());
        assertNull(ReaderSessionHolder.getInstance().getReadResult());

        // the card answers the payment environment's select
        IsoDep card = ShadowIsoDep.newInstance();
        byte[] fci = {0x6F, 0x10, (byte) 0x84, 0x0E, 0x32, 0x50, 0x41, 0x59, 0x2E, 0x53, 0x59, 0x53, 0x2E, 0x44,
                0x44, 0x46, 0x30, 0x31, (byte) 0x90, 0x00};
        ((ShadowIsoDep) org.robolectric.shadow.api.Shadow.extract(card)).setTransceiveResponse(fci);
        NfcTagReader.isoDep = card;
        session.cardReader.addHexRecords(java.util.Collections.singletonList("A000000003"));
        try {
            adapter.dispatchTagDiscovered(ShadowNfcAdapter.createMockTag());
            fail();
        } catch (Exception e) {
            // the select's name is hidden text: the read stops at it
            assertTrue(e instanceof IOException);
        }
        assertNull(ReaderSessionHolder.getInstance().getReadResult());

        session.stopReader();
        assertFalse(adapter.isInReaderMode());
        assertNull(NfcTagReader.isoDep);
    }

    @Test
    public void thePanIsTakenFromTrackTwoOrTheApplicationPan() {
        // 77 { 57 track 2 } 90 00
        byte[] gpo = {0x77, 0x0C, 0x57, 0x0A, 0x47, 0x61, 0x73, (byte) 0x90, 0x01, 0x01, 0x00, 0x10, (byte) 0xD2,
                0x51, (byte) 0x90, 0x00};
        assertEquals("4761739001010010", TapToEnroll.panOf(gpo));
        // 70 { 5A PAN padded with F } 90 00
        byte[] record = {0x70, 0x07, 0x5A, 0x05, 0x12, 0x34, 0x56, 0x78, (byte) 0x9F, (byte) 0x90, 0x00};
        assertEquals("123456789", TapToEnroll.panOf(record));
        assertNull(TapToEnroll.panOf(new byte[] {0x70, 0x03, 0x50, 0x01, 0x41, (byte) 0x90, 0x00}));
        assertArrayEquals(new byte[] {0x41}, TapToEnroll.find(new byte[] {0x70, 0x03, 0x50, 0x01, 0x41, (byte) 0x90, 0x00},
                EmvTagCodes.APP_LABEL).getValue());
    }
}
