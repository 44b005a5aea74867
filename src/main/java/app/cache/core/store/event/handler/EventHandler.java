package app.cache.core.store.event.handler;

import app.cache.core.store.event.payload.StateValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Reports a StateValue to the given callback.
public interface EventHandler {
    /**
     * A callback written in Java has to return Unit.INSTANCE to satisfy Function1.
     */
    void handle(final Function1<? super StateValue, Unit> onSuccess);
}
