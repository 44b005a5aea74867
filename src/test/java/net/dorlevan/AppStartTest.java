package net.dorlevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge5.CryptoServices;
import app.bridge8.ConfigurationLoader;
import app.bridge8.Dispatcher;
import app.bridge8.ServiceHolder;
import app.core3.AppLifecycleCallbacks;
import app.core3.ServiceContainer;
import app.core2.AppSession;
import app.prefs.ServiceRegistry;
import app.core.sdk.R;
import app.sdk.setup.SdkSetup;
import net.dorlevan.smart.VTUserApplicationSmart;

/**
 * The start (jobs 1 and 2 of issue 3), as Android does it from the manifest: the application is created and hands
 * itself to the session, and the manifest's launcher activity is created. Its page loader then asks the session for
 * the page layout by a hidden name, which is "" while the strings stay hidden: the resource lookup gives no layout and
 * the launch stops there, in ConfigurationLoader.bindViews, as the code says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theManifestsApplicationStartsAndItsLauncherRunsUpToThePageLayout() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof VTUserApplicationSmart);
        assertSame(app, AppSession.getInstance().getContext());
        assertSame(AppSession.getInstance(), ServiceRegistry.getInstance());
        // The session has the application's modules that hear its lifecycle, in their order; the others hear nothing.
        List<Object> lifecycleModules = new ArrayList<>();
        for (Object module : VTUserApplicationSmart.modules) {
            if (module instanceof AppLifecycleCallbacks) lifecycleModules.add(module);
        }
        assertEquals(lifecycleModules, new ArrayList<Object>(AppSession.getInstance().getComponents()));
        assertTrue(lifecycleModules.get(0) instanceof app.cache.util.LifecycleHook);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(net.dorlevan.becl.prod.VTCommonActivity.class.getName(), launch.getComponent().getClassName());
        try {
            Robolectric.buildActivity(net.dorlevan.becl.prod.VTCommonActivity.class, launch).setup();
            fail("the page layout has a hidden name");
        } catch (Resources.NotFoundException e) {
            assertEquals(ConfigurationLoader.class.getName(), stopFrame(e).getClassName());
            assertEquals("bindViews", stopFrame(e).getMethodName());
        }
        // The startup task's session start hands the services on: the crypto provider and the core components.
        AppSession.getInstance().startSession(Robolectric.buildActivity(android.app.Activity.class).create().get());
        assertTrue(ServiceRegistry.getDispatcher() instanceof CryptoServices);
        assertSame(ServiceHolder.INSTANCE, ServiceContainer.getSslMarker());
        assertSame(Dispatcher.getInstance(), ServiceContainer.getClientApi());
    }

    /** The setup's listener hears 10007 without an application and 10009 without its metadata. */
    @Test
    public void theSetupReportsAMissingApplicationOrMetadata() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        SdkSetup.SetupCallback listener = new SdkSetup.SetupCallback() {
            @Override
            public void onFinish() {
                heard.add("finished");
            }

            @Override
            public void onError(int code, String message) {
                heard.add(code + " " + message);
            }
        };
        SdkSetup noApplication = new SdkSetup(null, new HashMap<>(), null);
        noApplication.listener = listener;
        noApplication.start();
        SdkSetup noMetadata = new SdkSetup(app, null, null);
        noMetadata.listener = listener;
        noMetadata.start();
        assertEquals(2, heard.size());
        assertTrue(heard.get(0).startsWith("10007 "));
        assertEquals("10009 " + app.getString(R.string.xpressplug_err10009), heard.get(1));
    }

    /** The splash screen (job 3) asks the session for its layout by a hidden name too, and stops there. */
    @Test
    public void theSplashScreenStopsAtItsLayoutsHiddenName() {
        try {
            Robolectric.buildActivity(VTSplashActivity.class).setup();
            fail("the splash layout has a hidden name");
        } catch (Resources.NotFoundException e) {
            assertEquals(VTSplashActivity.class.getName(), stopFrame(e).getClassName());
            assertEquals("onCreate", stopFrame(e).getMethodName());
        }
    }

    private static StackTraceElement stopFrame(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().startsWith("app.") || frame.getClassName().startsWith("net.dorlevan")) {
                return frame;
            }
        }
        throw new AssertionError(e);
    }
}
