// Stand-in for androidx.activity's ActivityResultLauncher under its shrunk name (f.a.o.c); the served androidx.activity
// 1.0.0 has no activity result API. a = launch.
package f.a.o;

public abstract class c<I> {

    public abstract void a(I input);
}
