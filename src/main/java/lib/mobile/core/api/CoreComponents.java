/*
 * Bundles the eighteen objects the SDK runs on and publishes them. A caller fills a Builder
 * through its setters, then calls build, which copies each builder field into the matching final
 * field. The caller then passes the result to initialize, which keeps it in current and installs a
 * new ServiceContainer built from fifteen of the components. cache, eventDispatcher and
 * eventSource are held on the instance but not placed in the container.
 */
package lib.mobile.core.api;

import app.bridge8.BitmapSizer;
import app.core3.ServiceContainer;
import app.bridge8.DefaultCallback;
import app.bridge8.Dispatcher;
import app.bridge8.EventBridge;
import app.bridge8.PageCache;
import app.bridge8.ResourceBridge;
import app.bridge8.ServiceBridge;
import app.bridge8.ServiceFactory;
import app.bridge8.ServiceHolder;
import app.bridge8.SharedRegistry;
import app.core.cache.DataCache;
import app.core.ui.events.hub.EventSource;
import app.errors4.EventHub;
import app.events.EventDispatcher;
import m0.b.y0.z2.parsing.IntegerParser;
import m0.b.y0.z2.parsing.ParserProvider;
import m0.b.y0.z2.singletons.FallbackProvider;
import m0.b.y0.z2.singletons.InstanceProvider;

// The core components that the SDK runs on: the session hands them in once, when it starts the SDK.
public final class CoreComponents {
    /**
     * Holds the instance last passed to initialize. It is null until the first call, and each
     * later call replaces it.
     */
    private static CoreComponents current;

    /**
     * These public final fields are set once in the constructor from the builder and can be read
     * by any code that holds the instance.
     */
    public final EventBridge eventBridge;
    public final ResourceBridge resourceBridge;
    public final BitmapSizer bitmapSizer;
    public final Dispatcher dispatcher;
    public final DataCache cache;
    public final EventDispatcher eventDispatcher;
    public final ServiceBridge serviceBridge;
    public final PageCache pageCache;
    public final SharedRegistry sharedRegistry;
    public final FallbackProvider fallbackProvider;
    public final InstanceProvider instanceProvider;
    public final IntegerParser integerParser;
    public final ParserProvider parserProvider;
    public final DefaultCallback defaultCallback;
    public final ServiceFactory serviceFactory;
    public final ServiceHolder serviceHolder;
    public final EventHub eventHub;
    public final EventSource eventSource;

    /**
     * Copies references only. A setter called on the builder after build does not reach this
     * instance, while a component object is shared by every instance built from it. A setter that
     * was never called leaves its field null, because nothing here checks.
     */
    private CoreComponents(Builder builder) {
        this.eventBridge = builder.eventBridge;
        this.resourceBridge = builder.resourceBridge;
        this.bitmapSizer = builder.bitmapSizer;
        this.dispatcher = builder.dispatcher;
        this.cache = builder.cache;
        this.eventDispatcher = builder.eventDispatcher;
        this.serviceBridge = builder.serviceBridge;
        this.pageCache = builder.pageCache;
        this.sharedRegistry = builder.sharedRegistry;
        this.fallbackProvider = builder.fallbackProvider;
        this.instanceProvider = builder.instanceProvider;
        this.integerParser = builder.integerParser;
        this.parserProvider = builder.parserProvider;
        this.defaultCallback = builder.defaultCallback;
        this.serviceFactory = builder.serviceFactory;
        this.serviceHolder = builder.serviceHolder;
        this.eventHub = builder.eventHub;
        this.eventSource = builder.eventSource;
    }

