package app.ui.state;

/**
 * Implemented by elements that can be refreshed.
 */
public interface Refreshable {
    /**
     * Refreshes this element.
     */
    void refresh();
}
