/*
 * Starts the face library unless it is already initialized. It reads license bytes from a raw
 * resource, builds a configuration with five modules and starts asynchronous initialization. A
 * failure is not thrown; the listener writes a failure code into LivenessFlow's shared result.
 */
package app.face

import android.content.Context
import com.bribetra.dot.face.DotFaceLibrary
import com.bribetra.dot.face.DotFaceLibraryConfiguration
import com.bribetra.dot.face.detection.fast.DotFaceDetectionFastModule
import com.bribetra.dot.face.expressionneutral.DotFaceExpressionNeutralModule
import com.bribetra.dot.face.eyegazeliveness.DotFaceEyeGazeLivenessModule
import com.bribetra.dot.face.modules.DotFaceModule
import com.bribetra.dot.face.passiveliveness.DotFacePassiveLivenessModule
import com.bribetra.dot.face.verification.DotFaceVerificationModule
import app.lifecycle2.LivenessFlow
import app.core3.ServiceContainer
import strings.NumberDecoder

internal class FaceLibraryInit {

    fun initialize(context: Context) {
        val library = DotFaceLibrary.getInstance()
        if (library.isInitialized) {
            return
        }

        val licenseData = readLicenseBytes(context)
        val modules = createModules()

        val configuration = DotFaceLibraryConfiguration
            .Builder(context, licenseData, modules)
            .build()

        // Returns before the library is ready, so success cannot be assumed when initialize
        // returns; the outcome arrives later through the listener.
        library.initializeAsync(configuration, createListener())
    }

    fun readLicenseBytes(context: Context): ByteArray {
        // The raw resource id is an integer read from ServiceContainer storage; use closes the
        // stream even when readBytes throws.
        return context.resources
            .openRawResource(ServiceContainer.storage().getInt(NumberDecoder.decode("", 1)))
            .use { it.readBytes() }
    }

    /**
     * Every module listed here goes to the configuration builder.
     */
    fun createModules(): List<DotFaceModule> {
        return listOf(
            DotFaceDetectionFastModule.of(),
            DotFaceVerificationModule.of(),
            DotFaceEyeGazeLivenessModule.of(),
            DotFacePassiveLivenessModule.of(),
            DotFaceExpressionNeutralModule.of()
        )
    }

    fun createListener() = DotFaceLibrary.InitializationListener { result ->
        if (result.code != DotFaceLibrary.Result.Code.OK) {
            // Only failures are recorded; on OK, sharedResult keeps whatever value it already had.
            LivenessFlow.sharedResult = AppConstants.ResultCode.INITIALIZATION_FAILED
        }
    }
}
