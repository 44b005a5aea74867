// Stand-in for androidx.core's CancellationSignal under its shrunk name (f.j.h.e_2), as app.auth calls it:
// a = cancel, handed on to the served androidx.core class.
package f.j.h;

import androidx.core.os.CancellationSignal;

public final class e_2 {

    public final CancellationSignal compat = new CancellationSignal();

    public void a() {
        compat.cancel();
    }
}
