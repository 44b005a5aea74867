package app.config3;

public interface ProcessListener {

    void onProcessStarted(Process process);

    void onMonitorChanged(Monitor frame);
}
