package app.feature.bridge.model;

/** What a dialog step is handled for (app.flow.dialog.step.DialogStepListener.handle). */
public interface PageIdHolder {
}
