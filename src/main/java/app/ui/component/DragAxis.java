package app.ui.component;

/** The axis along which a drag gesture is measured. */
public enum DragAxis {
    HORIZONTAL,
    VERTICAL
}
