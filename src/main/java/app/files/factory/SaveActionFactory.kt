/*
 * Builds the disk-save flow step by wiring a parser into a result mapper and pairing it with an
 * SDK wrapper bound to the given activity.
 */
package app.files.factory

import android.app.Activity
import app.files.parse.FileDataParser
import app.files.parse.FileDataResultMapper
import app.files.save.DiskSaveAction
import app.flow.generic.GenericFlowSource
import app.flow.generic.GenericFlowStep
import net.dorlevan.android.implementation.files.savefiledatatodisk.infraestructure.sdk.SaveFileDataToDiskSDKWrapperImpl

class SaveActionFactory(
    private val activity: Activity
) : GenericFlowSource<(files: List<String>) -> Unit> {

    /**
     * Each call creates a new parser, mapper and wrapper, so returned steps share no state.
     */
    override fun getStep(): GenericFlowStep<(List<String>) -> Unit> {
        val scheme = FileDataParser()
        val adapter = FileDataResultMapper(scheme)
        val ops = SaveFileDataToDiskSDKWrapperImpl(activity)
        return DiskSaveAction(ops, adapter)
    }
}
