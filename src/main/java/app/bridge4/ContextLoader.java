package app.bridge4;

import android.os.Handler;
import android.os.Looper;

import com.dorlevan.lambda.Context;

import java.util.concurrent.Semaphore;

import app.codec4.Dispatcher;
import app.codec4.Listener;
import app.registry.error.ServiceException;
import app.events.EventDispatcher;
import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import app.codec.LogLevel;
import app.bridge.request.store.CounterStore;
import texts.StringTableJ;
import texts.StringTableM;

public class ContextLoader implements CounterStore {

    public final ConfigurationPage stateRepository;
    public final ContextBuilder contextMapper;

    public final Semaphore resultSemaphore = new Semaphore(0);

    public ContextLoader(ConfigurationPage stateRepository, ContextBuilder contextMapper) {
        this.stateRepository = stateRepository;
        this.contextMapper = contextMapper;
    }

    public static ConfigurationPage stateRepositoryOf(ContextLoader loader) {
        return loader.stateRepository;
    }

    public static Semaphore semaphoreOf(ContextLoader loader) {
        return loader.resultSemaphore;
    }

    @Override
    public Context advance(Context context, int start, int limit) {
        contextMapper.applyContext(context, stateRepository);
        Preferences.getInstance().setSlot(109, String.valueOf(start));
        Preferences.getInstance().setSlot(110, String.valueOf(limit));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // keeps the catch below valid for the compiler
                    if (false) {
                        throw (ServiceException) null;
                    }
                    Dispatcher dispatcher = new Dispatcher(stateRepositoryOf(ContextLoader.this), new Listener() {
                        @Override
                        public void onMessage(String message) {
                            try {
                                semaphoreOf(ContextLoader.this).release();
                            } catch (AppBridgeErrorC appBridgeErrorC) {
                            }
                        }

                        @Override
                        public void onClose() {
                            try {
                                semaphoreOf(ContextLoader.this).release();
                            } catch (AppBridgeErrorC appBridgeErrorC) {
                            }
                        }
                    });
                    dispatcher.dispatch();
                } catch (ServiceException e) {
                    EventDispatcher.instance.log(e, LogLevel.ERROR);
                    int a = StringTableM.seed();
                    StringTableM.decode(117, 4, (a * 4) % a != 0 ? StringTableM.decode(54, 21, "") : "");
                    int a2 = StringTableM.seed();
                    StringTableM.decode(25, 5, (a2 * 2) % a2 == 0 ? "" : StringTableJ.decode("", 36, 31));
                }
            }
        });
        try {
            resultSemaphore.acquire();
        } catch (InterruptedException e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            Thread.currentThread().interrupt();
        }
        return contextMapper.buildContext(stateRepository);
    }
}
