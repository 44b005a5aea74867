package app.remote;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.ml.platform.inject.ComponentFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Lookup table from a RemoteModel subclass to a ComponentFactory, filled once from the set of
 * RemoteEntry components. If two entries name the same class, the one iterated last overwrites the
 * other, so the set's iteration order decides which factory is kept.
 */
public class RemoteModelRegistry {
    public final Map<Class, ComponentFactory> modelMap = new HashMap();

    @KeepForSdk
    public static class RemoteEntry {
        public final ComponentFactory factory;
        public final Class modelClass;

        @KeepForSdk
        public <RemoteT extends RemoteModel> RemoteEntry(Class<RemoteT> cls, ComponentFactory<?> componentFactory) {
            this.modelClass = cls;
            this.factory = componentFactory;
        }

        public final ComponentFactory getFactory() {
            return this.factory;
        }

        public final Class getModelClass() {
            return this.modelClass;
        }
    }

    @KeepForSdk
    public RemoteModelRegistry(Set<RemoteEntry> set) {
        for (RemoteEntry remoteEntry : set) {
            this.modelMap.put(remoteEntry.getModelClass(), remoteEntry.getFactory());
        }
    }
}
