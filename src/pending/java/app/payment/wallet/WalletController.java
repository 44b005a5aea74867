package app.payment.wallet;

import android.app.Activity;

import hce.bridge.ReflectiveHceBridge;

import decoding.StringDecoderE;

import app.core3.ServiceContainer;
import app.pipeline.TokenProvider;

import tables.StringTableGA;

import text.StringDecoder;
import text.StringTableJ;
import text.StringTableM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Central controller for wallet operations and command routing.
 *
 */
public class WalletController implements TokenProvider {

    public LaunchHandler launchHandler;
    public HceSetupHandler hceHandler;
    public Activity activity;
    public List<String> pendingItems = new ArrayList<>();
    public HceRouter walletHandler;
    public HashMap<String, FeatureSet> handlers = new HashMap<>();
    public boolean initialized = false;


    public WalletController(Activity a) {
        activity = a;
        registerHandlers();
    }

    /**
     * Checks whether a given value is valid and applies
     * the corresponding configuration.
     *
     * @param value
     *      The value to validate.
     * @return
     *      {@code true} if the value was valid.
     */
    @Override
    public boolean isValid(String value) {
        try {
            int seed;

            if (value.equals(StringTableM.decode(24, 3, (seed = StringTableM.seed()) * 4 % seed != 0 ? StringDecoderE.decode(58, "") : ""))) {
                HceRouter.setBridge(new ReflectiveHceBridge());
                return true;
            }

            if (value.equals(StringTableM.decode(74, 5, (seed = StringTableM.seed()) * 2 % seed != 0 ? StringTableGA.decode(13, "") : ""))) {
                HceRouter.setBridge(null);
                return true;
            }

            if (value.equals(StringTableM.decode(44, 4, (seed = StringTableM.seed()) * 2 % seed != 0 ? StringTableM.decode(2, 61, "") : ""))) {
                walletHandler.refresh();
                return true;
            }

            return false;

        } catch (TypedValueConversionException ex) {
            return false;
        }
    }

    /**
     * Registers a feature set handler by name.
     *
     * @param name
     *      The name of the handler.
     * @param handler
     *      The feature set handler to register.
     */
    public void register(String name, FeatureSet handler) {
        try {
            handlers.put(name, handler);
        } catch (TypedValueConversionException ex) {}
    }

    /**
     * Returns the current token.
     *
     * @return
     *      The token string.
     */
    @Override
    public String getToken() {
        return "";
    }

    /**
     * Returns the current secret.
     *
     * @return
     *      The secret string.
     */
    @Override
    public String getSecret() {
        int seed;
        return StringTableJ.decode((seed = StringTableJ.seed()) * 2 % seed != 0 ? StringDecoder.decode("", 62, 54) : "", 5, 80);
    }

    /**
     * Returns the current activity.
     *
     * @return
     *      The current Android {@link Activity}.
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns the list of pending item identifiers.
     *
     * @return
     *      The pending item IDs.
     */
    public List<String> getPendingItems() {
        return pendingItems;
    }

    /**
     * Returns all registered handlers.
     *
     * @return
     *      A collection of all handlers.
     */
    public Collection<FeatureSet> getHandlers() {
        try {
            return handlers.values();
        } catch (TypedValueConversionException ex) {
            return null;
        }
    }

    /**
     * Returns the handler with the given name.
     *
     * @param name
     *      The name of the handler.
     * @return
     *      The handler, or {@code null} if not found.
     */
    public FeatureSet getHandler(String name) {
        try {
            if (handlers == null) {
                return null;
            }
            if (handlers.containsKey(name)) {
                return handlers.get(name);
            }
            return null;
        } catch (TypedValueConversionException ex) {
            return null;
        }
    }

