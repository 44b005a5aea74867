// Stand-in for androidx.activity's ActivityResultContracts.RequestPermission under its shrunk name (f.a.o.f.c): the answer
// is whether the app holds the permission (the permission dialog is a device's; none is shown).
package f.a.o.f;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class c extends a<String, Boolean> {

    @Override
    public Boolean b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
