package net.dorlevan.android.implementation.smsretrieved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.api.StorageApi;
import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.pipeline.StatusListener;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import lib.mobile.runtime.core.sms.status.SmsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMSBroadcastReceiverTest {

    @Test
    public void aTimeoutStoresTheRetryTargetAndTellsTheListenerUnlessDisabled() {
        List<Object[]> stored = new ArrayList<>();
        StorageApi storage = (StorageApi) Proxy.newProxyInstance(StorageApi.class.getClassLoader(),
                new Class<?>[]{StorageApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("storeKey")) stored.add(args);
                    return null;
                });
        ServiceContainer.setInstance(new ServiceContainer.Builder().withStorage(storage).build());
        List<Integer> progress = new ArrayList<>();
        AppContext page = new AppContext("code", 0);
        SMSBroadcastReceiver receiver = new SMSBroadcastReceiver();
        receiver.setCallback(page);
        receiver.setRetryTarget("retry");
        receiver.setListener(new StatusListener() {
            @Override public void onStatus(List<String> details) {}
            @Override public void onProgress(int value) { progress.add(value); }
        });
        // The action and the extra names are hidden texts (empty here).
        Intent intent = new Intent("").putExtra("", new Status(CommonStatusCodes.TIMEOUT));

        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
        assertTrue(stored.isEmpty());

        receiver.setEnabled(true);
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
        assertEquals(1, stored.size());
        assertSame(page, stored.get(0)[0]);
        assertEquals("retry", stored.get(0)[1]);
        assertEquals(List.of(SmsResult.TIMEOUT.getValue()), progress);
    }
}
