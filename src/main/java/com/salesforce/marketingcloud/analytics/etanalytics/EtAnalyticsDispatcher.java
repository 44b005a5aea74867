/*
 * Turns inbox and notification callbacks into analytics events and hands each one to the executor
 * returned by scheduler.b(). Each event is wrapped in an analytics.a task together with
 * storage.m() and storage.b(). The event is built on the calling thread with the current date,
 * DEFAULT_VALUE and a fixed numeric code; only the analytics.a task runs later. The static
 * flushAsync and flushIf queue a separate g_2 task that calls storage.m().b(DEFAULT_VALUE), and
 * the instance flush hook reuses them. Every entry point swallows only DispatcherException, so any
 * other runtime exception still reaches the caller.
 */
package com.salesforce.marketingcloud.analytics.etanalytics;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.salesforce.marketingcloud.analytics.i_2;
import com.salesforce.marketingcloud.internal.g_2;
import com.salesforce.marketingcloud.internal.l_2;
import com.salesforce.marketingcloud.messages.Region;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.storage.j_2;

import encoded.KeyFirstDecoder;
import hidden.StringTableM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

@SuppressLint("UnknownNullness")
public class EtAnalyticsDispatcher extends i_2 {

    /**
     * Zero, used as the second argument of every analytics.b.a call here and as the argument to
     * storage.m().b in the flush task.
     */
    public static final int DEFAULT_VALUE = 0;

    public final j_2 storage;

    public final l_2 scheduler;

    public EtAnalyticsDispatcher(j_2 storage, l_2 scheduler) {
        this.storage = storage;
        this.scheduler = scheduler;
    }

    @Override
    public void a(InboxMessage message) {
        // The id list holds only message.id(), and the extra argument comes from
        // internal.b.b(message). The event gets code 14 and flag true.
        try {
            scheduler.b().execute(new com.salesforce.marketingcloud.analytics.a(storage.m(),
                    storage.b(), com.salesforce.marketingcloud.analytics.b.a(new Date(), 0, 14, Collections.singletonList(message.id()), com.salesforce.marketingcloud.internal.b.b(message), true)));
        } catch (DispatcherException e) {
            // ignored
        }
    }

    @Override
    public void a(NotificationMessage message, boolean wasAppOpen) {
        try {
            // A notification with no region produces no event at all. When there is a region, the
            // values list is ordered message id first, then region id.
            if (message.region() != null) {
                List<String> values = new ArrayList<>();
                values.add(message.id());
                values.add(message.region().id());
                final com.salesforce.marketingcloud.analytics.b tximAccepted = com.salesforce.marketingcloud.analytics.b.a(new Date(), DEFAULT_VALUE, 17, values, message.requestId(), true);
                // Stores whether the app was open as 1 or 0 on the event before it is queued, so
                // the value is already set when the task receives the event.
                tximAccepted.b(wasAppOpen ? 1 : 0);
                scheduler.b().execute(new com.salesforce.marketingcloud.analytics.a(storage.m(), storage.b(), tximAccepted));
            }
        } catch (DispatcherException e) {
            // ignored
        }
    }

    @Override
    public void a(boolean wasAppOpen) {
        // Only true triggers a flush; false does nothing.
        if (wasAppOpen) {
            try {
                flushAsync(scheduler, storage);
            } catch (DispatcherException e) {
                // ignored
            }
        }
    }

    @Override
    public void b(NotificationMessage message) {
        try {
            Region region = message.region();
            // Needs both a non-empty message id and a region. TextUtils.isEmpty treats null and ""
            // the same, so either one means no event.
            if (!TextUtils.isEmpty(message.id()) && region != null) {
                final com.salesforce.marketingcloud.analytics.b cea = com.salesforce.marketingcloud.analytics.b.a(new Date(), DEFAULT_VALUE, 3, Arrays.asList(message.id(), region.id()), message.requestId(), true);
                scheduler.b().execute(new com.salesforce.marketingcloud.analytics.a(storage.m(), storage.b(), cea));
            }
        } catch (DispatcherException e) {
            // ignored
        }
    }

    /**
     * Only building and submitting the g_2 task happens on the caller's thread. The inner catch
     * covers the storage call on the worker thread, and the outer catch covers submission.
     */
    public static void flushAsync(final l_2 scheduler, final j_2 storage) {
        try {
            ExecutorService service = scheduler.b();
            int seed = KeyFirstDecoder.seed();
            service.execute(new g_2(KeyFirstDecoder.decode(4, seed * 2 % seed != 0 ? StringTableM.decode(25, 12, "") : ""), new Object[0]) {
                @Override public void a() {
                    try {
                        storage.m().b(DEFAULT_VALUE);
                    } catch (DispatcherException e) {
                        // ignored
                    }
                }
            });
        } catch (DispatcherException e) {
            // ignored
        }
    }

    /**
     * Behaves like the instance flush hook: false is a no-op and true queues flushAsync. Its
     * parameters are storage then scheduler, the reverse of flushAsync.
     */
    public static void flushIf(j_2 storage, l_2 scheduler, boolean force) {
        if (force) {
            try {
                flushAsync(scheduler, storage);
            } catch (DispatcherException e) {
                // ignored
            }
        }
    }
}
