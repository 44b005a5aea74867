/*
 * Holds one reference per application service in public fields and offers two ways to reach them.
 * A Builder fills a fresh container, and static getters read whichever container was last passed
 * to setInstance. Each static setter writes one field of a given container and returns the value
 * just stored. The Builder's with methods call those setters on their own container and return the
 * builder for chaining. The static getters work only after setInstance has been given a container,
 * since each one reads through the shared instance field, and several alias names lead to the same
 * getter.
 */
package app.core3;

import app.api.CacheMarker;
import app.api.ClientApi;
import app.api.ConfigMarker;
import app.api.EventReporter;
import app.api.FeatureMarker;
import app.api.ImageSizer;
import app.api.LoggerMarker;
import app.api.MapDispatcher;
import app.api.StorageApi;
import app.api.ViewBinder;
import app.api.clicks.ViewProvider;
import app.api.events.ListenerRegistry;
import app.api.ssl.SslMarker;
import app.codec.EventBroker;
import app.views.ids.IdLookup;
import app.views.ids.IdMarker;
import app.views.tags.ViewTag;

/**
 * Fields are public and mutable, so any caller can replace a service after the container is
 * published. The static getters read each field as it stands at the moment of the call.
 */
public class ServiceContainer {
    /**
     * Each field starts as null and stays null unless its setter, its Builder method or a direct
     * assignment fills it. The getters return that null unchanged.
     */
    public CacheMarker cacheMarker;
    public ClientApi clientApi;
    public ConfigMarker configMarker;
    public EventBroker eventBroker;
    public EventReporter eventReporter;
    public FeatureMarker featureMarker;
    public IdLookup idLookup;
    public IdMarker idMarker;
    public ImageSizer imageSizer;
    // Shared container read by the static getters.
    public static ServiceContainer instance;
    public ListenerRegistry listenerRegistry;
    public LoggerMarker loggerMarker;
    public MapDispatcher mapDispatcher;
    public SslMarker sslMarker;
    public StorageApi storage;
    public ViewBinder viewBinder;
    public ViewProvider viewProvider;
    public ViewTag altViewTag;
    public ViewTag viewTag;

    /**
     * Creates a container with every service null. The Builder uses this constructor and fills
     * fields afterwards.
     */
    public ServiceContainer() {
    }

