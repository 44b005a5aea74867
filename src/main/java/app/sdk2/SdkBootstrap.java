/*
 * Lifecycle hook that, once an activity is ready, registers barcode services, a web controller and
 * two token providers with the ServiceContainer, and forwards activity results to that controller.
 * onActivityReady runs initAds first, then startInit, then passes a new Settings2 to
 * Registrar.register, and each of these methods catches InitFailure. Every other lifecycle
 * callback does nothing.
 */
package app.sdk2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.core3.AppLifecycleCallbacks;
import app.core3.ServiceContainer;
import app.api.ServiceRegistry;
import app.archive.Settings2;
import app.cipher.KeyCipher;
import app.cipher.MaskCipher;
import app.cipher.ShiftCipher;
import app.sdk.barcode.BarcodeDecoder;
import app.sdk.barcode.BarcodeEncoder;
import app.sdk.barcode.WebController;
import app.text.StringTable;

public class SdkBootstrap implements AppLifecycleCallbacks {

    /**
     * Set by initAds and null until onActivityReady first runs, so results that arrive earlier are
     * dropped by onActivityResultHandled.
     */
    public WebController webController;

    /**
     * Registers a new BarcodeEncoder and installs a NullTokenProvider on the registry under a key
     * returned by StringTable.decode; each call registers fresh instances.
     */
    public final void startInit() {
        try {
            BarcodeEncoder encoder = new BarcodeEncoder();
            NullTokenProvider provider = new NullTokenProvider();

            ServiceContainer.instance().register(encoder);
            ServiceRegistry registry = ServiceContainer.instance();
            int seed = StringTable.seed();
            registry.setTokenProvider(StringTable.decode(3,
                    seed * 2 % seed == 0 ? "" : ShiftCipher.decode(112, 15, "")), provider);
        } catch (InitFailure failure) {
        }
    }

    /**
     * Creates a WebController for the given activity, replacing any earlier one held in the field,
     * and registers it along with a new BarcodeDecoder and a NullIdProvider keyed by a
     * KeyCipher.decode result.
     */
    public final void initAds(Activity activity) {
        try {
            webController = new WebController(activity);
            BarcodeDecoder encoder = new BarcodeDecoder();
            NullIdProvider provider = new NullIdProvider();

            ServiceContainer.instance().register(webController);
            ServiceContainer.instance().register(encoder);
            ServiceRegistry registry = ServiceContainer.instance();
            int seed = KeyCipher.seed();
            registry.setTokenProvider(KeyCipher.decode(
                    seed * 3 % seed == 0 ? "" : MaskCipher.decode(106, 98, ""), 2, 113), provider);

        } catch (InitFailure failure) {
        }
    }

    /**
     * Results are passed on only to the controller that the latest initAds call created.
     */
    @Override
    public void onActivityResultHandled(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            if (webController != null) {
                webController.handleResult(requestCode, resultCode, data);
            }
        } catch (InitFailure failure) {
        }
    }

    @Override
    public void onActivityReady(Activity activity) {
        try {
            // Runs on every ready activity, so each call builds and registers new instances rather
            // than reusing earlier ones.
            initAds(activity);
            startInit();

            Registrar.register(new Settings2());
        } catch (InitFailure initFailure) {
        }

    }

    @Override
    public void onAppReady(Application application) {
        ; // noop
    }

    @Override
    public void onActivityIntent(Activity activity, Intent intent) {
        ; // noop
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ; // noop
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ; // noop
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ; // noop
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ; // noop
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ; // noop
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ; // noop
    }
}
