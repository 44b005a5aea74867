// Stand-in for k.f.b.g.a.a, a shrunk copy of Guava's ListenableFuture that the app was built with: it is Guava's
// ListenableFuture under this name; a = addListener.
package k.f.b.g.a;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface a<V> extends ListenableFuture<V> {

    default void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
