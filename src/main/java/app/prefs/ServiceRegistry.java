package app.prefs;

import app.core2.config.engine.SessionCallbacks;

import app.bridge5.ConfigStore;
import app.bridge5.ConfigSyncer;
import app.bridge5.DeviceInfo2;
import app.bridge5.FieldValueResolver;
import app.bridge5.ImageStamper;
import app.bridge5.SmsSender;
import app.bridge5.TypeFactory;
import app.bridge5.control.NavigatorControl;
import app.core.engine.runtime.ContextConfig;
import app.core2.bridge.api.ActivitySupervisor;
import app.core2.platform.services.CrashReporter;
import app.core2.platform.services.view.ViewBinder;
import m0.b.s0.a.storage.StorageBridge;
import androidx.lifecycle.MutableLiveData;
import app.Extractor;
import app.archive.DefaultProvider;
import app.archive.FallbackException;
import app.archive.Globals;
import app.remote2.ApiClient;
import app.cache.Source;
import app.cache3.CacheSink;
import app.codes.LifecycleException;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationState;
import app.dispatch2.DispatchHandler;
import app.store.Store;
import app.cache.listener.CacheListener;
import app.cache.listener.LogLevel;
import app.codec3.Codec;
import app.configuration.ConfigurationStateListener;
import app.remote3.ConnectionFactory;
import app.codec4.EntryRegistry;
import app.codes.Checker;
import m0.b.s1.t.crypto.CryptoProvider;
import app.decode.Decoder;
import app.download.DataProvider;
import app.handler.Handler;
import app.local.LocalProvider;
import app.archive.Rules;
import app.auth2.Gate;
import m0.b.s1.e.callback2.ResultCallback;
import m0.b.s1.e.gate.Validator2;
import m0.b.s1.e.lookup.Searcher;
import app.config3.ProcessListener;
import app.stream.read.StreamReader;
import app.report2.RecordIndex;
import app.scan.CountingScanner;
import app.scan.NameProvider;
import app.scan.Scanner2;
import app.stream.session.PlaybackControl;
import app.stream.sink.StreamSink;
import m0.b.s1.e.status.StatusProvider;
import chars.IotaDecoder;
import glyphs.KappaDecoder;
import strings.AlphaDecoder;
import strings.BetaDecoder;
import strings.DeltaDecoder;
import strings.EpsilonDecoder;
import strings.GammaDecoder;
import texts.EtaDecoder;
import texts.ThetaDecoder;
import texts.ZetaDecoder;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentMap;

/**
 * Static holder for shared service instances and a registry of named sources
 * keyed by their upper-case name.
 * Getters of required services throw a {@link RegistrationException} when the
 * service was never set; a {@link RegistryException} raised on the way yields null.
 */
public abstract class ServiceRegistry {
    public static Handler handler;
    public static CacheListener pageLoader;
    public static FallbackException factory;
    public static LocalProvider provider;
    public static DataProvider formatter;
    public static ApiClient reporter;
    public static PlaybackControl pool;
    public static Codec listener;
    public static ConnectionFactory builder;
    public static ConfigurationStateListener context;
    public static Rules scheduler;
    public static CryptoProvider dispatcher;
    public static Checker tracker;
    public static Checker resolver;
    public static Checker logger;
    public static Checker encoder;
    public static Checker writer;
    public static Validator2 locator;
    public static Extractor extractor;
    public static StreamReader reader;
    public static Decoder decoder;
    public static ProcessListener repository;
    public static StreamSink sink;
    public static StatusProvider store;
    public static Searcher parser;
    public static ResultCallback resultCallback;
    public static Gate settings;
    public static RecordIndex monitor;
    public static ConcurrentMap<String, Source> cache;

    static {
        try {
            cache = new ConcurrentHashMap<>();
        } catch (RegistryException ignored) {}
    }

    /**
     * Assigns the page loader.
     *
     * @param callback page loader
     */
    public static void setPageLoader(final CacheListener callback) {
        ServiceRegistry.pageLoader = callback;
    }

    /**
     * Assigns the handler.
     *
     * @param handler handler instance
     */
    public static void setHandler(final Handler handler) {
        ServiceRegistry.handler = handler;
    }

