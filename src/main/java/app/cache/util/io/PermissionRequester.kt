/*
 * Sets the brightness from a channel call, once permission is granted. dispatch casts the success
 * callback and calls requestPermissions. requestPermissions asks WriteSettingsManager and gets the
 * answer through a callback, then handleResult runs. A refusal reports 10. A grant goes on to
 * performRequest, which parses the first payload string and writes it through
 * BrightnessController. A brightness error reports 10, a bad number reports the code of
 * RetryPolicy.INVALID_VALUE, and any other exception reports the code of RetryPolicy.UNKNOWN.
 */
package app.cache.util.io

import android.app.Activity
import app.core3.ServiceContainer
import app.brightness.settings.BrightnessController
import app.brightness.settings.BrightnessController.BrightnessException
import app.brightness.settings.DefaultTime
import app.channel.provider.ChannelDispatcher
import app.channel.retry.RetryPolicy
import app.codec.EventCallback
import app.codec.LogLevel
import app.parse.error.WriteSettingsManager

class PermissionRequester(
    private val activity: Activity,
    private val source: BrightnessController = DefaultTime.DEFAULT,
    private val config: EventCallback = ServiceContainer.getEventBroker(),
    private val permissionManager: WriteSettingsManager = WriteSettingsManager(activity)
) : ChannelDispatcher<Any?> {

    override fun dispatch(
        payload: List<String>,
        onSuccess: Any?,
        onError: (Int) -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        requestPermissions(payload, onSuccess as () -> Unit, onError)
    }

    private fun requestPermissions(
        parts: List<String>,
        onTrue: () -> Unit,
        onFalse: (Int) -> Unit
    ) {
        // The outcome comes through this callback, so onTrue or onFalse may run after dispatch has
        // returned.
        permissionManager.request(activity) { granted ->
            handleResult(granted, parts, onTrue, onFalse)
        }
    }

    private fun handleResult(
        granted: Boolean,
        parts: List<String>,
        onTrue: () -> Unit,
        onFalse: (Int) -> Unit
    ) {
        if (granted) {
            performRequest(parts, onTrue, onFalse)
        } else {
            onFalse(10)
        }
    }

    private fun performRequest(
        parts: List<String>,
        onTrue: () -> Unit,
        onFalse: (Int) -> Unit
    ) {
        try {
            // Parsing runs while the object is built, so a bad value throws here, before
            // setBrightness is called.
            val settings = Settings2(parts, config)
            source.setBrightness(activity.applicationContext, settings.value)
            onTrue()
        } catch (e: LoadException) {
            onFalse(RetryPolicy.INVALID_VALUE.code)
        } catch (e: BrightnessException) {
            onFalse(10)
        } catch (e: Exception) {
            // Also covers an empty payload, because items[0] then throws
            // IndexOutOfBoundsException, not NumberFormatException.
            onFalse(RetryPolicy.UNKNOWN.code)
        }
    }

    private data class Settings2(
        val items: List<String>,
        private val config: EventCallback
    ) {

        val value: Int = parseValue()

        private fun parseValue(): Int {
            return try {
                // Truncates toward zero: "128.9" gives 128 and "0.75" gives 0.
                items[0].toFloat().toInt()
            } catch (e: NumberFormatException) {
                // Logs the parse failure at ERROR before throwing, so the caller sees
                // INVALID_VALUE only after the event is recorded.
                config.onFailure(e, LogLevel.ERROR)
                throw LoadException(e)
            }
        }
    }

    private class LoadException(e: Exception) : Exception(e)

    companion object Factory {
        fun create(activity: Activity): PermissionRequester {
            return PermissionRequester(activity)
        }
    }
}
