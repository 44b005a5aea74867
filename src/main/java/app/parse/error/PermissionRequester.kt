package app.parse.error

import android.app.Activity
import app.channel.provider.ChannelDispatcher

class PermissionRequester(val activity: Activity, val settingsManager: WriteSettingsManager = WriteSettingsManager(activity)) :
    ChannelDispatcher<(PermissionRequester.Result) -> Unit> {
    class Result(val granted: Boolean)

    override fun dispatch(
        permissions: List<String>,
        callback: (Result) -> Unit,
        onError: (Int) -> Unit
    ) {
        try {
            requestPermission(permissions, callback, onError)
        } catch (e: ParseException2) {
        }
    }

    fun requestPermission(
        permissions: List<String>,
        callback: (Result) -> Unit,
        onError: (Int) -> Unit
    ) {
        try {
            settingsManager.request(
                activity = activity,
                openSettingsDirectly = true
            ) { granted ->
                try {
                    callback(Result(granted))
                } catch (e: AuthException) {}
            }
        } catch (e: Exception) {
            onError(10)
        }
    }

    companion object FACTORY {
        fun create(activity: Activity): PermissionRequester? {
            return try {
                PermissionRequester(activity)
            } catch (e: ParseException2) {
                null
            }
        }
    }
}
