package app.bridge4;

import com.google.gson.Gson;
import com.dorlevan.lambda.Context;

import app.core2.AppSession;
import app.events.EventDispatcher;
import app.configuration.ConfigurationPage;
import app.config.api.ConfigurationReader;
import decoding.StringDecoderB;
import lookup.StringTableGA;
import app.strings.StringHelper;

import app.codec.LogLevel;
import app.bridge.BridgeHandler;
import app.bridge.request.RequestFactory;
import app.bridge.registry.BridgeProvider;
import app.bridge.registry.BridgeRegistry;
import app.script.ScriptEngine;
import app.bridge.ScriptExecutor;
import app.model2.Range;

public class ClientFactory {
    public RequestFactory createClient(ConfigurationPage stateRepository, ConfigurationReader registers) {
        ScriptExecutor.Builder builder = ScriptExecutor.newBuilder();
        builder.setTracker(new Range(800000, 819999));
        builder.setSession(new BridgeProvider() {
            @Override
            public BridgeRegistry getRegistry() {
                try {
                    return new ScriptEngine();
                } catch (AppBridgeErrorK appBridgeErrorK) {
                    return null;
                }
            }
        });
        builder.setExtras(new BridgeHandler() {
            @Override
            public String serialize(Context context) {
                try {
                    return new Gson().toJson(context);
                } catch (AppBridgeErrorK appBridgeErrorK) {
                    return null;
                }
            }

            @Override
            public Context deserialize(String context) {
                try {
                    return new Gson().fromJson(context, Context.class);
                } catch (AppBridgeErrorK appBridgeErrorK) {
                    return null;
                }
            }
        });
        builder.setContextProvider(new ConstantProvider());
        builder.setCallApiProvider(new ContextLoader(stateRepository, new ContextBuilder(registers)));
        builder.setCacheProvider(new NoOpCallbacks());
        builder.setTrackingProvider(new EventTracker(stateRepository));
        builder.setServiceProvider(new ConfigLoader(stateRepository, new ContextBuilder(registers)));
        builder.setErrorProvider(new ErrorReporter(stateRepository));

        try {
            AppSession session = AppSession.getInstance();
            int seed = StringHelper.randomOneToSeventyFive();
            if (session.checkFlagOrDefault(StringHelper.transform((seed * 3) % seed != 0 ? StringTableGA.decode(61, "") : "", 5), false)) {
                builder.setConsoleConfig(new DebugSnapshotWriter());
                builder.setDebug(true);
            }
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            int seed = StringHelper.randomOneToSeventyFive();
            StringHelper.transform((seed * 2) % seed != 0 ? StringDecoderB.decode("", 13, 104) : "", 2);
            int seed2 = StringHelper.randomOneToSeventyFive();
            StringHelper.transform((seed2 * 5) % seed2 != 0 ? StringDecoderB.decode("", 65, 39) : "", 4);
        }

        return builder.build();
    }
}
