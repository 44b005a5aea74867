/*
 * Handles a dialog step for a PageIdHolder, signalling completion through onSuccess or an Integer
 * code through onFailure.
 */
package app.flow.dialog.step;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.feature.bridge.model.PageIdHolder;

public interface DialogStepListener {
    void handle(PageIdHolder pageIdHolder, Function0<Unit> onSuccess, Function1<? super Integer, Unit> onFailure);
}
