package app.bridge3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.core.wallet.ChannelHolder;

import com.pelvinex.cbp.external.common.PaywaveData;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDKImpl;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.paywave.ErrorStatus;
import com.pelvinex.cbp.sdk.paywave.VcpcsDataSource;
import com.pelvinex.cbp.sdk.processing.VcpcsProcessor;

import java.util.Collections;

import net.dorlevan.hcewrapper.HCEPaymentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, a tap: the reader's command APDU goes from the HCE service through the bridge's channel
 * (ByteResultHandler) and BridgeBase to the SDK's payWave handler, and its response APDU comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeBaseTest {
    private static final byte[] SELECT_PPSE = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E, 0x32, 0x50, 0x41, 0x59, 0x2E,
            0x53, 0x59, 0x53, 0x2E, 0x44, 0x44, 0x46, 0x30, 0x31, 0x00};

    @After
    public void clear() {
        ChannelHolder.setChannel(null);
        BridgeBase.mode = BridgeBase.Mode.BLOCKED;
    }

    @Test
    public void aSelectGoesThroughTheBridgeToThePayWaveHandler() {
        // what configure leaves when the SDK has started (its start stops at the hidden integrity runtime here)
        VisaPaymentSDKImpl sdk = VisaPaymentSDKImpl.getInstance();
        sdk.vcpcsProcessor = new VcpcsProcessor(new VcpcsDataSource(null, null, null, null, null));
        BridgeBase.sdk = sdk;
        BridgeBase.context = RuntimeEnvironment.getApplication();
        BridgeBase.mode = BridgeBase.Mode.READY;
        // the selected card, readied in the payWave handler
        ErrorStatus.phase = 0;
        PaywaveData data = new PaywaveData();
        data.aid = "A0000000031010";
        data.pdol = "9F66049F3704";
        data.aip = "0000";
        data.track2 = "4761739001010010D251";
        data.ctq = "0000";
        data.records = Collections.singletonList("70045F2001FF");
        sdk.vcpcsProcessor.statusHandler.ReplenishAckRequest(new TokenKey(7L), data, 4, true);

        HCEPaymentService service = Robolectric.setupService(HCEPaymentService.class);
        ChannelHolder.setChannel(new ByteResultHandler());
        byte[] response = service.processCommandApdu(SELECT_PPSE, null);
        // the payment environment answers with the token's application and 9000
        assertArrayEquals(new byte[] {(byte) 0x90, 0x00}, new byte[] {response[response.length - 2], response[response.length - 1]});
        assertEquals(0x6F, response[0] & 0xFF);
        // a record before the processing options is out of order: 6985
        assertArrayEquals(new byte[] {0x69, (byte) 0x85}, service.processCommandApdu(new byte[] {0x00, (byte) 0xB2, 0x01, 0x0C, 0x00}, null));
    }
}
