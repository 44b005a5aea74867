/*
 * Contract for handing a list of strings plus a target of type S to an implementation, which
 * reports an integer result through a Kotlin callback.
 */
package app.core.provider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Submitter<S> {

    void submit(
            List<String> items,
            S target,
            Function1<? super Integer, Unit> callback);
}
