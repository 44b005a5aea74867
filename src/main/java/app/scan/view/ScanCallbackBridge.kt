/*
 * Passes scan results to StorageApi under the held AppContext and resolves names through
 * ViewResolver, swallowing ScanBridgeException.
 */
package app.scan.view

import app.core3.AppContext
import app.api.StorageApi
import app.scan.executor.IntegerChecker
import app.views.resolve.ViewResolver

class ScanCallbackBridge(
    @JvmField val callback: ViewResolver,
    @JvmField val analyzer: StorageApi,
    @JvmField val request: AppContext
) {


    /**
     * The value is stored as the key unchanged.
     */
    fun notifyText(value: String) {
        try {
            analyzer.storeKey(request, value)
        } catch (e: ScanBridgeException) {
        }
    }


    /**
     * The pair is dropped when value or id is null or id fails isNumeric; ("42", "x") stores "x"
     * under 42.
     */
    fun notifyResult(id: String?, value: String?) {
        try {
            if (value == null) return

            // Only numeric ids are forwarded
            if (id == null) return
            if (!IntegerChecker.isNumeric(id)) return

            analyzer.putIntValue(request, id.toInt(), value)

        } catch (e: ScanBridgeException) {
        }
    }


    /**
     * Also returns null when the resolver throws ScanBridgeException.
     */
    fun lookup(name: String): String? {
        return try {
            callback.resolveString(name)
        } catch (e: ScanBridgeException) {
            null
        }
    }


    /**
     * Also returns null when the resolver throws ScanBridgeException.
     */
    fun lookupInt(name: String): Int? {
        return try {
            callback.resolveId(name)
        } catch (e: ScanBridgeException) {
            null
        }
    }
}
