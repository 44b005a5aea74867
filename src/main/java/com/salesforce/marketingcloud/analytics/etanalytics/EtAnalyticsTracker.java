/*
 * Records region, notification and inbox-open events, all by queuing work on scheduler.b(). Simple
 * events are built at once and wrapped in an analytics.a task with storage.m() and storage.b().
 * Elapsed-seconds updates run in g_2 tasks that load stored events, compute whole seconds from
 * each event's date to a given instant, and write back those with a positive span. a(Region) and
 * b(Region) capture one Date and use it for everything they queue, and a(NotificationMessage)
 * queues an update before its own event. TrackerException is swallowed around each submission, and
 * exceptions inside update tasks are logged under AnalyticsManager.TAG.
 */
package com.salesforce.marketingcloud.analytics.etanalytics;

import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.analytics.i_2;
import com.salesforce.marketingcloud.internal.g_2;
import com.salesforce.marketingcloud.internal.l_2;
import com.salesforce.marketingcloud.messages.Region;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.storage.j_2;

import disguised.TextKeyDecoder;
import encoded.KeyFirstDecoder;
import encoded.StringDecoderB;
import encoded.TextFirstDecoder;
import garbled.KeyTextDecoder;
import hidden.KeyPairDecoder;
import hidden.KeyPairTable;
import hidden.TextPairDecoder;
import hidden.TextPairTable;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class EtAnalyticsTracker extends i_2 {

    /**
     * Zero. It is the second argument of every analytics.b.a call, the flush argument, and the
     * bound a computed span must exceed before an event is rewritten.
     */
    public static final int DEFAULT_VALUE = 0;

    public final l_2 scheduler;

    public final j_2 storage;

    public EtAnalyticsTracker(j_2 storage, l_2 scheduler) {
        this.storage = storage;
        this.scheduler = scheduler;
    }

    /**
     * The timestamp is in epoch milliseconds, since it is compared with each stored event's
     * Date.getTime(). The task captures it, so the span runs to this instant and not to when the
     * task executes.
     */
    @Override
    public void a(final long timestamp) {
        try {
            ExecutorService service = scheduler.b();
            int seed = TextFirstDecoder.seed();
            service.execute(new g_2(TextFirstDecoder.decode(seed * 2 % seed == 0 ? "" : TextKeyDecoder.decode("", 102), 2), new Object[0]) {
                @Override public void a() {
                    try {
                        // Loads the events that storage.m().i returns for storage.b(); an empty
                        // list makes the task do nothing.
                        List<com.salesforce.marketingcloud.analytics.b> regionEvents = storage.m().i(storage.b());
                        if (!regionEvents.isEmpty()) {
                            for (com.salesforce.marketingcloud.analytics.b event : regionEvents) {
                                // Example: timestamp 10_500 and event time 4_000 give 6_500 ms,
                                // which toSeconds truncates to 6. A span under one second gives 0,
                                // and an event dated after the timestamp gives a negative value;
                                // the check below skips both. The int cast keeps only the low 32
                                // bits of the long.
                                int secondsInRegion = (int) TimeUnit.MILLISECONDS.toSeconds(timestamp - event.b().getTime());
                                if (secondsInRegion > DEFAULT_VALUE) {
                                    // Sets the span and the flag to true before writing the event
                                    // back with storage.m().b, so only events with a positive span
                                    // are rewritten.
                                    event.b(secondsInRegion);
                                    event.a(true);
                                    storage.m().b(event, storage.b());
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from loading or writing ends this run, leaving the
                        // remaining events untouched. It is logged on the worker thread instead of
                        // being thrown.
                        int logSeed = TextPairDecoder.seed();
                        com.salesforce.marketingcloud.g_2.b(AnalyticsManager.TAG, e, TextPairDecoder.decode(logSeed * 2 % logSeed != 0 ? TextPairDecoder.decode("", 26, 38) : "", 123, 4), new Object[0]);
                    }
                }
            });
        } catch (TrackerException e) {
            // ignored
        }
    }

    @Override
    public void a(final Region region) {
        try {
            final Date now = new Date();
            // Queued before the second event. Both events use the same now, so their dates are
            // identical.
            trackRegionEntry(region, now);

            // Region type 1 selects code 6 and every other type selects code 12. The final
            // argument is true, unlike the first event.
            final int key = region.regionType() == 1 ? 6 : 12;
            scheduler.b().execute(new com.salesforce.marketingcloud.analytics.a(storage.m(),
                    storage.b(), com.salesforce.marketingcloud.analytics.b.a(now, DEFAULT_VALUE, key, Collections.singletonList(region.id()), true)));
        } catch (TrackerException e) {
            // ignored
        }
    }

    @Override
    public void a(NotificationMessage message) {
        try {
            // First queues an elapsed-seconds update, up to the current time, for events from
            // storage.m().i. Then it queues this notification's code 5 event, built from the whole
            // message with final argument false.
            a(System.currentTimeMillis());
            scheduler.b().execute(new com.salesforce.marketingcloud.analytics.a(storage.m(),
                    storage.b(), com.salesforce.marketingcloud.analytics.b.a(new Date(), DEFAULT_VALUE, 5, message, false)));
        } catch (TrackerException e) {
            // ignored
        }
    }

    @Override
    public void a(boolean force) {
        // false does nothing. true queues flushAsync, which calls storage.m().a rather than the
        // storage.m().b used by EtAnalyticsDispatcher.
        if (force) {
            try {
                flushAsync(scheduler, storage);
            } catch (TrackerException e) {
                // ignored
            }
        }
    }

    @Override
    public void b(final Region region) {
        try {
            final Date now = new Date();
            // Spans for events from storage.m().b(region, ...) are measured to this same now. That
            // update is queued ahead of the code 7 event.
            updateRegionEvents(region, now);

            // Type 3 regions still have their stored events updated but produce no code 7 event.
            if (region.regionType() == 3) {
                return;
            }

            scheduler.b().execute(new com.salesforce.marketingcloud.analytics.a(storage.m(),
                    storage.b(), com.salesforce.marketingcloud.analytics.b.a(now, DEFAULT_VALUE, 7, Collections.singletonList(region.id()), true)));
        } catch (TrackerException e) {
            // ignored
        }
    }

    @Override
    public void trackInboxOpenEvent(final InboxMessage message) {
        try {
            // A null message is logged with g_2.e and dropped, so it never reaches the executor.
            if (message == null) {
                int seed = TextPairTable.seed();
                com.salesforce.marketingcloud.g_2.e(AnalyticsManager.TAG, TextPairTable.decode(seed * 5 % seed == 0 ? "" : KeyTextDecoder.decode(68, ""), 2, 78), new Object[0]);
                return;
            }
            // Built like the dispatcher's inbox event, with a singleton id list and
            // internal.b.b(message), but with code 15.
            scheduler.b().execute(new com.salesforce.marketingcloud.analytics.a(storage.m(),
                    storage.b(), com.salesforce.marketingcloud.analytics.b.a(new Date(), DEFAULT_VALUE, 15, Collections.singletonList(message.id()), com.salesforce.marketingcloud.internal.b.b(message), true)));
        } catch (TrackerException e) {
            // ignored
        }
    }

    /**
     * Same as a(long) except the events come from storage.m().n. The same truncation, skip rule
     * and write-back apply.
     */
    @Override
    public void c(final long timestamp) {
        try {
            ExecutorService service = scheduler.b();
            int seed = TextPairTable.seed();
            service.execute(new g_2(TextPairTable.decode(seed * 3 % seed == 0 ? "" : KeyPairDecoder.decode(89, 77, ""), 2, 68), new Object[0]) {
                @Override public void a() {
                    try {
                        List<com.salesforce.marketingcloud.analytics.b> regionEvents = storage.m().n(storage.b());
                        if (!regionEvents.isEmpty()) {
                            for (com.salesforce.marketingcloud.analytics.b event : regionEvents) {
                                int secondsInRegion = (int) TimeUnit.MILLISECONDS.toSeconds(timestamp - event.b().getTime());
                                if (secondsInRegion > DEFAULT_VALUE) {
                                    event.b(secondsInRegion);
                                    event.a(true);
                                    storage.m().b(event, storage.b());
                                }
                            }
                        }
                    } catch (Exception e) {
                        int logSeed = KeyTextDecoder.seed();
                        com.salesforce.marketingcloud.g_2.b(AnalyticsManager.TAG, e, KeyTextDecoder.decode(3, logSeed * 5 % logSeed != 0 ? TextKeyDecoder.decode("", 49) : ""), new Object[0]);
                    }
                }
            });
        } catch (TrackerException e) {
            // ignored
        }
    }

    @Override
    public void b(final long now) {
        try {
            ExecutorService service = scheduler.b();
            int seed = KeyPairTable.seed();
            service.execute(new g_2(KeyPairTable.decode(79, 2, seed * 2 % seed != 0 ? KeyFirstDecoder.decode(115, "") : ""), new Object[0]) {
                @Override public void a() {
                    // The code 4 event is added only when storage.m().c(DEFAULT_VALUE) returns
                    // false. This check sits outside the try, so an exception from it is not
                    // logged here.
                    if (!storage.m().c(DEFAULT_VALUE)) {
                        try {
                            storage.m().a(com.salesforce.marketingcloud.analytics.b.a(new Date(now), DEFAULT_VALUE, 4), storage.b());
                        } catch (Exception e) {
                            int logSeed = KeyPairDecoder.seed();
                            com.salesforce.marketingcloud.g_2.b(AnalyticsManager.TAG, e, KeyPairDecoder.decode(3, 76, logSeed * 3 % logSeed != 0 ? KeyPairDecoder.decode(74, 3, "") : ""), new Object[0]);
                        }
                    }
                }
            });
        } catch (TrackerException e) {
            // ignored
        }
    }

    /**
     * Type 1 gives code 11 and all other types give 13, with final argument false. Only submission
     * happens here, and the caller's now becomes the event date.
     */
    private void trackRegionEntry(Region region, Date now) {
        try {
            final int key = region.regionType() == 1 ? 11 : 13;
            scheduler.b().execute(new com.salesforce.marketingcloud.analytics.a(storage.m(),
                    storage.b(), com.salesforce.marketingcloud.analytics.b.a(now, DEFAULT_VALUE, key, Collections.singletonList(region.id()), false)));
        } catch (TrackerException e) {
            // ignored
        }
    }

    /**
     * The task captures both region and now, so spans are measured to the caller's instant even if
     * the task runs later.
     */
    private void updateRegionEvents(final Region region, final Date now) {
        try {
            ExecutorService service = scheduler.b();
            int seed = StringDecoderB.seed();
            service.execute(new g_2(StringDecoderB.decode(seed * 2 % seed != 0 ? KeyFirstDecoder.decode(74, "") : "", 3, 54), new Object[0]) {
                @Override public void a() {
                    try {
                        List<com.salesforce.marketingcloud.analytics.b> regionEvents = storage.m().b(region, storage.b());
                        if (!regionEvents.isEmpty()) {
                            for (com.salesforce.marketingcloud.analytics.b event : regionEvents) {
                                // Same arithmetic as a(long). For example, an event dated 65_000
                                // ms before now gives 65 seconds and a rewrite, while less than
                                // 1_000 ms gives 0 and no rewrite.
                                int secondsInRegion = (int) TimeUnit.MILLISECONDS.toSeconds(now.getTime() - event.b().getTime());
                                if (secondsInRegion > DEFAULT_VALUE) {
                                    event.b(secondsInRegion);
                                    event.a(true);
                                    storage.m().b(event, storage.b());
                                }
                            }
                        }
                    } catch (Exception e) {
                        int logSeed = StringDecoderB.seed();
                        com.salesforce.marketingcloud.g_2.b(AnalyticsManager.TAG, e, StringDecoderB.decode(logSeed * 4 % logSeed == 0 ? "" : TextFirstDecoder.decode("", 22), 1, 98), new Object[0]);
                    }
                }
            });
        } catch (TrackerException e) {
            // ignored
        }
    }

    /**
     * Queues a g_2 task that calls storage.m().a(DEFAULT_VALUE). On the worker thread only
     * TrackerException is swallowed; any other exception there is not caught by this code.
     */
    public static void flushAsync(final l_2 scheduler, final j_2 storage) {
        try {
            ExecutorService service = scheduler.b();
            int seed = KeyPairDecoder.seed();
            service.execute(new g_2(KeyPairDecoder.decode(5, 103, seed * 5 % seed == 0 ? "" : TextFirstDecoder.decode("", 5)), new Object[0]) {
                @Override public void a() {
                    try {
                        storage.m().a(DEFAULT_VALUE);
                    } catch (TrackerException e) {
                        // ignored
                    }
                }
            });
        } catch (TrackerException e) {
            // ignored
        }
    }

    /**
     * Static counterpart of a(boolean): false is a no-op. Its parameters are storage then
     * scheduler, the reverse of flushAsync.
     */
    public static void flushIf(j_2 storage, l_2 scheduler, boolean force) {
        if (force) {
            try {
                flushAsync(scheduler, storage);
            } catch (TrackerException e) {
                // ignored
            }
        }
    }
}
