// Stand-in for androidx.vectordrawable's Animatable2Compat.AnimationCallback under its shrunk name (f.e0.a.a.b): it is
// the served class under this name.
package f.e0.a.a;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public abstract class b extends Animatable2Compat.AnimationCallback {
}
