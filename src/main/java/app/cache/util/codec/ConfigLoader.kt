/*
 * Answers a channel call with the current brightness. dispatch casts its untyped callback and
 * calls loadConfig. loadConfig reads the brightness from the given BrightnessController, which is
 * DefaultTime.DEFAULT by default. It sends the value back wrapped in Result, or sends error code
 * 10 when the read fails.
 */
package app.cache.util.codec

import android.content.Context
import app.brightness.settings.BrightnessController
import app.brightness.settings.BrightnessController.BrightnessException
import app.brightness.settings.DefaultTime
import app.channel.provider.ChannelDispatcher

class ConfigLoader(
    private val context: Context,
    private val source: BrightnessController = DefaultTime.DEFAULT
) : ChannelDispatcher<Any?> {

    override fun dispatch(
        args: List<String>,
        requestUri: Any?,
        callback: (Int) -> Unit
    ) {
        // The cast only checks that requestUri is a one-argument function; a wrong parameter type
        // fails later, when it is invoked.
        @Suppress("UNCHECKED_CAST")
        loadConfig(args, requestUri as (Result) -> Unit, callback)
    }

    private fun loadConfig(
        data: List<String>,
        onTrue: (Result) -> Unit,
        onFalse: (Int) -> Unit
    ) {
        try {
            val brightness = source.readBrightness(context)
            // Exceptions other than BrightnessException go up to the caller of dispatch.
            onTrue(Result(brightness.value))
        } catch (e: BrightnessException) {
            // Error code reported when the brightness cannot be read
            onFalse(10)
        }
    }

    data class Result(val code: Int)

    companion object Factory {

        fun create(context: Context): ConfigLoader {
            return ConfigLoader(context)
        }
    }
}