    /**
     * Registers all service handlers with the service container.
     */
    public void registerHandlers() {
        try {
            ServiceContainer.instance().register(new ActivityHandler(this));
            ServiceContainer.instance().register(new EventFactory(this));
            ServiceContainer.instance().register(new WalletRequestHandler(this));
            ServiceContainer.instance().register(new CardHandler(this));
            ServiceContainer.instance().register(new TokenHandler(this));
            ServiceContainer.instance().register(new AppHandler(this));
            ServiceContainer.instance().register(new ResultHandler(this));
            walletHandler = new HceRouter(this);
            ServiceContainer.instance().register(walletHandler);
            ServiceContainer.instance().register(new PaymentHandler(this));
            ServiceContainer.instance().register(new DeviceHandler(this));
            ServiceContainer.instance().register(new Session(this));
            ServiceContainer.instance().register(new LocaleHandler(this));
            ServiceContainer.instance().register(new CardListHandler(this));
            ServiceContainer.instance().register(new AppApplication(this));
            ServiceContainer.instance().register(new PinHandler(this));
            ServiceContainer.instance().register(new FormRegistry(this));
            ServiceContainer.instance().register(new JsonKeys(this));
            ServiceContainer.instance().register(new WalletEventHandler(this));
            ServiceContainer.instance().register(new LifecycleHandler(this));
            ServiceContainer.instance().register(new DataException(this));
            ServiceContainer.instance().register(new LayoutException(this));
            ServiceContainer.instance().register(new SafeCallException(this));
            ServiceContainer.instance().register(new ReaderHandler(this));
            ServiceContainer.instance().register(new EventSink(this));
            ServiceContainer.instance().register(new app.payment.wallet.feature.charlie.CharlieAlphaHandler(this));
            ServiceContainer.instance().register(new app.payment.wallet.feature.charlie.CharlieCharlieHandler(this));
            ServiceContainer.instance().register(new app.payment.wallet.feature.charlie.CharlieEchoHandler(this));
            ServiceContainer.instance().register(new app.payment.wallet.feature.charlie.CharlieGolfHandler(this));
            ServiceContainer.instance().register(new app.payment.wallet.feature.alpha.AlphaAlphaHandler(this));
            ServiceContainer.instance().register(new app.payment.wallet.feature.alpha.AlphaCharlieHandler(this));
            ServiceContainer.instance().register(new app.payment.wallet.feature.bravo.BravoAlphaHandler(this));
            ServiceContainer.instance().register(new app.payment.wallet.feature.bravo.BravoCharlieHandler(this));
            ServiceContainer.instance().register(new app.payment.wallet.feature.bravo.BravoEchoHandler(this));
            ServiceContainer.instance().register(new app.payment.wallet.feature.delta.DeltaAlphaHandler(this));
            ServiceContainer.instance().register(new ProcessDecodeException(this));
            ServiceContainer.instance().register(new ContextHandler(this, activity.getApplicationContext()));
            ServiceContainer.instance().register(new SettingsHandler(this));
            ServiceContainer.instance().register(new BroadcastHandler(this));
            launchHandler = new LaunchHandler(this);
            ServiceContainer.instance().register(launchHandler);
            hceHandler = new HceSetupHandler(this);
            ServiceContainer.instance().register(hceHandler);
        } catch (TypedValueConversionException ex) {}
    }

    /**
     * Returns whether the controller has been initialized.
     *
     * @return
     *      {@code true} if initialized.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Routes activity results to the launch and HCE setup handlers.
     *
     * @param requestCode
     *      The request code.
     * @param resultCode
     *      The result code.
     * @param data
     *      The result data.
     */
    public void onActivityResult(int requestCode, int resultCode, Object data) {
        try {
            if (requestCode == 55011) {
                launchHandler.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 55012) {
                hceHandler.onActivityResult(requestCode, resultCode, data);
            }
        } catch (TypedValueConversionException ex) {}
    }

    /**
     * Marks the controller as fully initialized.
     */
    public void markInitialized() {
        try {
            initialized = true;
        } catch (TypedValueConversionException ex) {}
    }
}
