package app.ui.component;

/** How a forecast summary's values are read (ForecastSummary.getMode). */
public enum DragMode {
    NONE,
    FIRST,
    SECOND
}
