package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.dorlevan.debug_interfaces.VTDebugManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import app.bridge8.BitmapSizer;
import app.bridge8.DefaultCallback;
import app.bridge8.Dispatcher;
import app.bridge8.EventBridge;
import app.core.bridge.ListenerRegistry;
import app.core.bridge.NavigationBridge;
import app.bridge8.PageCache;
import app.bridge8.ResourceBridge;
import app.bridge8.ServiceBridge;
import app.bridge8.ServiceFactory;
import app.bridge8.ServiceHolder;
import app.bridge8.SharedRegistry;
import app.core.cache.DataCache;
import app.core.debug.DebugArrayManager;
import app.debug.DebugConfigurationManager;
import app.core.debug.DebugContextManager;
import app.debug.DebugDeviceManager;
import app.core.debug.DebugLogManager;
import app.core.debug.DebugRegisterManager;
import app.core.engine.runtime.ContextConfig;
import app.core.engine.runtime.RuntimeState;
import app.errors4.EventHub;
import app.core.logging.EventLogger;
import app.core.platform.Screen;
import app.configuration.crypto.DigestUtil;
import app.core.platform.services.ConfigurationStore;
import app.core.platform.services.ServiceLocator;
import app.prefs.ServiceRegistry;
import app.core.platform.services.SessionState;
import app.core.platform.util.HexUtil;
import app.core.platform.util.digest.HashDigest;
import app.core.storage.StreamStore;
import app.core.ui.events.hub.EventSource;
import m0.b.y0.z2.singletons.FallbackProvider;
import m0.b.y0.z2.singletons.InstanceProvider;
import m0.b.y0.z2.parsing.IntegerParser;
import m0.b.y0.z2.parsing.ParserProvider;
import cipher.CipherTable;
import encoding.NumberDecoder;
import encoding.StringDecoder;
import encoding.StringDecoderE;
import lib.common.base.io.StreamReader;
import lib.mobile.core.api.CoreComponents;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.strings.StringHelper;
import text.StringDecoderB;
import text.StringTableG;
import text.StringTableM;
import text.TextShuffler;
import text.TextTable;

import net.dorlevan.VTAbstractActivity;
import net.dorlevan.VTCommonActivity;

public class AppApplication implements ConfigurationStore {
    public static final boolean verbose;
    public static final RuntimeState runtimeState;
    public static final Map<String, String> constants;
    public WeakReference<VTAbstractActivity> activityRef;
    public NavigationBridge bridge;
    public ContextConfig config;
    public boolean isDestroyed = false;
    public Application application;
    public boolean busy = false;
    public boolean locked = false;
    public SessionState state = new SessionState();
    public StreamStore streamStore = null;
    public Activity currentActivity;
    public final Hashtable<String, ProgressDialog> progressDialogs = new Hashtable();
    public final ListenerRegistry registry = new ListenerRegistry();
    public final List<String> immutableNames = Collections.unmodifiableList(defaultKeys);
    public final Object lock = new Object();

