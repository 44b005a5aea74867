/*
 * Handles a form step for a PageInfoHolder with an AppContext, passing a string list to onSuccess
 * or an Integer code to onFailure.
 */
package app.flow.form.step;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.cache.pages.model.PageInfoHolder;
import app.core3.AppContext;

public interface FormStepListener {
    void handle(PageInfoHolder pageInfoHolder, Function1<? super List<String>, Unit> onSuccess, Function1<? super Integer, Unit> onFailure, AppContext context);
}
