/*
 * Runs one flow step over a string list and an S value, reporting failure as an Integer code.
 */
package app.flow.generic;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core3.AppContext;

public interface GenericFlowStep<S> {
    void run(List<String> values, S s, Function1<? super Integer, Unit> onFailure, AppContext appContext);
}
