// Stand-in for androidx.activity's ActivityResultContract under its shrunk name (f.a.o.f.a); the served androidx.activity
// 1.0.0 has no activity result API. b answers the request for an input from the device's own state (no dialog is shown).
package f.a.o.f;

import android.content.Context;

public abstract class a<I, O> {

    public abstract O b(Context context, I input);
}
