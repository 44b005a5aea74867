package app.registrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import app.concurrent.CleanerRegistry;
import app.concurrent.CleanerSupport;
import app.concurrent.ComponentHolder;
import app.concurrent.DirectSerialExecutor;
import app.concurrent.ExecutorProvider;
import app.concurrent.InstallationIdStore;
import app.registrar.impl.RegistrarWrapper;
import app.remote.RemoteModelRegistry;
import vision.common.errors.ErrorMessages;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the common components with the runtime that {@link ComponentHolder} builds (the manifest names it to
 * the component discovery service): the installation id store, the thread pool and the executor provider over it,
 * the cleaner and its support, the error messages, and the remote model registry with the entry of the remote model.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommonRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Arrays.asList(
                InstallationIdStore.COMPONENT.component,
                component(DirectSerialExecutor.class, ModelFactory.INSTANCE),
                component(ExecutorProvider.class, ExecutorProviderFactory.INSTANCE,
                        Dependency.requiredProvider(DirectSerialExecutor.class)),
                component(CleanerRegistry.class, TrackerFactory.INSTANCE),
                component(CleanerSupport.class, CleanerFactory.INSTANCE, Dependency.required(CleanerRegistry.class)),
                component(RegistrarWrapper.class, RegistrarFactory.INSTANCE, Dependency.required(ComponentHolder.class)),
                component(ErrorMessages.class, ModelHolderFactory.INSTANCE, Dependency.required(ComponentHolder.class)),
                component(RemoteModelRegistry.class, SetRegistryFactory.INSTANCE,
                        Dependency.setOf(RemoteModelRegistry.RemoteEntry.class)),
                Component.intoSetBuilder(RemoteModelRegistry.RemoteEntry.class)
                        .add(Dependency.requiredProvider(RegistrarWrapper.class))
                        .factory((ComponentFactory) RemoteEntryFactory.INSTANCE)
                        .build());
    }

    private static Component<?> component(Class type, ComponentFactory factory, Dependency... dependencies) {
        Component.Builder builder = Component.builder(type).factory(factory);
        for (Dependency dependency : dependencies) {
            builder.add(dependency);
        }
        return builder.build();
    }
}
