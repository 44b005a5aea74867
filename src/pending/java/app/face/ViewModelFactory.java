package app.face;

import f.r.h0_2;
import f.r.i0_2;
import f.r.j0_2;

public class ViewModelFactory implements i0_2.b {

    public final byte[] templateBytes;

    public ViewModelFactory(byte[] templateBytes) {
        this.templateBytes = templateBytes;
    }

    @Override
    public h0_2 a(Class aClass) {
        try {
            return createViewModel(aClass);
        } catch (ViewModelException e) {
            return null;
        }
    }

    @Override
    public <T extends h0_2> T b(Class<T> modelClass, f.r.q0.a extras) {
        return (T) j0_2.b(this, modelClass, extras);
    }

    public FaceVerifyViewModel createViewModel(Class clazz) {
        try {
            return new FaceVerifyViewModel(templateBytes);
        } catch (ViewModelException e) {
            return null;
        }
    }

}
