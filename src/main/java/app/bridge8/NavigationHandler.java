package app.bridge8;

import app.core.ProgressListener;

/**
 * The navigator that the main activity holds: the application hands it to the package update
 * (app.update.ReportManager) as a progress listener.
 */
public interface NavigationHandler extends ProgressListener {
}
