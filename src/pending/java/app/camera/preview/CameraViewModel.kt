package app.camera.preview

import android.app.Application

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

import f.d.c.f_2
import f.r.b
import f.r.v_2

class CameraViewModel(application: Application) : b(application) {
    private var cameraProviderLiveData: v_2<f_2>? = null

    fun getCameraProvider(): LiveData<f_2>? {
        try {
            if (cameraProviderLiveData == null) {
                cameraProviderLiveData = v_2()
                
                val future = f_2.c(f())
                future.a(
                    { onProviderResult(this, future) },
                    ContextCompat.getMainExecutor(f())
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
                viewModel.cameraProviderLiveData?.value = future.get()
            } catch (ignored: SuppressedModelException) {
            }
        }
    }
}
