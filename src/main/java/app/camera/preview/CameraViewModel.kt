/*
 * Lazily creates a single LiveData per ViewModel and fills it when the future from f_2.c completes
 * on the main executor. Later calls return the same LiveData without starting another request.
 */
package app.camera.preview

import android.app.Application

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import f.d.c.f_2

class CameraViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays null until the first getCameraProvider call, which is the only place it is created.
     */
    private var cameraProviderLiveData: MutableLiveData<f_2>? = null

    fun getCameraProvider(): LiveData<f_2>? {
        try {
            if (cameraProviderLiveData == null) {
                cameraProviderLiveData = MutableLiveData()
                
                // The completion listener reaches onProviderResult, which copies the result into
                // the LiveData.
                val future = f_2.c(getApplication())
                future.a(
                    { onProviderResult(this, future) },
                    ContextCompat.getMainExecutor(getApplication())
                )
            }
            return cameraProviderLiveData
        } catch (ignored: SuppressedModelException) {
            return null
        }
    }

    companion object {
        /**
         * Static bridge for resolving the provider result.
         */
        private fun onProviderResult(viewModel: CameraViewModel, future: k.f.b.g.a.a<f_2>) {
            try {
                // Only SuppressedModelException is swallowed; any other exception from get()
                // propagates.
                viewModel.cameraProviderLiveData?.value = future.get()
            } catch (ignored: SuppressedModelException) {
            }
        }
    }
}
