package app.dispatch;

import app.pipeline.Evaluator;

/**
 * Receives posted events.
 */
public interface EventListener {

    /**
     * Called when an event is posted.
     *
     * @param event The event that was posted
     */
    void onEvent(Evaluator event);
}