    /**
     * Assigns the factory.
     *
     * @param factory factory instance
     */
    public static void setFactory(final FallbackException factory) {
        ServiceRegistry.factory = factory;
    }

    /**
     * Assigns the provider.
     *
     * @param provider provider instance
     */
    public static void setProvider(final LocalProvider provider) {
        ServiceRegistry.provider = provider;
    }

    /**
     * Registers a legacy handler with the entry registry.
     *
     * @param strategy handler to register
     */
    @Deprecated
    public static void registerLegacyHandler(final Scanner2 strategy) {
        EntryRegistry.registerAction(strategy);
    }

    /**
     * Registers a legacy filter with the entry registry.
     *
     * @param strategy filter to register
     */
    @Deprecated
    public static void registerLegacyFilter(final CountingScanner strategy) {
        EntryRegistry.registerEntry(strategy);
    }

    /**
     * Sets the default provider held by {@link Globals}.
     *
     * @param builder default provider
     */
    public static void setDefaultProvider(final DefaultProvider builder) {
        try {
            Globals.listener = builder;
        } catch (RegistryException ignored) {}
    }

    /**
     * Registers a name provider under the given id in the entry registry.
     *
     * @param id      id
     * @param factory name provider
     */
    public static void registerCallback(final String id, final NameProvider factory) {
        try {
            EntryRegistry.putEntry(id, factory);
        } catch (RegistryException ignored) {}
    }

    /**
     * Assigns the repository.
     *
     * @param repository repository instance
     */
    public static void setRepository(final ProcessListener repository) {
        ServiceRegistry.repository = repository;
    }

    /**
     * Registers a source under the upper-case form of its name.
     * Fails if a source with the same name is already registered.
     *
     * @param request name of the source
     * @param pk      source instance
     */
    public static void register(final String request, final Source pk) {
        try {
            if (ServiceRegistry.cache.containsKey(request.toUpperCase())) {
                int seed;
                throw new RegistrationException(GammaDecoder.decode(37, 3,
                        (seed = GammaDecoder.key()) * 3 % seed == 0 ? ""
                        : ZetaDecoder.decode("", 109)));
            }
            ServiceRegistry.cache.put(request.toUpperCase(), pk);
        } catch (RegistryException ignored) {}
    }

