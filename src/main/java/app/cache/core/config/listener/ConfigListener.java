package app.cache.core.config.listener;

import app.cache.core.config.source.Record;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Handles a Record and reports an integer result.
public interface ConfigListener {
    /**
     * The result is a boxed Integer, and a Java callback must return Unit.INSTANCE.
     */
    void onChange(final Record record, final Function1<? super Integer, Unit> onSuccess);
}
