/*
 * Runs as a named background task that saves one StatsRecord to a StatsStore along with a Cipher2
 * instance. The task name comes from a decoder call made in the constructor and is handed to
 * NamedRunnable with no format arguments. Any exception from save is caught and logged under the
 * AnalyticsManager tag, so a failed save never escapes execute.
 */
package com.salesforce.marketingcloud.analytics.stats;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.internal.NamedRunnable;
import com.salesforce.marketingcloud.storage.StatsStore;
import com.salesforce.marketingcloud.util.Cipher2;

import chars.SymbolDecoder;

import strings.CharDecoder;
import strings.TextDecoder;

public class StatsSendTask extends NamedRunnable {

    public final StatsStore storage;
    public final Cipher2 configuration;
    public final StatsRecord record;

    public StatsSendTask(StatsStore storage, Cipher2 configuration, StatsRecord record) {
        super(taskName(), new Object[0]);
        this.storage = storage;
        this.configuration = configuration;
        this.record = record;
    }

    private static String taskName() {
        int seed = TextDecoder.seed();
        return TextDecoder.decode(seed * 5 % seed != 0 ? SymbolDecoder.decode("", 91) : "", 4, 90);
    }

    @Override
    public void execute() {
        try {
            storage.save(record, configuration);
        } catch (Exception e) {
            // The record's count is the single format argument of the logged message.
            Object[] args = {record.getCount()};
            int seed = CharDecoder.seed();
            Logger.error(AnalyticsManager.TAG, e,
                    CharDecoder.decode(5, seed * 5 % seed != 0 ? SymbolDecoder.decode("", 89) : ""), args);
        }
    }
}
