/*
 * Passes a ready module to a CDP ready listener as a CdpModuleInterface, silently dropping any
 * ParseException the call raises; a failed cast is not caught.
 */
package cdp.ready

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleReadyListener

object CdpReadyDefaults {

    fun ready(listener: CdpModuleReadyListener, module: ModuleInterface) {
        try {
            listener.ready(module as CdpModuleInterface)
        } catch (e: CdpModuleReadyListener.ParseException) {
        }
    }
}
