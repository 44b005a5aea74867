/*
 * Contract that handles a request of type S and reports an integer through a Kotlin callback.
 */
package app.core.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Processor<S> {

    void process(S request, Function1<? super Integer, Unit> callback);
}
