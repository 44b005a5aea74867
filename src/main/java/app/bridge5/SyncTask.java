package app.bridge5;

import android.os.AsyncTask;

import app.config3.Process;

/**
 * Refreshes a started process off the main thread: its refresh waits for the process runner's lock
 * before it posts the cached output back.
 */
public class SyncTask extends AsyncTask<Void, Void, Void> {
    public final Process process;

    public SyncTask(Process process) {
        this.process = process;
    }

    @Override
    public Void doInBackground(Void[] params) {
        try {
            process.refresh();
        } catch (AppException e) {
        }
        return null;
    }
}