    @Override
    public boolean verifySignature(String str, byte[] bArr) {
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
            StreamStore store = getInstance().getStreamStore();
            int randomNumber = StringTableG.randomNumber();
            store.writeStream(str, byteArrayInputStream, StringTableG.decode(55, 3, randomNumber * 4 % randomNumber == 0 ? "" : CipherTable.decode(26, "")));
            return true;
        } catch (ValidationException e) {
            return false;
        }
    }

    public Hashtable<String, String> parseEntries(String str) {
        try {
            Hashtable<String, String> hashtable = new Hashtable();
            if (str != null) {
                for (String split : str.split("")) {
                    String[] split2 = split.split("", 2);
                    if (split2.length == 2) {
                        hashtable.put(split2[0], split2[1]);
                    }
                }
            }
            return hashtable;
        } catch (ValidationException e) {
            return null;
        }
    }

    public boolean hasPermission(String str) {
        try {
            Context applicationContext = getInstance().getActivity().getApplicationContext();
            PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 4096);
            if (packageInfo != null) {
                for (String equalsIgnoreCase : packageInfo.requestedPermissions) {
                    if (equalsIgnoreCase.equalsIgnoreCase(str)) {
                        EventLogger v1 = EventLogger.instance;
                        StringBuilder stringBuilder = new StringBuilder();

                        int randomOneToSeventyFive = StringHelper.randomOneToSeventyFive();
                        stringBuilder.append(StringHelper.transform(randomOneToSeventyFive * 4 % randomOneToSeventyFive != 0 ? StringDecoderB.decode("", 123, 122) : "", 5));
                        stringBuilder.append(str);
                        randomOneToSeventyFive = StringHelper.randomOneToSeventyFive();
                        stringBuilder.append(StringHelper.transform(randomOneToSeventyFive * 5 % randomOneToSeventyFive == 0 ? "" : StringTableM.decode(44, 110, ""), 5));
                        v1.dispatch(stringBuilder.toString(), null, LogCategory.PERMISSIONS);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            EventLogger.instance.logError(e, LogLevel.ERROR);
            int randomOneToSeventyFive2 = StringHelper.randomOneToSeventyFive();
            StringHelper.transform(randomOneToSeventyFive2 * 3 % randomOneToSeventyFive2 != 0 ? StringDecoder.decode("", 28, 78) : "", 1);
            randomOneToSeventyFive2 = StringHelper.randomOneToSeventyFive();
            StringHelper.transform(randomOneToSeventyFive2 * 4 % randomOneToSeventyFive2 == 0 ? "" : StringDecoderB.decode("", 4, 41), 4);
        }
        return false;
    }

    public final String digest(String str) {

        if (str == null) {
            return null;
        }
        try {
            HashDigest createDigest = ServiceRegistry.getDefault().createDigest();

            createDigest.update(str.getBytes(), 0, str.getBytes().length);

            byte[] bArr = new byte[createDigest.getDigestSize()];
            createDigest.doFinal(bArr, 0);
            return HexUtil.toHex(bArr);
        } catch (ValidationException e) {
            return null;
        }
    }

    @Override
    public void copyFile(Screen first, Screen second, String str, String str2) {
        try {
            NavigationBridge cVar = this.bridge;

            if (cVar == null) {
                int randomNumber = NumberDecoder.randomNumber();
                throw new RuntimeException(NumberDecoder.decode(randomNumber * 2 % randomNumber != 0 ? StringDecoder.decode("", 48, 115) : "", 3));

            }
            cVar.navigateWithSource(first, second, str, str2);
        } catch (ValidationException e) {
        }
    }


    public final Hashtable<String, String> loadSettings() {
        try {
            Hashtable<String, String> hashtable = new Hashtable<>();
            Application application = this.application;
            int randomNumber = NumberDecoder.randomNumber();
            SharedPreferences sharedPreferences = application.getSharedPreferences(NumberDecoder.decode(randomNumber * 3 % randomNumber != 0 ? NumberDecoder.decode("", 103) : "", 4), 0);
            int randomNumber2 = NumberDecoder.randomNumber();
            String string = sharedPreferences.getString(NumberDecoder.decode(randomNumber2 * 2 % randomNumber2 == 0 ? "" : StringDecoderE.decode(57, ""), 4), null);
            if (string == null || string.equals("")) {
                return hashtable;
            }
            return parseEntries(string);
        } catch (ValidationException e) {
            return null;
        }
    }

    public final void resetBusy() {
        try {
            this.busy = false;
        } catch (ValidationException e) {
        }
    }

    public boolean verifySignature(InputStream inputStream, InputStream inputStream2, String str, String str2) {
        if (str.isEmpty() && str2.isEmpty()) {
            return false;
        }
        GZIPInputStream gZIPInputStream = null;
        boolean z = false;
        try {
            gZIPInputStream = new GZIPInputStream(new BufferedInputStream(inputStream));
            String hex = HexUtil.toHex(DigestUtil.hashSecondaryBytes(StreamReader.readAll(gZIPInputStream)));
            String hex2 = HexUtil.toHex(DigestUtil.hashSecondaryBytes(StreamReader.readAll(inputStream2)));
            if (hex.equals(str) && hex2.equals(str2)) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            EventLogger.instance.logError(e, LogLevel.ERROR);
            int randomNumber = StringTableG.randomNumber();
            StringTableG.decode(29, 3, randomNumber * 4 % randomNumber == 0 ? "" : StringDecoderB.decode("", 113, 55));
            int randomNumber2 = StringTableG.randomNumber();
            StringTableG.decode(96, 4, randomNumber2 * 5 % randomNumber2 == 0 ? "" : StringDecoderE.decode(92, ""));
            return false;
        } finally {
            if (gZIPInputStream != null) {
                try {
                    gZIPInputStream.close();
                } catch (IOException e) {
                    EventLogger.instance.logError(e, LogLevel.ERROR);
                    int randomNumber = StringTableG.randomNumber();
                    StringTableG.decode(67, 2, randomNumber * 4 % randomNumber != 0 ? StringDecoder.decode("", 8, 95) : "");
                    int randomNumber2 = StringTableG.randomNumber();
                    StringTableG.decode(104, 2, randomNumber2 * 4 % randomNumber2 == 0 ? "" : StringDecoderE.decode(54, ""));
                }
            }
        }
    }

    @Override
    public void runLater(Runnable runnable) {
        try {
            new Handler(Looper.getMainLooper()).post(runnable);
        } catch (ValidationException e) {
        }
    }

    public class ActivityTask implements Runnable {

        public ActivityTask() {
        }

        @Override
        public void run() {
            try {
                ((VTCommonActivity) AppApplication.this.getActivity()).openInitialScreen();
            } catch (ValidationException e) {
            }
        }
    }

    public final void finishSession() {
        try {
            EventLogger instance = EventLogger.instance;
            int randomNumber = NumberDecoder.randomNumber();
            instance.dispatch(NumberDecoder.decode(randomNumber * 3 % randomNumber != 0 ? TextShuffler.decode("", 47, 38) : "", 5), null, LogCategory.SESSION);
            this.locked = false;
            ServiceLocator.getConfigStore().clear();
        } catch (ValidationException e) {
        }
    }

    public void initDebugManager() {
        try {
            Context context = getContext();
            int randomNumber = StringTableG.randomNumber();
            ActivityManager systemService = (ActivityManager) context.getSystemService(StringTableG.decode(101, 3, randomNumber * 5 % randomNumber == 0 ? "" : StringHelper.transform("", 24)));
            new VTDebugManager.Builder().setLogManager(DebugLogManager.instance).setDebugRegisterManager(DebugRegisterManager.instance)
                    .setDebugArrayManager(DebugArrayManager.instance).setDebugContextManager(DebugContextManager.instance)
                    .setDebugConfigurationManager(DebugConfigurationManager.factory.create(getRuntimeConfig()))
                    .setDebugDeviceManager(DebugDeviceManager.factory.create(constants, systemService)).create();
            if (ServiceRegistry.getStatus() != null) {
                ServiceRegistry.getStatus().setValue(Boolean.TRUE);
            }
        } catch (ValidationException e) {
        }
    }

    public void reportError(int i, String str) {
        try {
            if (verbose) {
                int randomNumber = TextTable.randomNumber();
                TextTable.decode(3, 101, randomNumber * 3 % randomNumber == 0 ? "" : StringDecoder.decode("", 125, 93));
                int randomNumber2 = TextTable.randomNumber();
                TextTable.decode(5, 66, randomNumber2 * 3 % randomNumber2 == 0 ? "" : StringTableM.decode(63, 51, ""));
            }
            postError(i, str, null);
        } catch (ValidationException e) {
        }
    }

    @Override
    public void flushAll() {
        try {
            this.isDestroyed = true;
        } catch (ValidationException e) {
        }
    }

    public final Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public void initSdk() {
        try {
            CoreComponents.initialize(new CoreComponents.Builder()
                    .setEventBridge(EventBridge.getInstance())
                    .setResourceBridge(ResourceBridge.getInstance())
                    .setBitmapSizer(BitmapSizer.getInstance())
                    .setDispatcher(Dispatcher.getInstance())
                    .setCache(DataCache.instance)
                    .setEventDispatcher(EventLogger.instance)
                    .setServiceBridge(ServiceBridge.getInstance())
                    .setPageCache(PageCache.getInstance())
                    .setSharedRegistry(SharedRegistry.getInstance())
                    .setFallbackProvider(FallbackProvider.getInstance())
                    .setInstanceProvider(InstanceProvider.getInstance())
                    .setIntegerParser(IntegerParser.getInstance())
                    .setParserProvider(ParserProvider.getInstance())
                    .setDefaultCallback(DefaultCallback.getInstance())
                    .setServiceFactory(ServiceFactory.getInstance())
                    .setServiceHolder(ServiceHolder.INSTANCE)
                    .setEventHub(EventHub.getInstance())
                    .setEventSource(EventSource.getInstance())
                    .build());
        } catch (ValidationException e) {
        }
    }

    public final void postError(int i, String str, String str2) {
        try {
            if (isReady() || getActivity() == null) {
                throw new CodedException(i, str);
            }
            runLater(new ErrorAlertTask(i, str, str2, getActivity()));
        } catch (ValidationException e) {
        }
    }

    @Override
    public void sync() {
        try {
            VTCommonActivity vTCommonActivity = (VTCommonActivity) getActivity();
            this.bridge.finishActivity(vTCommonActivity);
        } catch (ValidationException e) {
        }
    }

    public final String getSerialNumber() {
        String str = null;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 9 && sdkInt < 26) {
                str = Build.SERIAL;
            } else if (sdkInt >= 26) {
                VTAbstractActivity activity = getActivity();
                int randomNumber = StringTableG.randomNumber();
                if (ContextCompat.checkSelfPermission(activity, StringTableG.decode(99, 5, randomNumber * 5 % randomNumber != 0 ? TextTable.decode(18, 45, "") : "")) == 0) {
                    str = Build.getSerial();
                }
            }
        } catch (ValidationException e) {
        }
        return str;
    }


    public void initStorage(Context context) {
        synchronized (this.lock) {
            if (this.config == null) {
                this.config = new ContextConfig(context);
                ServiceRegistry.register(this.config);
            }
        }
    }

    public void scheduleRefresh() {
        try {
            runLater(new ActivityTask());
        } catch (ValidationException e) {
        }
    }

    @Override
    public void deleteFile(String str) {
        try {
            int randomNumber = StringDecoderB.randomNumber();
            application.getSharedPreferences(StringDecoderB.decode(randomNumber * 3 % randomNumber != 0 ? NumberDecoder.decode("", 94) : "", 19, 5), 0).edit().remove(str).commit();
        } catch (ValidationException e) {
        }
    }

    public final String getAndroidId() {
        try {
            ContentResolver contentResolver = application.getApplicationContext().getContentResolver();
            int randomNumber = StringDecoder.randomNumber();
            return Settings.Secure.getString(contentResolver, StringDecoder.decode(randomNumber * 3 % randomNumber != 0 ? NumberDecoder.decode("", 106) : "", 4, 50));
        } catch (ValidationException e) {
            return null;
        }
    }

    public boolean isDestroyed() {
        return this.isDestroyed;
    }

    public void showInitialScreen() {
        try {
            ((VTCommonActivity) getActivity()).openInitialScreen();
        } catch (Exception e) {
            EventLogger.instance.logError(e, LogLevel.ERROR);
            int randomNumber = StringTableG.randomNumber();
            StringTableG.decode(70, 4, randomNumber * 3 % randomNumber == 0 ? "" : StringDecoder.decode("", 60, 18));
            randomNumber = StringTableG.randomNumber();
            StringTableG.decode(121, 2, randomNumber * 2 % randomNumber != 0 ? StringTableG.decode(79, 101, "") : "");
        }
    }

    public interface ActivityListener {
        void attach(Activity activity);

        String getTag();
    }
}
