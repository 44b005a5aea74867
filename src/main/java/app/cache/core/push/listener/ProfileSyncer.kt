/*
 * Handles a message by setting the push SDK's profile id from the identifier, then requesting the
 * SDK again to report the current profile id paired with the SDK state text. dispatch issues the
 * update request before the sync request, and each step runs inside a SFMCSdk.requestSdk callback.
 * Any PushListenerException is swallowed at each step, so in that case neither onSuccess nor
 * onFailure is called.
 */
package app.cache.core.push.listener

import app.cache.core.config.SdkState
import app.cache.core.push.message.handler.MessageHandler
import app.cache.core.push.message.payload.Identifier
import app.cache.core.push.message.payload.NamePair
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

 class ProfileSyncer : MessageHandler {
   override fun dispatch(identifier: Identifier, onSuccess: (NamePair) -> Unit, onFailure: (Int) -> Unit) { try {
       updateProfile(identifier)
       sync(onSuccess, onFailure)
   } catch (ignored: PushListenerException) {} }

    private fun sync(success: (NamePair) -> Unit, error: (Int) -> Unit) { try {
       SFMCSdk.requestSdk { sdk -> dispatchSdkState(sdk, success, error) }
   } catch (ignored: PushListenerException) {} }

    private fun dispatchSdkState(sdk: SFMCSdk, success: (NamePair) -> Unit, error: (Int) -> Unit) { try {
        // The state text is taken before the push module is requested, so the pair carries the
        // state at that moment.
        val name = sdk.sdkState.toString()
        sdk.mp { module -> handleProfileResult(module, success, error, name) }
    } catch (ignored: PushListenerException) {} }

    /**
     * A non-null profileId goes to success as NamePair(profileId, state text); a null id sends the
     * SdkState.ErrorFactory code to error instead.
     */
    fun handleProfileResult(module: PushModuleInterface, success: (NamePair) -> Unit, error: (Int) -> Unit, name: String) { try {
        val identity = module.moduleIdentity.profileId
        if (identity != null) success.invoke(NamePair(identity, name))
        else error.invoke(SdkState.ErrorFactory.code())
    } catch (ignored: PushListenerException) {} }

    private fun updateProfile(identifier: Identifier) { try {
        SFMCSdk.requestSdk { sdk -> updateProfile(sdk, identifier) }
    } catch (ignored: PushListenerException) {} }

    private fun updateProfile(sdk: SFMCSdk, identifier: Identifier) { try {
        sdk.identity.setProfileId(identifier.value)
    } catch (ignored: PushListenerException) {} }
}
