/*
 * ViewModelProvider factory that ignores the requested class and returns a new
 * FaceVerifyViewModel, built with the template bytes given to this factory.
 */
package app.face;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import f.r.j0_2;

public class ViewModelFactory implements ViewModelProvider.Factory {

    public final byte[] templateBytes;

    public ViewModelFactory(byte[] templateBytes) {
        this.templateBytes = templateBytes;
    }

    /**
     * aClass is never inspected, so any request from the provider yields a FaceVerifyViewModel.
     */
    @Override
    public ViewModel create(Class aClass) {
        try {
            return createViewModel(aClass);
        } catch (ViewModelException e) {
            return null;
        }
    }

    /**
     * Forwards this factory, the class and the extras to j0_2.b and casts its result.
     */
    public <T extends ViewModel> T b(Class<T> modelClass, f.r.q0.a extras) {
        return (T) j0_2.b(this, modelClass, extras);
    }

    /**
     * A new view model, holding the same template bytes, is made on each call.
     */
    public FaceVerifyViewModel createViewModel(Class clazz) {
        try {
            return new FaceVerifyViewModel(templateBytes);
        } catch (ViewModelException e) {
            return null;
        }
    }

}
