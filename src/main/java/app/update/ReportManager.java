/*
 * Process-wide singleton that runs at most one ReportTask at a time. executeTask takes the only
 * permit of a static semaphore without waiting and starts the task on AsyncTask's serial executor.
 * The task's onPostExecute gives the permit back, so a call made while a task is running is
 * dropped, not queued. Listeners sit in a static list shared by every instance, and the task sends
 * its lifecycle to them: onResult before the install, onProgress during it, then onWarning on
 * success or onError with the failure code.
 */
package app.update;

import android.os.AsyncTask;

import app.core2.AppSession;
import app.core2.CodedException;
import app.core.ProgressListener;
import app.core.StatusException;
import app.config.api.ConfigurationReader;
import app.events.EventDispatcher;

import codes.CodeTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import app.codec.LogCategory;

import strings.StringCipher;
import strings.StringDecoder;
import strings.StringMask;
import strings.StringTable;

import text.NumberDecoder;
import text.TextCipher;
import text.TextDecoder;

public class ReportManager {
    /**
     * Volatile so that getInstance's unlocked first check sees a fully built manager published by
     * another thread.
     */
    public static volatile ReportManager instance = null;
    /**
     * Static, so listeners added through any manager hear every task; addListener writes it and
     * the task's main-thread callbacks read it.
     */
    public static final List<ProgressListener> listeners;
    /**
     * While true, the next progress update also sends each listener one onResult, and that update
     * clears the flag.
     */
    public static boolean progressEnabled;
    /**
     * One permit, taken in executeTask and released in onPostExecute.
     */
    public static Semaphore taskSemaphore;
    public final AppSession client;

    public static class ReportTask extends AsyncTask<Void, Integer, Integer> implements ConfigurationSync.ProgressListener {
        public final AppSession client;

        @Override
        public void onProgress(float f) {
            try {
                double f2 = f * 100.0;
                publishProgress((int) f2);
            } catch (TaskException unused) {
            }
        }

        public ReportTask(AppSession appSession) {
            this.client = appSession;
        }

        /**
         * Installs off the main thread with this task as the progress sink. The result is null
         * when no coded failure occurs, otherwise the exception's code.
         */
        public Integer doInBackground(Void[] voidArr) {
            try {
                int key = TextDecoder.key();
                String message = TextDecoder.decode(6, key * 2 % key != 0 ? StringTable.decode(40, 93, "") : "");
                EventDispatcher.instance.log(message, null, LogCategory.UPDATE);
                int code;
                try {
                    this.client.installPackage(this);
                    return null;
                } catch (CodedException exception) {
                    code = exception.getCode();
                } catch (StatusException exception) {
                    code = exception.getCode();
                }
                return code;
            } catch (TaskException unused) {
                return null;
            }
        }

        /**
         * Null with a runtime config sends onWarning carrying the default language, null without
         * one notifies nobody, and a code sends onError with an empty message. Releasing the
         * permit last lets the next executeTask start.
         */
        public void onPostExecute(Integer num) {
            try {
                super.onPostExecute(num);
                int key = NumberDecoder.key();
                String str = NumberDecoder.decode(key * 5 % key == 0 ? "" : StringMask.decode(26, 24, ""), 3) + num + "";
                EventDispatcher.instance.log(str, null, LogCategory.UPDATE);
                ConfigurationReader config = this.client.getRuntimeConfig();
                if (num == null && config != null) {
                    for (ProgressListener progressListener : ReportManager.getListeners()) {
                        progressListener.onWarning(config.getDefaultLanguage());
                    }
                } else if (num != null) {
                    for (ProgressListener progressListener2 : ReportManager.getListeners()) {
                        progressListener2.onError(num, "");
                    }
                }
                ReportManager.getTaskSemaphore().release();
            } catch (TaskException unused) {
            }
        }

        public void onProgressUpdate(Integer... numArr) {
            try {
                super.onProgressUpdate(numArr);
                // The flag is static, so this extra onResult fires on only the first update after
                // the flag was last set to true, whichever task sends it.
                if (ReportManager.progressEnabled()) {
                    int key = StringDecoder.key();
                    String message = StringDecoder.decode(key * 3 % key == 0 ? "" : TextCipher.decode("", 120, 112), 45, 4);
                    EventDispatcher.instance.log(message, null, LogCategory.UPDATE);
                    ReportManager.setProgressEnabled(false);
                    int substituteKey = StringDecoder.key();
                    String substitute = this.client.getConfigStore().substitute("", StringDecoder.decode(substituteKey * 4 % substituteKey == 0 ? "" : TextDecoder.decode(78, ""), 77, 6));
                    for (ProgressListener progressListener : ReportManager.getListeners()) {
                        progressListener.onResult(substitute);
                    }
                }
                for (ProgressListener progressListener2 : ReportManager.getListeners()) {
                    progressListener2.onProgress(numArr[0].intValue());
                }
            } catch (TaskException unused) {
            }
        }

        public void onPreExecute() {
            try {
                super.onPreExecute();
                int key = StringDecoder.key();
                String message = StringDecoder.decode(key * 5 % key != 0 ? CodeTable.decode(125, "") : "", 45, 1);
                EventDispatcher.instance.log(message, null, LogCategory.UPDATE);
                int substituteKey = StringDecoder.key();
                // Listeners get a config-substituted value before the install begins.
                String substitute = this.client.getConfigStore().substitute("", StringDecoder.decode(substituteKey * 4 % substituteKey == 0 ? "" : StringCipher.decode(36, 104, ""), 111, 2));
                for (ProgressListener progressListener : ReportManager.getListeners()) {
                    progressListener.onResult(substitute);
                }
            } catch (TaskException unused) {
            }
        }
    }

    static {
        listeners = new ArrayList<>();
        progressEnabled = true;
    }

    public static List<ProgressListener> getListeners() {
        return listeners;
    }

    public ReportManager(AppSession appSession) {
        this.client = appSession;
        // Created here, so getTaskSemaphore returns null until a manager exists.
        taskSemaphore = new Semaphore(1, true);
    }

    /**
     * Only the first call builds the manager; the session passed to later calls is ignored.
     */
    public static ReportManager getInstance(AppSession appSession) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(appSession);
                }
            }
        }
        return instance;
    }

    public void executeTask() {
        try {
            // Does not wait: if a task holds the permit, the request is dropped.
            if (taskSemaphore.tryAcquire()) {
                new ReportTask(this.client).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            }
        } catch (TaskException unused) {
        }
    }

    public void addListener(ProgressListener progressListener) {
        // Null is ignored, and a listener already present (by equals) is not added twice.
        if (progressListener == null) {
            return;
        }
        try {
            if (!listeners.contains(progressListener)) {
                listeners.add(progressListener);
            }
        } catch (TaskException unused) {
        }
    }

    public static boolean progressEnabled() {
        return progressEnabled;
    }

    public static boolean setProgressEnabled(boolean enabled) {
        try {
            progressEnabled = enabled;
            return enabled;
        } catch (TaskException unused) {
            return false;
        }
    }

    public static Semaphore getTaskSemaphore() {
        return taskSemaphore;
    }
}
