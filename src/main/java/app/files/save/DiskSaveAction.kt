/*
 * Runs one flow step that validates incoming strings and, on success, hands the payload to the
 * listener along with both callbacks.
 */
package app.files.save

import app.cache.result.Result
import app.core3.AppContext
import app.files.model.FileDataRecordHolder
import app.files.parse.FileDataResultMapper
import app.flow.generic.GenericFlowStep
import app.flow.list.step.ListStepListener

internal class DiskSaveAction(
    private val sdk: ListStepListener,
    private val mapper: FileDataResultMapper
) : GenericFlowStep<(files: List<String>) -> Unit> {

    override fun run(
        records: List<String>,
        onRecords: (files: List<String>) -> Unit,
        onError: (errorType: Int) -> Unit,
        appContext: AppContext
    ) {
        // Exactly one branch runs. On success, sdk.handle decides whether onRecords or onError
        // fires, while a validation failure calls onError directly with the mapper's code.
        when (val mapResult = mapper.parseOutcome(records)) {
            is Result.Success<FileDataRecordHolder> -> sdk.handle(mapResult.getInfo(), onRecords, onError)
            is Result.Failure -> onError(mapResult.code)
        }
    }
}
