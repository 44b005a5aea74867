package app.registrar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.concurrent.CleanerRegistry;
import app.ml.platform.components.ComponentContainer;
import app.ml.platform.inject.ComponentFactory;
import app.remote.RemoteModelImpl;
import app.remote.RemoteModelRegistry;

import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * The registrars build their components from a container: the remote model registry maps each model class to the
 * factory of its entry. The cleaner that the container holds runs an object's cleanup once, when it is asked to or
 * when the object is collected.
 */
public class RegistrarsTest {

    @Test
    public void registrarsBuildFromTheContainerAndTheCleanerRunsOnce() throws Exception {
        ComponentFactory<String> factory = () -> "model";
        CleanerRegistry cleaner = CleanerRegistry.createCleaner();
        ComponentContainer container = new ComponentContainer() {
            @SuppressWarnings("unchecked")
            public <T> T get(Class<T> type) {
                return (T) cleaner;
            }
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> type) {
                return (Set<T>) Set.of(new RemoteModelRegistry.RemoteEntry(RemoteModelImpl.class, factory));
            }
            public <T> ComponentFactory<T> getProvider(Class<T> type) {
                throw new UnsupportedOperationException();
            }
        };
        RemoteModelRegistry models = (RemoteModelRegistry) SetRegistryFactory.INSTANCE.create(container);
        assertSame(factory, models.modelMap.get(RemoteModelImpl.class));
        CleanerFactory.INSTANCE.create(container);

        AtomicInteger runs = new AtomicInteger();
        CleanerRegistry.Cleanable cleanable = cleaner.register(new Object(), runs::incrementAndGet);
        cleanable.clean();
        cleanable.clean();
        assertEquals(1, runs.get());

        CountDownLatch collected = new CountDownLatch(1);
        cleaner.register(new Object(), collected::countDown);
        for (int i = 0; i < 50 && collected.getCount() > 0; i++) {
            System.gc();
            collected.await(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, collected.getCount());
    }
}