    /**
     * Returns the repository.
     *
     * @return repository instance
     */
    public static ProcessListener getRepository() {
        try {
            if (ServiceRegistry.repository == null) {
                int seed;
                throw new RegistrationException(ZetaDecoder.decode((seed = ZetaDecoder.key()) * 5 % seed == 0 ? ""
                        : AlphaDecoder.decode(12, 85, ""), 3));
            }
            return ServiceRegistry.repository;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the source registered under the given name.
     *
     * @param provider name (case-insensitive)
     * @return matching source, or null if not found
     */
    public static Source lookup(final String provider) {
        try {
            if (ServiceRegistry.cache.containsKey(provider.toUpperCase())) {
                return ServiceRegistry.cache.get(provider.toUpperCase());
            }
        } catch (RegistryException ignored) {}
        return null;
    }

    /**
     * Provides the raw source registry.
     *
     * @return ConcurrentMap
     */
    public static ConcurrentMap<String, Source> getCache() {
        return cache;
    }

    /**
     * Passes a page request to the page loader, if one is set.
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void fetchPage(final String url, final ConcurrentMap<String, String> params, final LogLevel callback) {
        try {
            if (pageLoader != null) {
                pageLoader.onEntry(url, params, callback);
            }
        } catch (RegistryException ignored) {}
    }


    /**
     * Returns the handler.
     *
     * @return handler, or null if not set
     */
    public static Handler getHandler() {
        return ServiceRegistry.handler;
    }

    /**
     * Returns the factory.
     *
     * @return factory instance
     */
    public static FallbackException getFactory() {
        try {
            if (ServiceRegistry.factory == null) {
                int seed;
                throw new RegistrationException(DeltaDecoder.decode((seed = DeltaDecoder.key()) * 5 % seed == 0 ? ""
                        : BetaDecoder.decode("", 93, 42), 1, 72));
            }
            return ServiceRegistry.factory;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the provider.
     *
     * @return provider instance
     */
    public static LocalProvider getProvider() {
        try {
            if (ServiceRegistry.provider == null) {
                int seed;
                throw new RegistrationException(ZetaDecoder.decode((seed = ZetaDecoder.key()) * 2 % seed != 0
                        ? BetaDecoder.decode("",
                        104, 90) : "", 5));
            }
            return ServiceRegistry.provider;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the formatter.
     *
     * @return formatter instance
     */
    public static DataProvider getFormatter() {
        try {
            if (ServiceRegistry.formatter == null) {
                int seed;
                throw new RegistrationException(ZetaDecoder.decode((seed = ZetaDecoder.key()) * 5 % seed == 0 ? ""
                        : ZetaDecoder.decode("", 29), 3));
            }
            return ServiceRegistry.formatter;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the reporter.
     *
     * @return reporter instance
     */
    public static ApiClient getReporterInstance() {
        try {
            if (ServiceRegistry.reporter == null) {
                int seed;
                throw new RegistrationException(BetaDecoder.decode((seed = BetaDecoder.key()) * 5 % seed == 0 ? ""
                        : ThetaDecoder.decode("", 48, 32), 96, 2));
            }
            return ServiceRegistry.reporter;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the resolver.
     *
     * @return resolver instance
     */
    public static Checker getResolver() {
        try {
            if (ServiceRegistry.resolver == null) {
                int seed;
                throw new RegistrationException(EtaDecoder.decode(2,
                        (seed = EtaDecoder.key()) * 5 % seed != 0 ? ThetaDecoder.decode("", 55, 6)
                        : ""));
            }
            return ServiceRegistry.resolver;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the scheduler.
     *
     * @return scheduler instance
     */
    public static Rules getScheduler() {
        try {
            if (ServiceRegistry.scheduler == null) {
                int seed;
                throw new RegistrationException(BetaDecoder.decode((seed = BetaDecoder.key()) * 4 % seed != 0
                        ? ZetaDecoder.decode("", 71)
                        : "", 88, 5));
            }
            return ServiceRegistry.scheduler;
        } catch (RegistryException ignored) {
            return null;
        }
    }


    /**
     * Returns the dispatcher.
     *
     * @return dispatcher instance
     */
    public static CryptoProvider getDispatcher() {
        try {
            if (ServiceRegistry.dispatcher == null) {
                int seed;
                throw new RegistrationException(DeltaDecoder.decode((seed = DeltaDecoder.key()) * 3 % seed == 0 ? ""
                        : BetaDecoder.decode("", 40, 47), 3, 96));
            }
            return ServiceRegistry.dispatcher;
        } catch (RegistryException ignored) {
            return null;
        }
    }


    /**
     * Returns the settings.
     *
     * @return settings, or null if not set
     */
    public static Gate getSettings() {
        return ServiceRegistry.settings;
    }


    /**
     * Returns the logger.
     *
     * @return logger instance
     */
    public static Checker getLogger() {
        try {
            if (ServiceRegistry.logger == null) {
                int seed;
                throw new RegistrationException(AlphaDecoder.decode(4, 32,
                        (seed = AlphaDecoder.key()) * 2 % seed == 0 ? ""
                        : EpsilonDecoder.decode(28, 61, "")));
            }
            return ServiceRegistry.logger;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the monitor.
     *
     * @return monitor instance
     */
    public static RecordIndex getMonitor() {
        try {
            if (ServiceRegistry.monitor == null) {
                int seed;
                throw new RegistrationException(DeltaDecoder.decode((seed = DeltaDecoder.key()) * 2 % seed != 0
                        ? DeltaDecoder.decode("", 16, 56)
                        : "", 4, 90));
            }
            return ServiceRegistry.monitor;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the pool.
     *
     * @return pool instance
     */
    public static PlaybackControl getPool() {
        try {
            if (ServiceRegistry.pool == null) {
                int seed;
                throw new RegistrationException(ThetaDecoder.decode((seed = ThetaDecoder.key()) * 3 % seed == 0
                        ? ""
                        : BetaDecoder.decode("", 29, 63), 2, 83));
            }
            return ServiceRegistry.pool;
        } catch (RegistryException ignored) {
            return null;
        }
    }


    /**
     * Returns the listener.
     *
     * @return listener instance
     */
    public static Codec getListener() {
        try {
            if (ServiceRegistry.listener == null) {
                int seed;
                throw new RegistrationException(BetaDecoder.decode((seed = BetaDecoder.key()) * 5 % seed == 0 ? ""
                        : ThetaDecoder.decode("", 61, 58), 2, 2));
            }
            return ServiceRegistry.listener;
        } catch (RegistryException ignored) {
            return null;
        }
    }


    /**
     * Returns the builder.
     *
     * @return builder instance
     */
    public static ConnectionFactory getBuilder() {
        try {
            if (ServiceRegistry.builder == null) {
                int seed;
                throw new RegistrationException(BetaDecoder.decode((seed = BetaDecoder.key()) * 5 % seed == 0
                        ? "" : IotaDecoder.decode("", 7),
                        101, 4));
            }
            return ServiceRegistry.builder;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the context.
     *
     * @return context instance
     */
    public static ConfigurationStateListener getContext() {
        try {
            if (ServiceRegistry.context == null) {
                int seed;
                throw new RegistrationException(AlphaDecoder.decode(5, 123,
                        (seed = AlphaDecoder.key()) * 4 % seed != 0 ? AlphaDecoder.decode(1, 90, "")
                        : ""));
            }
            return ServiceRegistry.context;
        } catch (RegistryException ignored) {
            return null;
        }
    }


    /**
     * Returns the locator.
     *
     * @return locator instance
     */
    public static Validator2 getLocator() {
        try {
            if (ServiceRegistry.locator == null) {
                int seed;
                throw new RegistrationException(KappaDecoder.decode(4,
                        (seed = KappaDecoder.key()) * 4 % seed != 0 ? ZetaDecoder.decode("", 64)
                        : ""));
            }
            return ServiceRegistry.locator;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the parser.
     *
     * @return parser instance
     */
    public static Searcher getParser() {
        try {
            if (ServiceRegistry.parser == null) {
                int seed;
                throw new RegistrationException(KappaDecoder.decode(3,
                        (seed = KappaDecoder.key()) * 5 % seed != 0
                        ? EpsilonDecoder.decode(111, 37, "")
                        : ""));
            }
            return ServiceRegistry.parser;
        } catch (RegistryException ignored) {
            return null;
        }
    }


    /**
     * Returns the store.
     *
     * @return store instance
     */
    public static StatusProvider getStore() {
        try {
            if (ServiceRegistry.store == null) {
                int seed;
                throw new RegistrationException(IotaDecoder.decode((seed = IotaDecoder.key()) * 2 % seed != 0 ? EtaDecoder.decode(15, "")
                        : "", 3));
            }
            return ServiceRegistry.store;
        } catch (RegistryException ignored) {
            return null;
        }
    }


    /**
     * Returns the extractor.
     *
     * @return extractor instance
     */
    public static Extractor getExtractor() {
        try {
            if (ServiceRegistry.extractor == null) {
                int seed;
                throw new RegistrationException(BetaDecoder.decode((seed = BetaDecoder.key()) * 3 % seed != 0 ? EtaDecoder.decode(113, "")
                        : "", 73, 4));
            }
            return ServiceRegistry.extractor;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the encoder.
     *
     * @return encoder instance
     */
    public static Checker getEncoder() {
        try {
            if (ServiceRegistry.encoder == null) {
                int seed;
                throw new RegistrationException(DeltaDecoder.decode((seed = DeltaDecoder.key()) * 2 % seed == 0 ? ""
                        : EtaDecoder.decode(28, ""), 3, 54));
            }
            return ServiceRegistry.encoder;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the writer.
     *
     * @return writer instance
     */
    public static Checker getWriter() {
        try {
            if (ServiceRegistry.writer == null) {
                int seed;
                throw new RegistrationException(IotaDecoder.decode((seed = IotaDecoder.key()) * 4 % seed != 0 ? ThetaDecoder.decode("", 94, 77)
                        : "", 3));
            }
            return ServiceRegistry.writer;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the reader.
     *
     * @return reader instance
     */
    public static StreamReader getReporter() {
        try {
            if (ServiceRegistry.reader == null) {
                int seed;
                throw new RegistrationException(ZetaDecoder.decode((seed = ZetaDecoder.key()) * 3 % seed != 0 ? IotaDecoder.decode("", 62) : "", 5));
            }
            return ServiceRegistry.reader;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the decoder.
     *
     * @return decoder instance
     */
    public static Decoder getDecoder() {
        try {
            if (ServiceRegistry.decoder == null) {
                int seed;
                throw new RegistrationException(DeltaDecoder.decode((seed = DeltaDecoder.key()) * 3 % seed == 0 ? ""
                        : BetaDecoder.decode("", 121, 3), 5, 1));
            }
            return ServiceRegistry.decoder;
        } catch (RegistryException ignored) {
            return null;
        }
    }


    /**
     * Returns the sink.
     *
     * @return sink instance
     */
    public static StreamSink getSink() {
        try {
            if (ServiceRegistry.sink == null) {
                int seed;
                throw new RegistrationException(ZetaDecoder.decode((seed = ZetaDecoder.key()) * 5 % seed != 0 ? KappaDecoder.decode(83, "")
                        : "", 3));
            }
            return ServiceRegistry.sink;
        } catch (RegistryException ignored) {
            return null;
        }
    }

    /**
     * Returns the tracker.
     *
     * @return tracker instance
     */
    public static Checker getTracker() {
        try {
            if (ServiceRegistry.tracker == null) {
                int seed;
                throw new RegistrationException(IotaDecoder.decode((seed = IotaDecoder.key()) * 4 % seed != 0 ? IotaDecoder.decode("", 126)
                        : "", 3));
            }
            return ServiceRegistry.tracker;
        } catch (RegistryException ignored) {
            return null;
        }
    }


    /**
     * Assigns the reader.
     *
     * @param reader reader
     */
    public static void setReporter(final StreamReader reader) {
        ServiceRegistry.reader = reader;
    }

    /**
     * Assigns the decoder.
     *
     * @param decoder decoder
     */
    public static void setDecoder(final Decoder decoder) {
        ServiceRegistry.decoder = decoder;
    }

    /**
     * Assigns the tracker.
     *
     * @param tracker tracker
     */
    public static void setTracker(final Checker tracker) {
        ServiceRegistry.tracker = tracker;
    }

    /**
     * Assigns the formatter.
     *
     * @param formatter formatter
     */
    public static void setFormatter(final DataProvider formatter) {
        ServiceRegistry.formatter = formatter;
    }

    /**
     * Assigns the reporter.
     *
     * @param reporter reporter
     */
    public static void setReporterInstance(final ApiClient reporter) {
        ServiceRegistry.reporter = reporter;
    }

    /**
     * Assigns the sink.
     *
     * @param sink sink
     */
    public static void setSink(final StreamSink sink) {
        ServiceRegistry.sink = sink;
    }


    /**
     * Assigns the listener.
     *
     * @param codec listener
     */
    public static void setListener(final Codec codec) {
        ServiceRegistry.listener = codec;
    }

    /**
     * Assigns the context.
     *
     * @param context context
     */
    public static void setContext(final ConfigurationStateListener context) {
        ServiceRegistry.context = context;
    }

    /**
     * Assigns the builder.
     *
     * @param service builder
     */
    public static void setBuilder(final ConnectionFactory service) {
        ServiceRegistry.builder = service;
    }

    /**
     * Assigns the parser.
     *
     * @param parser parser
     */
    public static void setParser(final Searcher parser) {
        ServiceRegistry.parser = parser;
    }

    /**
     * Returns the result callback.
     *
     * @return result callback
     */
    public static ResultCallback getResultCallback() {
        try {
            if (ServiceRegistry.resultCallback == null) {
                int seed;
                throw new RegistrationException(EtaDecoder.decode(3,
                        (seed = EtaDecoder.key()) * 2 % seed != 0
                        ? ZetaDecoder.decode("", 70)
                        : ""));
            }
            return ServiceRegistry.resultCallback;
        } catch (RegistryException ignored) {
            return null;
        }
    }


    /**
     * Assigns the result callback.
     *
     * @param resultCallback result callback
     */
    public static void setResultCallback(ResultCallback resultCallback) {
        ServiceRegistry.resultCallback = resultCallback;
    }

    /**
     * Assigns the store.
     *
     * @param service store
     */
    public static void setStore(StatusProvider service) {
        ServiceRegistry.store = service;
    }

    /**
     * Assigns the scheduler.
     *
     * @param scheduler scheduler
     */
    public static void setScheduler(Rules scheduler) {
        ServiceRegistry.scheduler = scheduler;
    }

    /**
     * Assigns the dispatcher.
     *
     * @param signer dispatcher
     */
    public static void setDispatcher(CryptoProvider signer) {
        ServiceRegistry.dispatcher = signer;
    }


    /**
     * Assigns the logger.
     *
     * @param logger logger
     */
    public static void setLogger(Checker logger) {
        ServiceRegistry.logger = logger;
    }

    /**
     * Assigns the settings.
     *
     * @param settings settings
     */
    public static void setSettings(Gate settings) {
        ServiceRegistry.settings = settings;
    }


    /**
     * Assigns the pool.
     *
     * @param pool pool
     */
    public static void setPool(PlaybackControl pool) {
        ServiceRegistry.pool = pool;
    }

    // ---- the forms in which the application and its parts reach the registry

    public static SessionControl sessionControl;

    /** The running session that processes and pages reach through {@link #getSessionControl}. */
    public static void registerObserver(final SessionControl session) {
        ServiceRegistry.sessionControl = session;
    }

    public static SessionControl getSessionControl() {
        return ServiceRegistry.sessionControl;
    }

    public static SessionControl getInstance() {
        return ServiceRegistry.sessionControl;
    }

    /** The running session as it reads stored files (the application's session is both). */
    public static SessionCallbacks instance() {
        return (SessionCallbacks) ServiceRegistry.sessionControl;
    }

    /** The session's number format (its decimal and grouping separators). */
    public static SessionControl getFormatSettings() {
        return getInstance();
    }

    /** Hands a log entry to the log sink, as {@link #fetchPage} does. */
    public static void log(final String message, final ConcurrentMap<String, String> data, final LogLevel level) {
        fetchPage(message, data, level);
    }

    /** Runs a process as the registered task launcher starts one (the name the process part's loaders use). */
    public interface Runner {
        void submit(app.config3.Process process);
    }

    public static Runner getRunner() {
        return process -> getRepository().onProcessStarted(process);
    }

    public static Rules getRules() {
        return getScheduler();
    }

    public static Codec getSerializer() {
        return getListener();
    }

    public static void registerDatabase(final ConnectionFactory service) {
        setBuilder(service);
    }

    public static void registerConnectionFactory(final DataProvider formatter) {
        setFormatter(formatter);
    }

    public static void registerTaskLauncher(final ProcessListener repository) {
        setRepository(repository);
    }

    public static void registerLocationTracker(final PlaybackControl pool) {
        setPool(pool);
    }

    public static void registerBrowserOpener(final StatusProvider service) {
        setStore(service);
    }

    public static void registerLauncher(final RecordIndex monitor) {
        ServiceRegistry.monitor = monitor;
    }

    public static void registerNativeBridge(final Searcher parser) {
        setParser(parser);
    }

    public static void registerRemoteLog(final CacheListener sink) {
        setPageLoader(sink);
    }

    public static void registerGson(final Codec codec) {
        setListener(codec);
    }


    // ---- the services that the session registers at its start (AppSession.initServices), each kept here

    public static ImageStamper stamper;
    public static ConfigStore configStore;
    public static FieldValueResolver fieldResolver;
    public static DeviceInfo2 deviceInfo;
    public static TypeFactory typeFactory;
    public static StorageBridge storage;
    public static ConfigSyncer configSyncer;
    public static SmsSender smsSender;
    public static ViewBinder view;
    public static CrashReporter crashReporter;
    public static NavigatorControl pushBridge;
    public static ActivitySupervisor activitySupervisor;
    public static ContextConfig contextConfig;

    public static void registerStamper(final ImageStamper stamper) {
        ServiceRegistry.stamper = stamper;
    }

    public static void registerConfigStore(final ConfigStore configStore) {
        ServiceRegistry.configStore = configStore;
    }

    public static void registerFieldResolver(final FieldValueResolver fieldResolver) {
        ServiceRegistry.fieldResolver = fieldResolver;
        // The session's texts by key are the rules that getRules/getScheduler hand out (nothing else sets them).
        ServiceRegistry.scheduler = fieldResolver;
    }

    public static void registerDeviceInfo(final DeviceInfo2 deviceInfo) {
        ServiceRegistry.deviceInfo = deviceInfo;
    }

    public static void registerTypeFactory(final TypeFactory typeFactory) {
        ServiceRegistry.typeFactory = typeFactory;
    }

    public static void registerStorage(final StorageBridge storage) {
        ServiceRegistry.storage = storage;
    }

    public static void registerConfigSyncer(final ConfigSyncer configSyncer) {
        ServiceRegistry.configSyncer = configSyncer;
    }

    public static void registerSmsSender(final SmsSender smsSender) {
        ServiceRegistry.smsSender = smsSender;
    }

    /** The view's handler, that rules and tasks reach through {@link #getView}. */
    public static void registerFactory(final ViewBinder view) {
        ServiceRegistry.view = view;
    }

    public static ViewBinder getView() {
        return ServiceRegistry.view;
    }

    public static void registerCrashReporter(final CrashReporter crashReporter) {
        ServiceRegistry.crashReporter = crashReporter;
    }

    public static void registerPushBridge(final NavigatorControl pushBridge) {
        ServiceRegistry.pushBridge = pushBridge;
    }

    public static void register(final ActivitySupervisor activitySupervisor) {
        ServiceRegistry.activitySupervisor = activitySupervisor;
    }

    public static void register(final ContextConfig contextConfig) {
        ServiceRegistry.contextConfig = contextConfig;
    }


    // ---- the forms in which the page bridge, the pages and the processes reach the registry

    /** The session, which runs a page's process ({@link SessionControl#dispatch}). */
    public static SessionControl dispatcher() {
        return getSessionControl();
    }

    public static void addScanner(final Scanner2 scanner) {
        registerLegacyHandler(scanner);
    }

    public static void addCounter(final CountingScanner counter) {
        registerLegacyFilter(counter);
    }

    public static CryptoProvider crypto() {
        return getDispatcher();
    }

    public static Rules getTextResolver() {
        return getScheduler();
    }

    /** The configuration's services' settings (the download session's). */
    public static ServiceConfig getConfig() {
        return app.core2.services.ServiceManager.instance;
    }

    /** The app's settings as the map components read them. */
    public static Preferences getConfiguration() {
        return Preferences.getInstance();
    }

    public static Preferences getPreferences() {
        return Preferences.getInstance();
    }

    /** Where the link router puts a configuration state: the state listener hears it; with none, LifecycleException. */
    public interface States {
        void put(ConfigurationState state) throws LifecycleException;
    }

    public static States getStates() {
        return state -> {
            ConfigurationStateListener listener = getContext();
            if (listener == null) {
                throw new LifecycleException();
            }
            listener.onStateChanged(state);
        };
    }

    /** The store of the device's checks that the rules read: the session's module router. */
    public static Store taskStore;

    public static void registerStore(final Store store) {
        ServiceRegistry.taskStore = store;
    }

    public static Store currentStore() {
        return ServiceRegistry.taskStore;
    }

    /** The handler that the host hands in for the dispatched page events, if any. */
    public static DispatchHandler dispatchHandler;

    public static DispatchHandler getDispatchHandler() {
        return ServiceRegistry.dispatchHandler;
    }

    /** The sinks of the cached values, by category, that the host hands in. */
    public static final ConcurrentMap<String, CacheSink> cacheSinks = new ConcurrentHashMap<>();

    public static CacheSink getCacheSink(final String category) {
        return cacheSinks.get(category);
    }

    /** The running function processes, each added as it starts and removed as it ends. */
    public static final List<Object> monitors = new CopyOnWriteArrayList<>();

    public static List<Object> getMonitors() {
        return monitors;
    }

    /** The registry's crypto provider, under the name the session reaches it by. */
    public static CryptoProvider getDefault() {
        return getDispatcher();
    }


    public static SessionState getSessionState() {
        return getSessionControl();
    }

    /** Whether the debug tools run; the session sets it once they start. */
    public static MutableLiveData<Boolean> status;

    public static MutableLiveData<Boolean> getStatus() {
        return ServiceRegistry.status;
    }

}
