package app.cache.core.push.message.handler;

import app.cache.core.push.message.payload.Identifier;
import app.cache.core.push.message.payload.NamePair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Handles an Identifier, reporting a NamePair or an integer code.
public interface MessageHandler {
    /**
     * Failure codes arrive boxed as Integer. Callbacks implemented in Java must return
     * Unit.INSTANCE to match Function1.
     */
    void dispatch(final Identifier identifier, final Function1<? super NamePair, Unit> onSuccess, final Function1<? super Integer, Unit> onFailure);
}
