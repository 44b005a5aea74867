package net.dorlevan.android.implementation.smsretrieved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.api.ClientApi;
import app.api.StorageApi;
import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.pipeline.Evaluator;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;
import app.sms.SmsCodes;
import app.sms.SmsLifecycleHook;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.mobile.runtime.core.sms.status.SmsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SMSBroadcastReceiverTest {

    @SuppressWarnings("unchecked")
    private static <T> T record(Class<T> type, Map<String, Object[]> calls, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.put(method.getName(), args);
            return method.getReturnType() == String.class ? answer + String.valueOf(args[1]) : null;
        });
    }

    @Test
    public void theHookRegistersTheReceiverWhoseTimeoutStoresTheRetryTarget() throws Exception {
        Map<String, Object[]> client = new HashMap<>();
        Map<String, Object[]> storage = new HashMap<>();
        ServiceContainer.setInstance(new ServiceContainer.Builder()
                .withClientApi(record(ClientApi.class, client, null))
                .withStorage(record(StorageApi.class, storage, "target-")).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SmsLifecycleHook().onActivityReady(activity);
        Pipeline start = (Pipeline) client.get("setPipeline")[0];
        Evaluator stop = (Evaluator) client.get("setEvaluator")[0];
        assertEquals(SmsCodes.START_ACTION, start.getStage());
        assertEquals(SmsCodes.STOP_ACTION, stop.getMin());

        List<Integer> progress = new ArrayList<>();
        start.setListener(new StatusListener() {
            @Override public void onStatus(List<String> details) {}
            @Override public void onProgress(int value) { progress.add(value); }
        });
        AppContext page = new AppContext("code", 0);
        start.run(page, new ArrayList<>(), new ArrayList<>(Arrays.asList("", "", "")));
        // The action and the extra names are hidden texts (empty here).
        activity.sendBroadcast(new Intent("").putExtra("", new Status(CommonStatusCodes.TIMEOUT)));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page, storage.get("storeKey")[0]);
        assertEquals("target-394", storage.get("storeKey")[1]);
        // (Play services are absent here: the retriever's start may also report START_FAILED.)
        assertTrue(progress.contains(SmsResult.TIMEOUT.getValue()));

        // A SUCCESS answer's message is read under the same hidden name as its status: it is no text, and the code
        // is not stored.
        activity.sendBroadcast(new Intent("").putExtra("", new Status(CommonStatusCodes.SUCCESS)));
        assertThrows(ClassCastException.class, () -> shadowOf(Looper.getMainLooper()).idle());

        assertEquals(SmsCodes.Result.STOPPED.code(), stop.evaluate(page, null, null));
        assertEquals(SmsCodes.Result.NOT_REGISTERED.code(), stop.evaluate(page, null, null));
    }
}
