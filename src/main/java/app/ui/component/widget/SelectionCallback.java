package app.ui.component.widget;

/**
 * Told which item of a list became the selected one.
 */
public interface SelectionCallback {
    void onSelected(int index);
}
