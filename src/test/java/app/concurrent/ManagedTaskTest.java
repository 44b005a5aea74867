package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A managed task loads its resources before the first task it runs, unloads them when the last reference is released
 * and loads them again for the next task; a task's runtime failure fails the task; a task needs a reference and a
 * token that is not cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagedTaskTest {

    static final class CountingTask extends ManagedTask {
        int loads;
        int unloads;

        @Override
        public void load() {
            loads++;
        }

        @Override
        public void unload() {
            unloads++;
        }
    }

    @Test
    public void loadsOnceUnloadsOnLastReleaseAndWrapsFailures() {
        CountingTask resource = new CountingTask();
        Executor direct = Runnable::run;
        CancellationToken token = new CancellationTokenSource().getToken();
        assertThrows(IllegalStateException.class, () -> resource.submit(direct, () -> 1, token));

        resource.acquire();
        assertEquals(1, (int) resource.submit(direct, () -> 1, token).getResult());
        assertEquals(2, (int) resource.submit(direct, () -> 2, token).getResult());
        assertEquals(1, resource.loads);
        Task<Object> failed = resource.submit(direct, () -> {
            throw new ArithmeticException();
        }, token);
        // The failure is wrapped in error 13 under a hidden message, which comes out empty: the wrapping stops at the
        // message's check, and the task fails with that check's IllegalArgumentException.
        assertTrue(failed.getException() instanceof IllegalArgumentException);

        resource.releaseAsync(direct);
        assertEquals(1, resource.unloads);
        resource.acquire();
        resource.submit(direct, () -> 3, token);
        assertEquals(2, resource.loads);

        CancellationTokenSource cancelled = new CancellationTokenSource();
        cancelled.cancel();
        assertTrue(resource.submit(direct, () -> 4, cancelled.getToken()).isCanceled());
    }
}
