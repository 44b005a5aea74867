// Stand-in for androidx.lifecycle's CreationExtras under its shrunk name (f.r.q0.a): the extras that a newer
// ViewModelProvider.Factory.create(Class, CreationExtras) is handed. The served lifecycle (2.1.0) has no such class.
package f.r.q0;

public abstract class a {
}
