package app.bridge5;

import app.config3.Monitor;
import app.config3.Process;
import app.config3.ProcessListener;

public class TaskLauncher implements ProcessListener {

    @Override
    public void onProcessStarted(Process process) {
        try {
            SyncTask task = new SyncTask(process);
            task.execute(new Void[0]);
        } catch (TaskLaunchException e) {
        }
    }

    @Override
    public void onMonitorChanged(Monitor sessionCallback) {
        try {
            StartupTask task = new StartupTask(sessionCallback);
            task.execute(new Void[0]);
        } catch (TaskLaunchException e) {
        }
    }
}
