package app.bridge5;

import android.os.AsyncTask;

import app.archive.RandomSource;
import app.archive.Rules;
import app.config3.Monitor;
import app.core2.AppSession;
import app.prefs.ServiceRegistry;
import app.strings.StringHelper;
import app.text.CharDecoder;
import app.text.TextDecoder;

public class StartupTask extends AsyncTask<Void, Void, Void> {

    public String sessionId = null;
    public final Monitor sessionCallback;

    public StartupTask(Monitor sessionCallback) {
        this.sessionCallback = sessionCallback;
    }

    public Void work(Void... params) {
        try {
            sessionCallback.reportError();
            return null;
        } catch (AppException e) {
            return null;
        }
    }

    public void complete(Void result) {
        try {
            super.onPostExecute(result);
            if (sessionId != null) {
                AppSession.getInstance().addTag(sessionId);
                sessionId = null;
            }
            sessionCallback.reportStatus();
        } catch (AppException e) {
        }
    }

    @Override
    public Void doInBackground(Void[] params) {
        try {
            return work(params);
        } catch (AppException e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Void result) {
        try {
            complete(result);
        } catch (AppException e) {
        }
    }

    @Override
    public void onPreExecute() {
        try {
            super.onPreExecute();
            Rules rules = ServiceRegistry.getRules();
            int key = StringHelper.nextKey();
            String primary = rules.substitute(
                    "",
                    StringHelper.transform(key * 2 % key != 0 ? TextDecoder.decode("", 76, 47) : "", 2)
            );
            Rules secondaryRules = ServiceRegistry.getRules();
            key = StringHelper.nextKey();
            String secondary = secondaryRules.substitute(
                    "",
                    StringHelper.transform(key * 2 % key != 0 ? CharDecoder.decode("", 74) : "", 2)
            );
            sessionId = String.valueOf(RandomSource.getInstance().nextInt());
            AppSession.getInstance().configure(sessionId, secondary, primary, false, false, false);
        } catch (AppException e) {
        }
    }
}
