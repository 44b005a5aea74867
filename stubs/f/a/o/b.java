// Stand-in for androidx.activity's ActivityResultCallback under its shrunk name (f.a.o.b); the served androidx.activity
// 1.0.0 has no activity result API. a = onActivityResult.
package f.a.o;

public interface b<O> {

    void a(O result);
}
