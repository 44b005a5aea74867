package app.cache.core.store.sync.source;

import app.cache.core.store.event.payload.StateValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Reports a StateValue to the first callback or an integer code to the second.
public interface SyncSource {
    /**
     * Function1 returns Unit, so Java callbacks must return Unit.INSTANCE.
     */
    void fetch(final Function1<? super StateValue, Unit> onSuccess, final Function1<? super Integer, Unit> onFailure);
}
