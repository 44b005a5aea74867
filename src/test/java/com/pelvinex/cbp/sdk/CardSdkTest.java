package com.pelvinex.cbp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelvinex.cbp.sdk.b.ReplenishmentCheckManager;
import com.pelvinex.cbp.sdk.data.storage.SettingsDao;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDK;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDKImpl;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.processing.VcpcsProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 3, 4 and 5 through the card SDK's facade as the app starts it (VisaPaymentSDKImpl). Each facade call first
 * asks the integrity runtime for a class by its place in a hidden name table (empty here): the call stops there with
 * ClassNotFoundException, before its own rule runs, and leaves the settings as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class CardSdkTest {
    private Context app;
    private SettingsDao settings;
    private VisaPaymentSDKImpl sdk;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = new SettingsDao(app, null);
        ConfirmReplenishRequest.settingsDao = settings;
        sdk = new VisaPaymentSDKImpl();
    }

    /** The call stops at the integrity runtime's class table; the slot (offset/length) that it asked for is returned. */
    private static String stopsAtRuntime(ThrowingRunnable call) {
        String message = assertThrows(ClassNotFoundException.class, call).getMessage();
        assertTrue(message, message.endsWith(" of the integrity runtime"));
        return message;
    }

    @Test
    public void startStopsAtTheRuntimeBeforeTheStoresAreMade() {
        assertEquals("class 18/1228 of the integrity runtime",
                stopsAtRuntime(() -> VisaPaymentSDKImpl.initialize(app, null, null)));
        stopsAtRuntime(() -> sdk.init(app, true, true, "", null));
        assertNull(sdk.tokenDao);
        assertNull(sdk.vcpcsProcessor);
        assertNull(sdk.replenishmentCheckManager);
    }

    @Test
    public void job3DeviceIdStopsAtTheRuntimeBeforeItsLengthRule() {
        VisaPaymentSDK facade = sdk;
        stopsAtRuntime(() -> facade.onBoardDevicePerso(app));
        stopsAtRuntime(() -> facade.onBoardDevicePerso(app, "device-0001"));
        stopsAtRuntime(() -> facade.getDeviceId(app));
    }

    @Test
    public void job4SettingsCallsStopAtTheRuntimeAndLeaveTheSettings() {
        VisaPaymentSDK facade = sdk;
        stopsAtRuntime(() -> facade.deselectCard(app));
        stopsAtRuntime(() -> facade.disableOfflinePayment(app));
        stopsAtRuntime(() -> facade.enableCustomTransit(app, true));
        stopsAtRuntime(() -> facade.setCVMPriorityList(app, CVMPriority.OCS));
        stopsAtRuntime(() -> facade.isOfflinePaymentSupported(app));
        stopsAtRuntime(() -> facade.getMaxTvlRecords(app));
        stopsAtRuntime(() -> facade.getVersion(app));
        assertTrue(settings.isOfflinePaymentEnabled());
        assertFalse(settings.isCustomTransitEnabled());
    }

    @Test
    public void job5ReplenishmentCallsStopAtTheRuntimeBeforeThePeriodBounds() {
        VisaPaymentSDK facade = sdk;
        stopsAtRuntime(() -> facade.setCheckStatusPeriod(app, 3_600L));
        stopsAtRuntime(() -> facade.getListOfTokensForReplenishment(app));
        stopsAtRuntime(() -> facade.getListOfODATokensForReplenishment(app));
        stopsAtRuntime(() -> facade.isTokenReadyForReplenishment(app, new TokenKey(1)));
    }

    /** enableOfflinePayment refuses only while the policy (isOfflinePaymentDisabled) is set, not after a disable. */
    @Test
    public void offlinePaymentCanBeEnabledAgainUnlessThePolicyRefuses() {
        OfflinePaymentFactory.create(false, settings, null, null).initialize(app);
        assertFalse(settings.values());
        assertFalse(settings.isOfflinePaymentDisabled());

        OfflinePaymentFactory.create(true, settings, null, null).initialize(app);
        assertTrue(new SettingsDao(app, null).isOfflinePaymentEnabled());

        settings.setOfflinePaymentDisabled(true);
        assertTrue(new SettingsDao(app, null).isOfflinePaymentDisabled());
        assertTrue(settings.isOfflinePaymentEnabled());
    }

    @Test
    public void nextAtcNeedsASelectedCardAndStopsWhenTheCounterIsSpent() {
        VcpcsProcessor processor = new VcpcsProcessor(null);
        assertEquals(-1, processor.getNextAtc(app));

        processor.select(new TokenKey(7), 0xFFFE);
        // another card's payment neither moves nor writes the selected card's counter (no token store here)
        sdk.vcpcsProcessor = processor;
        sdk.processTransactionComplete(app, new TokenKey(8));
        assertEquals(0xFFFF, processor.getNextAtc(app));
        assertEquals(-1, processor.getNextAtc(app));
    }

    @Test
    public void replenishmentCheckWithoutAManagerTellsNoCallback() {
        List<List<TokenKey>> heard = new ArrayList<>();
        ReplenishmentCheckManager.valueOf(ReplenishmentCheckManager.CheckMode.DEFAULT, heard::add);
        assertTrue(heard.isEmpty());
    }
}
