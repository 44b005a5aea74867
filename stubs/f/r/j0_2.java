// Stand-in for the companion of androidx.lifecycle's ViewModelProvider.Factory under its shrunk name (f.r.j0_2):
// the default create(Class, CreationExtras), which hands on to the factory's create(Class).
package f.r;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class j0_2 {

    private j0_2() {
    }

    public static <T extends ViewModel> T b(ViewModelProvider.Factory factory, Class<T> modelClass, f.r.q0.a extras) {
        return factory.create(modelClass);
    }
}
