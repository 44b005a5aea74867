/*
 * Hands twenty tasks to SerialTaskQueue with a four-thread pool. Records each task's index and the
 * most tasks running at once. Serial execution shows up as the order 0 to 19 and a peak of 1, even
 * though the pool could run four tasks together.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** Tasks handed to the serial queue on a pool of threads run one at a time, in the order given. */
public class SerialTaskQueueTest {

    @Test
    public void tasksRunOneAtATimeInOrder() throws Exception {
        SerialTaskQueue queue = new SerialTaskQueue();
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Integer> order = new ArrayList<>();
        AtomicInteger running = new AtomicInteger();
        AtomicInteger mostAtOnce = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(20);
        try {
            for (int i = 0; i < 20; i++) {
                int index = i;
                queue.enqueue(pool, () -> {
                    // running counts the tasks inside the body right now, and accumulateAndGet
                    // with max keeps the highest count seen, so any overlap would lift it above 1.
                    mostAtOnce.accumulateAndGet(running.incrementAndGet(), Math::max);
                    // ArrayList is not thread-safe and tasks may run on different pool threads, so
                    // each add holds the list's own lock.
                    synchronized (order) { order.add(index); }
                    running.decrementAndGet();
                    done.countDown();
                });
            }
            // Waits at most five seconds. The await result is not checked, so a timeout shows up
            // as fewer than 20 entries in the next assertion.
            done.await(5, TimeUnit.SECONDS);
        } finally {
            // Shutting down in finally lets the pool threads end even if the wait is interrupted.
            pool.shutdown();
        }
        assertEquals(20, order.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(i, (int) order.get(i));
        }
        assertEquals(1, mostAtOnce.get());
    }
}
