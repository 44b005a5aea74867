package app.ui.state;

/**
 * Implemented by objects whose checked state can be set.
 */
public interface Selectable {

    /**
     * Sets the checked state.
     *
     * @param selected {@code true} to mark as checked, {@code false} otherwise.
     */
    void setChecked(boolean selected);
}
