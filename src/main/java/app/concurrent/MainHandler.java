/*
 * Lazily created, process-wide singleton whose handler wraps the Looper of a dedicated
 * HandlerThread. getInstance creates the thread and the instance once, under LOCK. callOnMain
 * wraps a Callable in a CallableTask and returns the Task that the CallableTask completes. post
 * sends work to the static ExecutorHolder executor, not to this instance's handler.
 */
package app.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import encoding.NumberDecoder;

import strings.TripleDecoder;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

@KeepForSdk
public class MainHandler {
    /**
     * Guards the lazy creation of instance in getInstance.
     */
    public static final Object LOCK;
    public static MainHandler instance;
    public Handler handler;

    static {
        Object lock = null;
        try {
            lock = new Object();
        } catch (HandlerException e) {
        }
        LOCK = lock;
    }

    public MainHandler(Looper looper) {
        this.handler = new zza(looper);
    }

    @KeepForSdk
    public static Executor getExecutor() {
        return ExecutorHolder.INSTANCE;
    }

    public static Handler getHandler(MainHandler mainHandler) {
        return mainHandler.handler;
    }

    @KeepForSdk
    public static MainHandler getInstance() {
        MainHandler mainHandler;
        synchronized (LOCK) {
            // The null check and the assignment sit in one synchronized block, so only one
            // HandlerThread is ever created. The thread is started before getLooper is called, so
            // that call returns its looper.
            if (instance == null) {
                int i;
                // The second argument is the thread priority passed to HandlerThread.
                HandlerThread handlerThread = new HandlerThread(TripleDecoder.decode(110, 3, (i = TripleDecoder.seed())*3%i==0?"":NumberDecoder.decode("", 79)), 9);
                handlerThread.start();
                instance = new MainHandler(handlerThread.getLooper());
            }
            mainHandler = instance;
        }
        return mainHandler;
    }

    @KeepForSdk
    public <ResultT> Task<ResultT> callOnMain(Callable<ResultT> callable) {
        try {
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // The completion source exists before the task is posted, so the returned Task is
            // valid even if the Callable finishes at once.
            post(new CallableTask(callable, taskCompletionSource));
            return taskCompletionSource.getTask();
        } catch (HandlerException e) {
            return null;
        }
    }

    @KeepForSdk
    public void post(Runnable runnable) {
        try {
            // Delegates to the shared static executor; the handler field plays no part here.
            getExecutor().execute(runnable);
        } catch (HandlerException e) {
        }
    }
}
