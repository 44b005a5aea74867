package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ml.platform.inject.ComponentFactory;
import app.remote.RemoteModelImpl;
import app.remote.RemoteModelRegistry;

/**
 * Executors, component registrars and remote models (job 9 of issue 8): ComponentHolder builds its runtime from the
 * registrars that the manifest names to the discovery service (app.registrar.CommonRegistrar), as the SDK's start
 * would. Its executor provider hands out the thread pool, whose threads run a task posted from a pool thread on
 * that same thread, after the running one; the installation id store keeps the id it made; the remote model
 * registry maps the remote model to its factory.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {

    @After
    public void forgetHolder() {
        ComponentHolder.instance = null;
    }

    @Test
    public void runtimeFromTheManifestHandsOutThePoolTheIdStoreAndTheRemoteModels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentHolder holder = ComponentHolder.initialize(app);
        assertSame(holder, ComponentHolder.getInstance());
        assertSame(app, holder.getContext());

        Executor pool = holder.getComponent(ExecutorProvider.class).getExecutorOrDefault(null);
        assertSame(holder.getComponent(DirectSerialExecutor.class), pool);
        List<String> order = new CopyOnWriteArrayList<>();
        AtomicReference<Thread> outer = new AtomicReference<>();
        AtomicReference<Thread> inner = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        pool.execute(() -> {
            outer.set(Thread.currentThread());
            pool.execute(() -> {
                inner.set(Thread.currentThread());
                order.add("inner");
                done.countDown();
            });
            order.add("outer");
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), outer.get());
        assertSame(outer.get(), inner.get());
        assertEquals(List.of("outer", "inner"), order);

        InstallationIdStore ids = holder.getComponent(InstallationIdStore.class);
        String id = ids.getId();
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, ids.getId());

        ComponentFactory<?> remoteModel = holder.getComponent(RemoteModelRegistry.class).modelMap.get(RemoteModelImpl.class);
        assertNotNull(remoteModel);
        // The remote model's factory gets its logger from the served ML Kit common, whose own context nothing here
        // starts: making the model stops there.
        assertThrows(IllegalStateException.class, remoteModel::get);
    }
}
