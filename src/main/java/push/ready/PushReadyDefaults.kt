/*
 * Casts a ready module to PushModuleInterface and passes it to the push ready listener, dropping
 * any PushModuleReadyListener.Exception; a failed cast is not caught.
 */
package push.ready

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

object PushReadyDefaults {

    fun ready(listener: PushModuleReadyListener, module: ModuleInterface) {
        try {
            listener.ready(module as PushModuleInterface)
        } catch (e: PushModuleReadyListener.Exception) {
        }
    }
}
