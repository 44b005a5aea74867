package app.cache.core.push.registry.source;

import java.util.List;

import app.cache.core.push.message.payload.NamePair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Takes a list of strings and reports a NamePair or an integer code.
public interface RegistrySource {
    /**
     * Failure is reported as a boxed Integer, so Java callbacks take Integer. Both callbacks must
     * return Unit.INSTANCE.
     */
    void fetch(final List<String> lists, final Function1<? super NamePair, Unit> onSuccess, final Function1<? super Integer, Unit> onFailure);
}
