/*
 * Reacts to the app lifecycle only in onActivityReady, and every other callback has an empty body.
 * When an activity becomes ready, it first registers an EnrollmentStatusProvider as token provider
 * under a decoded key. It then registers five enrollment evaluators with the shared
 * ServiceContainer, each built with that activity as its Context. Nothing is ever unregistered, so
 * the handlers and the activity they hold stay reachable for as long as the container keeps them.
 */
package app.enrollment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core3.AppLifecycleCallbacks;
import app.core3.ServiceContainer;
import app.api.ClientApi;
import app.enrollment.handler.ChangePinHandler;
import app.enrollment.handler.CreateEnrollmentHandler;
import app.enrollment.handler.GenerateC2DHandler;
import app.enrollment.handler.RequestC2DHandler;
import app.enrollment.handler.UpdateEnrollmentHandler;

import textcodec.SeededKeyDecoder;
import textcodec.StringDecoder;

public class EnrollmentPlugin implements AppLifecycleCallbacks {

    @Override
    public void onAppReady(Application app) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityIntent(Activity activity, Intent intent) {

    }

    /**
     * This runs for every ready activity, so registration repeats per activity, and how a repeated
     * registration is handled is up to ServiceContainer.
     */
    @Override
    public void onActivityReady(Activity activity) {
        try {
            registerCallbacks();
            registerHandlers(activity);
        } catch (EnrollmentException e) {
        }
    }

    @Override
    public void onActivityResultHandled(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Each handler keeps the given activity as its Context and passes it to LocationCodeManager on
     * every request it sends.
     */
    public final void registerHandlers(Context context) {
        try {
            ServiceContainer.instance().setEvaluator(new CreateEnrollmentHandler(context));
            ServiceContainer.instance().setEvaluator(new UpdateEnrollmentHandler(context));
            ServiceContainer.instance().setEvaluator(new ChangePinHandler(context));
            ServiceContainer.instance().setEvaluator(new RequestC2DHandler(context));
            ServiceContainer.instance().setEvaluator(new GenerateC2DHandler(context));
        } catch (EnrollmentException e) {
        }
    }

    public final void registerCallbacks() {
        try {
            ClientApi cai = ServiceContainer.instance();
            // The seed test only picks which encoded string goes to SeededKeyDecoder, and the
            // decoded result becomes the key the token provider is registered under.
            int seed = SeededKeyDecoder.seed();

            String code;
            if (seed * 4 % seed != 0) {
                code = StringDecoder.decode(".~;?*ag2jp)(wv~&=m9dh4mu\"s(=#(b3jivzavp", 82, 96);
            } else {
                code = "u\"c\u0018j\"s5h";
            }
            cai.setTokenProvider(
                    SeededKeyDecoder.decode(64, 3, code), new EnrollmentStatusProvider()
            );

        } catch (EnrollmentException e) {
        }
    }
}
