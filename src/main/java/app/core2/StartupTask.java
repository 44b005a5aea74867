package app.core2;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Pair;

import app.codec.LogCategory;
import app.codec.LogLevel;
import app.events.EventDispatcher;
import app.archive.Rules;
import app.core.ProgressListener;
import app.update.ReportManager;
import decoding.StringDecoderB;
import lookup.StringTableGA;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

public class StartupTask extends AsyncTask {
    public final ProgressListener listener;

    public final Activity activity;

    public StartupTask(Activity activity, ProgressListener listener) {
        this.activity = activity;
        this.listener = listener;
        int seed = StringDecoderB.seed();
        StringDecoderB.decodeString(seed * 4 % seed != 0 ? StringDecoder.decode("", 60, 33) : "", 5, 83);
        int nextSeed = StringDecoderB.seed();
        StringDecoderB.decodeString(nextSeed * 3 % nextSeed != 0 ? StringTableG.fetch(23, 5, "") : "", 1, 45);
    }

    @Override
    public void onPreExecute() {
        try {
            EventDispatcher dispatcher = EventDispatcher.instance;
            int seed = StringTableG.seed();
            dispatcher.dispatch(StringTableG.fetch(82, 4,
                    seed * 2 % seed != 0 ? StringTableA.fetch(93, 54, "") : ""), null, LogCategory.general);
            super.onPreExecute();
            Rules configStore = AppApplication.getInstance().getConfigStore();
            int nextSeed = StringTableG.seed();
            String configUrl = configStore.substitute("", StringTableG.fetch(123, 5,
                    nextSeed * 5 % nextSeed == 0 ? "" : StringTableJ.fetch("", 123, 33)));
            listener.onResult(configUrl);
        } catch (ConfigException2 ignored) {
        }
    }

    public Pair<Integer, String> runInBackground(Void... sUrl) {
        EventDispatcher dispatcher = EventDispatcher.instance;
        int seed = StringTableM.seed();
        dispatcher.dispatch(StringTableM.fetch(52, 4,
                seed * 4 % seed != 0 ? StringTableJ.fetch("", 44, 118) : ""), null, LogCategory.general);
        try {
            AppApplication.getInstance().startSession(activity);
            return null;
        } catch (StartupException ex) {
            EventDispatcher.instance.logError(ex, LogLevel.debug);
            int titleSeed = StringTableM.seed();
            StringTableM.fetch(123, 3, titleSeed * 4 % titleSeed == 0 ? "" : StringTableGA.lookup(120, ""));
            StringBuilder builder = new StringBuilder();
            int messageSeed = StringTableM.seed();
            builder.append(StringTableM.fetch(81, 4,
                    messageSeed * 2 % messageSeed != 0 ? StringTableM.fetch(10, 18, "") : ""))
                    .append(ex.getMessage()).toString();
            return new Pair<>(ex.getCode(), ex.getMessage());
        } catch (Exception ex1) {
            EventDispatcher.instance.logError(ex1, LogLevel.debug);
            int titleSeed = StringTableM.seed();
            StringTableM.fetch(97, 4, titleSeed * 3 % titleSeed == 0 ? "" : StringDecoder.decode("", 96, 78));
            StringBuilder builder = new StringBuilder();
            int messageSeed = StringTableM.seed();
            builder.append(StringTableM.fetch(80, 3,
                    messageSeed * 5 % messageSeed == 0 ? "" : StringTableA.fetch(38, 74, "")))
                    .append(ex1.getMessage()).toString();
            return new Pair<>(-1, ex1.getMessage());
        }
    }

    public void deliverResult(Pair<Integer, String> message) {
        try {
            super.onPostExecute(message);
            EventDispatcher dispatcher = EventDispatcher.instance;
            int seed = StringTableJ.seed();
            dispatcher.dispatch(StringTableJ.fetch(
                    seed * 5 % seed != 0 ? StringDecoder.decode("", 58, 57) : "", 3, 27), null, LogCategory.general);
            if (message != null) {
                if (AppApplication.getInstance().isReady()) {
                    listener.onStart();
                } else {
                    listener.onError(message.first, message.second);
                }
            } else {
                // startup succeeded
                ReportManager reportManager = ReportManager.getInstance(AppApplication.getInstance());
                reportManager.addListener(listener);
                reportManager.executeTask();
            }
        } catch (ConfigException2 ignored) {
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {
            return runInBackground((Void[]) params);
        } catch (ConfigException2 ignored) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        try {
            deliverResult((Pair) result);
        } catch (ConfigException2 ignored) {
        }
    }
}
