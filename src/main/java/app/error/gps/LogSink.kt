/*
 * Forwards event callbacks to the reporter returned by SafeCallException.getInstance(). Messages
 * become log lines, status changes become keyed values, closing sets an identifier, and failures
 * are either logged or recorded by level. Each method swallows only GpsException; other exceptions
 * reach the caller.
 */
package app.error.gps

import app.codec.EventCallback
import app.codec.LogCategory
import app.codec.LogLevel
import crashreport.SafeCallException
import h.StringDecoder
import h.StringTableA
import java.util.concurrent.ConcurrentMap

class LogSink : EventCallback {

    override fun onMessage(
        screen: String,
        attributes: ConcurrentMap<String, String>?,
        category: LogCategory
    ) {
        try {
            // The let lambda ends in a for loop, so it yields Unit and the elvis branch runs only
            // for null attributes. An empty map therefore logs nothing, while a map of three keys
            // logs three lines.
            attributes?.let {
                for (key in it.keys) {
                    // Each line joins the category name, screen, key and current value with
                    // decoded separators.
                    SafeCallException.getInstance().log("[${category.name}${StringTableA.b(4, 104, "")}${screen}${StringTableA.b(3, 93, "")}${key}${StringTableA.b(4, 107, "")}${it.get(key)}")
                }

            } ?: SafeCallException.getInstance().log("[${category.name}${StringTableA.b(3, 69, "")}${screen}")
        }
        catch (ignored: GpsException) {
        }
    }

    override fun onStatusChanged(tag: String, status: String) {
        try {
            SafeCallException.getInstance().setKey(tag, status)
        }
        catch (ignored: GpsException) {
        }
    }

    override fun onFailure(error: Throwable, level: LogLevel) {
        try {
            // INFO and WARNING become a plain log line tagged with the ERROR category and the
            // error message. Any other level is recorded as a new Throwable whose message carries
            // the level name and whose cause is the original error.
            if (level == LogLevel.INFO || level == LogLevel.WARNING)
                SafeCallException.getInstance().log("[${level}${StringDecoder.b("", 70, 2)}${LogCategory.ERROR}${StringDecoder.b("", 31, 1)}${error.message}")
            else
                SafeCallException.getInstance().record(Throwable("${StringDecoder.b("", 124, 2)}${level.name}", error))
        }
        catch (ignored: GpsException) {
        }
    }

    override fun onClosed(tag: String) {
        try {
            SafeCallException.getInstance().setIdentifier(tag)
        }
        catch (ignored: GpsException) {
        }
    }

}
