/*
 * Builds the marketing config task, PageProgress, on a chain of ConfigValidator, ConfigFetcher and
 * ValueStoreAdapter that reads an in-memory map through a proxied StorageApi. With all five keys
 * present, run hands the listener one Record with the values in field order. The task's priority
 * then equals the valid code the listener passed back. With only KEY present, the listener is
 * never called and the priority is the error code.
 */
package app.cache.core.config;

import static org.junit.Assert.assertEquals;

import app.api.StorageApi;
import app.cache.core.auth.ValueStoreAdapter;
import app.cache.core.config.source.Record;
import app.cache.core.config.store.ConfigFetcher;
import app.cache.core.config.store.ConfigValidator;
import app.cache.core.sync.work.PageProgress;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;

/** The sync worker's task reads the marketing settings and hands a complete record to its listener. */
public class MarketingConfigTest {

    private static StorageApi storage(Map<String, String> values) {
        // Dynamic proxy that answers only getStringOrDefault, giving the map's value or, for an
        // absent key, the default the caller passed. Every other StorageApi method returns null.
        return (StorageApi) Proxy.newProxyInstance(StorageApi.class.getClassLoader(), new Class<?>[] {StorageApi.class},
                (proxy, method, args) -> method.getName().equals("getStringOrDefault")
                        ? values.getOrDefault((String) args[0], (String) args[1]) : null);
    }

    private static PageProgress task(Map<String, String> values, List<Record> received) {
        ConfigValidator source = new ConfigValidator(new ConfigFetcher(new ValueStoreAdapter(storage(values))));
        // The listener records the record and answers through result with the valid code, and
        // getPriority must return that same code afterwards.
        return new PageProgress(source, (record, result) -> {
            received.add(record);
            result.invoke(SdkState.ValidCode.code());
            return;
        });
    }

    @Test
    public void aCompleteRecordReachesTheListener() {
        Map<String, String> values = new HashMap<>();
        values.put(ConfigFetcher.KEY, "app");
        values.put(ConfigFetcher.VALUE, "token");
        values.put(ConfigFetcher.PREFIX, "sender");
        values.put(ConfigFetcher.SUFFIX, "http://127.0.0.1/");
        values.put(ConfigFetcher.LABEL, "mid");
        List<Record> received = new ArrayList<>();
        PageProgress task = task(values, received);

        task.run();

        assertEquals(1, received.size());
        assertEquals(new Record("app", "token", "sender", "http://127.0.0.1/", "mid"), received.get(0));
        assertEquals(SdkState.ValidCode.code(), task.getPriority());
    }

    @Test
    public void aMissingSettingFailsTheTask() {
        Map<String, String> values = new HashMap<>();
        values.put(ConfigFetcher.KEY, "app");
        List<Record> received = new ArrayList<>();
        PageProgress task = task(values, received);

        task.run();

        assertEquals(0, received.size());
        // Only KEY is set, so the other four lookups fall back to the defaults passed in. The task
        // ends with the error factory's code and never reaches the listener.
        assertEquals(SdkState.ErrorFactory.code(), task.getPriority());
    }
}
