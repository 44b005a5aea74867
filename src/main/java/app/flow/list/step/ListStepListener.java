/*
 * Handles a list step for a FileDataRecordHolder, delivering a string list to onSuccess or an
 * Integer code to onFailure.
 */
package app.flow.list.step;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.files.model.FileDataRecordHolder;

public interface ListStepListener {
    void handle(FileDataRecordHolder fileDataRecordHolder, Function1<? super List<String>, Unit> onSuccess, Function1<? super Integer, Unit> onFailure);
}