    /**
     * The new container is built and installed inside this call, so ServiceContainer serves these
     * components only once it returns. Calling it again builds a fresh container and replaces both
     * that container and current.
     */
    public static void initialize(CoreComponents components) {
        // current is assigned before the container is built. With a null argument, current becomes
        // null and the first field read below then throws.
        current = components;
        // The services' container: each component stands there under the service type that it implements.
        ServiceContainer.setInstance(new ServiceContainer.Builder()
                .withStorage(components.resourceBridge)
                .withViewBinder(components.eventBridge)
                .withImageSizer(components.bitmapSizer)
                .withClientApi(components.dispatcher)
                .withFeatureMarker(components.serviceBridge)
                .withEventReporter(components.pageCache)
                .withCacheMarker(components.sharedRegistry)
                .withViewTag(components.instanceProvider)
                .withAltViewTag(components.fallbackProvider)
                .withIdLookup(components.integerParser)
                .withIdMarker(components.parserProvider)
                .withConfigMarker(components.defaultCallback)
                .withLoggerMarker(components.serviceFactory)
                .withSslMarker(components.serviceHolder)
                .withViewProvider(components.eventHub)
                .build());
    }

    /**
     * Mutable collector for the eighteen components. Each setter stores its argument and returns
     * the same builder so that calls chain, and a later call to the same setter overwrites the
     * earlier value.
     */
    public static final class Builder {
        private EventBridge eventBridge;
        private ResourceBridge resourceBridge;
        private BitmapSizer bitmapSizer;
        private Dispatcher dispatcher;
        private DataCache cache;
        private EventDispatcher eventDispatcher;
        private ServiceBridge serviceBridge;
        private PageCache pageCache;
        private SharedRegistry sharedRegistry;
        private FallbackProvider fallbackProvider;
        private InstanceProvider instanceProvider;
        private IntegerParser integerParser;
        private ParserProvider parserProvider;
        private DefaultCallback defaultCallback;
        private ServiceFactory serviceFactory;
        private ServiceHolder serviceHolder;
        private EventHub eventHub;
        private EventSource eventSource;

        /**
         * None of the setters checks for null, so passing null clears a value that was set
         * earlier.
         */
        public Builder setEventBridge(EventBridge eventBridge) {
            this.eventBridge = eventBridge;
            return this;
        }

        public Builder setResourceBridge(ResourceBridge resourceBridge) {
            this.resourceBridge = resourceBridge;
            return this;
        }

        public Builder setBitmapSizer(BitmapSizer bitmapSizer) {
            this.bitmapSizer = bitmapSizer;
            return this;
        }

        public Builder setDispatcher(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public Builder setCache(DataCache cache) {
            this.cache = cache;
            return this;
        }

        public Builder setEventDispatcher(EventDispatcher eventDispatcher) {
            this.eventDispatcher = eventDispatcher;
            return this;
        }

        public Builder setServiceBridge(ServiceBridge serviceBridge) {
            this.serviceBridge = serviceBridge;
            return this;
        }

        public Builder setPageCache(PageCache pageCache) {
            this.pageCache = pageCache;
            return this;
        }

        public Builder setSharedRegistry(SharedRegistry sharedRegistry) {
            this.sharedRegistry = sharedRegistry;
            return this;
        }

        public Builder setFallbackProvider(FallbackProvider fallbackProvider) {
            this.fallbackProvider = fallbackProvider;
            return this;
        }

        public Builder setInstanceProvider(InstanceProvider instanceProvider) {
            this.instanceProvider = instanceProvider;
            return this;
        }

        public Builder setIntegerParser(IntegerParser integerParser) {
            this.integerParser = integerParser;
            return this;
        }

        public Builder setParserProvider(ParserProvider parserProvider) {
            this.parserProvider = parserProvider;
            return this;
        }

        public Builder setDefaultCallback(DefaultCallback defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public Builder setServiceFactory(ServiceFactory serviceFactory) {
            this.serviceFactory = serviceFactory;
            return this;
        }

        public Builder setServiceHolder(ServiceHolder serviceHolder) {
            this.serviceHolder = serviceHolder;
            return this;
        }

        public Builder setEventHub(EventHub eventHub) {
            this.eventHub = eventHub;
            return this;
        }

        public Builder setEventSource(EventSource eventSource) {
            this.eventSource = eventSource;
            return this;
        }

        /**
         * Creates a new CoreComponents on each call from the builder's current fields, so the
         * builder can be reused. Nothing is registered here; initialize must still be called with
         * the result.
         */
        public CoreComponents build() {
            return new CoreComponents(this);
        }
    }
}