    /**
     * Stores cache in ctx and returns the field as just written, the same reference as the
     * argument, so a null argument yields null. ctx must be non-null. A null ctx raises
     * NullPointerException, which is not a ContainerException, so the catch does not intercept it
     * and it reaches the caller.
     */
    public static CacheMarker setCacheMarker(ServiceContainer ctx,CacheMarker cache) {
        try {
            ctx . cacheMarker = cache;
            return ctx . cacheMarker;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Same shape as setCacheMarker. Because the return echoes the argument, a caller cannot tell a
     * stored null from the null returned by the catch path.
     */
    public static ClientApi setClientApi(ServiceContainer ctx,ClientApi clientApi) {
        try {
            ctx . clientApi = clientApi;
            return ctx . clientApi;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static ConfigMarker setConfigMarker(ServiceContainer ctx,ConfigMarker config) {
        try {
            ctx . configMarker = config;
            return ctx . configMarker;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Stores the broker that getEventBroker later reads through the shared instance, once this
     * container is the one published.
     */
    public static EventBroker setEventBroker(ServiceContainer ctx,EventBroker eventBroker) {
        try {
            ctx . eventBroker = eventBroker;
            return ctx . eventBroker;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static EventReporter setEventReporter(ServiceContainer ctx,EventReporter eventReporter) {
        try {
            ctx . eventReporter = eventReporter;
            return ctx . eventReporter;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static FeatureMarker setFeatureMarker(ServiceContainer ctx,FeatureMarker features) {
        try {
            ctx . featureMarker = features;
            return ctx . featureMarker;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static IdLookup setIdLookup(ServiceContainer ctx,IdLookup lookup) {
        try {
            ctx . idLookup = lookup;
            return ctx . idLookup;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static IdMarker setIdMarker(ServiceContainer ctx,IdMarker markup) {
        try {
            ctx . idMarker = markup;
            return ctx . idMarker;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static ImageSizer setImageSizer(ServiceContainer ctx,ImageSizer sizes) {
        try {
            ctx . imageSizer = sizes;
            return ctx . imageSizer;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Replaces the shared container read by every static getter. Passing null makes later getter
     * calls throw NullPointerException. Only the reference is stored, so later changes to the
     * container's fields show through the getters.
     */
    public static void setInstance(ServiceContainer container) {
        instance = container;
    }

    public static ListenerRegistry setListenerRegistry(ServiceContainer ctx,ListenerRegistry listeners) {
        try {
            ctx . listenerRegistry = listeners;
            return ctx . listenerRegistry;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static LoggerMarker setLoggerMarker(ServiceContainer ctx,LoggerMarker logger) {
        try {
            ctx . loggerMarker = logger;
            return ctx . loggerMarker;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static MapDispatcher setMapDispatcher(ServiceContainer ctx,MapDispatcher mapDispatcher) {
        try {
            ctx . mapDispatcher = mapDispatcher;
            return ctx . mapDispatcher;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * The value stored here is what getSslMarker returns once this container is published.
     */
    public static SslMarker setSslMarker(ServiceContainer ctx,SslMarker sslMarker) {
        try {
            ctx . sslMarker = sslMarker;
            return ctx . sslMarker;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static StorageApi setStorage(ServiceContainer ctx,StorageApi storage) {
        try {
            ctx . storage = storage;
            return ctx . storage;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static ViewBinder setViewBinder(ServiceContainer ctx,ViewBinder binder) {
        try {
            ctx . viewBinder = binder;
            return ctx . viewBinder;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static ViewProvider setViewProvider(ServiceContainer ctx,ViewProvider viewProvider) {
        try {
            ctx . viewProvider = viewProvider;
            return ctx . viewProvider;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static ViewTag setAltViewTag(ServiceContainer ctx,ViewTag altViewTagSupplier) {
        try {
            ctx . altViewTag = altViewTagSupplier;
            return ctx . altViewTag;
        } catch (ContainerException e) {
            return null;
        }
    }

    public static ViewTag setViewTag(ServiceContainer ctx,ViewTag viewTagSupplier) {
        try {
            ctx . viewTag = viewTagSupplier;
            return ctx . viewTag;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Static getters read through instance, so setInstance must run first. Only ten services have
     * such getters. The cache, config, feature, id, logger and both view-tag services are
     * reachable only through the fields of a container.
     */
    // The names under which callers reach the storage service and the image sizes.
    public static StorageApi storage() {
        // Example: after setInstance(new Builder().withStorage(s).build()), storage(),
        // storageApi(), getStorageApi() and getInstance() each return s, since all four delegate
        // to getStorage.
        return getStorage();
    }

    public static StorageApi storageApi() {
        return getStorage();
    }

    public static StorageApi getStorageApi() {
        return getStorage();
    }

    /**
     * Delegates to getImageSizer, so it returns null when the published container was built
     * without withImageSizer.
     */
    public static ImageSizer imageLimits() {
        return getImageSizer();
    }

    // The names under which callers reach the client registration point and the storage service.
    public static ClientApi instance() {
        // Returns the clientApi field of the shared container, not the container itself. The
        // container is reached through the instance field.
        return getClientApi();
    }

    /**
     * Returns the storage service rather than a ServiceContainer, the same result as getStorage.
     */
    public static StorageApi getInstance() {
        return getStorage();
    }

    // The names under which callers reach the view binder, the map dispatcher and both view tags
    // (the style source is the primary tag, the style configuration the fallback one).
    public static ViewBinder viewRegistry() {
        // Delegates to getViewBinder, so it needs setInstance to have run first.
        return getViewBinder();
    }

    /**
     * Delegates to getMapDispatcher. It returns null if the published container never received a
     * dispatcher.
     */
    public static MapDispatcher callbacks() {
        return getMapDispatcher();
    }

    /**
     * Reads viewTag, the field filled by withViewTag or setViewTag. This getter and getStyleConfig
     * give static access to both view-tag fields.
     */
    public static ViewTag getStyleSource() {
        try {
            return ServiceContainer.instance.viewTag;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Reads altViewTag, the field filled by withAltViewTag or setAltViewTag.
     */
    public static ViewTag getStyleConfig() {
        try {
            return ServiceContainer.instance.altViewTag;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Returns the same object as getStyleSource, as getApplication below does for getStyleConfig.
     */
    public static ViewTag getSession() {
        return getStyleSource();
    }

    public static ViewTag getApplication() {
        return getStyleConfig();
    }

    // The name under which the push service reaches the app's logger.
    public static app.events.EventDispatcher logger() {
        // Returns the static instance field of EventDispatcher rather than any field of this
        // container. Its result therefore does not depend on setInstance or on loggerMarker.
        return app.events.EventDispatcher.instance;
    }

    /**
     * Each getter from here on reads one field of instance. If setInstance has not run, instance
     * is null and the read throws NullPointerException. That is not a ContainerException, so it
     * reaches the caller instead of turning into a null return.
     */
    public static ClientApi getClientApi() {
        try {
            return ServiceContainer.instance.clientApi;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Returns the reporter stored by withEventReporter or setEventReporter in the published
     * container.
     */
    public static EventReporter getEventReporter() {
        try {
            return ServiceContainer.instance.eventReporter;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Target of imageLimits. A null result means the published container holds no sizer.
     */
    public static ImageSizer getImageSizer() {
        try {
            return ServiceContainer.instance.imageSizer;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Returns the registry stored by withListenerRegistry. There is no alias for this getter.
     */
    public static ListenerRegistry getListenerRegistry() {
        try {
            return ServiceContainer.instance.listenerRegistry;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * The four storage aliases above all delegate here, so any change to this method changes all
     * of them.
     */
    public static StorageApi getStorage() {
        try {
            return ServiceContainer.instance.storage;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Returns the broker set through withEventBroker or setEventBroker.
     */
    public static EventBroker getEventBroker() {
        try {
            return ServiceContainer.instance.eventBroker;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Target of callbacks, reading the mapDispatcher field.
     */
    public static MapDispatcher getMapDispatcher() {
        try {
            return ServiceContainer.instance.mapDispatcher;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Returns the field written by setSslMarker or withSslMarker, or null if neither ran on the
     * published container.
     */
    public static SslMarker getSslMarker() {
        try {
            return ServiceContainer.instance.sslMarker;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Target of viewRegistry.
     */
    public static ViewBinder getViewBinder() {
        try {
            return ServiceContainer.instance.viewBinder;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Returns the viewProvider field. Like the others, it yields null when that service was never
     * supplied.
     */
    public static ViewProvider getViewProvider() {
        try {
            return ServiceContainer.instance.viewProvider;
        } catch (ContainerException e) {
            return null;
        }
    }

    /**
     * Wraps one container, created when the builder is constructed. Each with method writes
     * through the matching static setter and returns this, so calls can be chained in any order. A
     * later call for the same service overwrites an earlier one.
     */
    public static class Builder {
        /**
         * The reference is final but the container's contents are not. build returns this same
         * object every time, so a with call made after build changes the container already handed
         * out, and two build calls return the same container.
         */
        public final ServiceContainer container = new ServiceContainer();

        /**
         * Does not call setInstance. The caller must publish the result before the static getters
         * can see it. Services never passed in remain null.
         */
        public ServiceContainer build() {
            return container;
        }

        /**
         * Calls setCacheMarker and discards its return value. It returns null instead of this only
         * if a ContainerException escapes, and a chained call on that null would throw
         * NullPointerException.
         */
        public Builder withCacheMarker(CacheMarker cache) {
            try {
                ServiceContainer.setCacheMarker(container, cache);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        /**
         * Fills the field that instance() and getClientApi return after publication.
         */
        public Builder withClientApi(ClientApi client) {
            try {
                ServiceContainer.setClientApi(container, client);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withConfigMarker(ConfigMarker config) {
            try {
                ServiceContainer.setConfigMarker(container, config);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withEventBroker(EventBroker broker) {
            try {
                ServiceContainer.setEventBroker(container, broker);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withEventReporter(EventReporter reporter) {
            try {
                ServiceContainer.setEventReporter(container, reporter);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withFeatureMarker(FeatureMarker features) {
            try {
                ServiceContainer.setFeatureMarker(container, features);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withIdLookup(IdLookup lookup) {
            try {
                ServiceContainer.setIdLookup(container, lookup);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withIdMarker(IdMarker markup) {
            try {
                ServiceContainer.setIdMarker(container, markup);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        /**
         * Fills the field read by getImageSizer and imageLimits.
         */
        public Builder withImageSizer(ImageSizer sizes) {
            try {
                ServiceContainer.setImageSizer(container, sizes);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withListenerRegistry(ListenerRegistry listeners) {
            try {
                ServiceContainer.setListenerRegistry(container, listeners);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withLoggerMarker(LoggerMarker logger) {
            try {
                ServiceContainer.setLoggerMarker(container, logger);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withMapDispatcher(MapDispatcher mapDispatcher) {
            try {
                ServiceContainer.setMapDispatcher(container, mapDispatcher);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withSslMarker(SslMarker sslMarker) {
            try {
                ServiceContainer.setSslMarker(container, sslMarker);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        /**
         * Fills the field read by getStorage and its four aliases.
         */
        public Builder withStorage(StorageApi storage) {
            try {
                ServiceContainer.setStorage(container, storage);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withViewBinder(ViewBinder binder) {
            try {
                ServiceContainer.setViewBinder(container, binder);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        public Builder withViewProvider(ViewProvider viewProvider) {
            try {
                ServiceContainer.setViewProvider(container, viewProvider);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        /**
         * Sets the primary view tag, returned by getStyleSource and getSession.
         */
        public Builder withViewTag(ViewTag viewTagSupplier) {
            try {
                ServiceContainer.setViewTag(container, viewTagSupplier);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }

        /**
         * Sets the fallback view tag, returned by getStyleConfig and getApplication.
         */
        public Builder withAltViewTag(ViewTag viewTagSupplier) {
            try {
                ServiceContainer.setAltViewTag(container, viewTagSupplier);
                return this;
            } catch (ContainerException e) {
                return null;
            }
        }
    }

}
