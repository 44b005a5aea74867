package app.ui.component;

/** The category of a forecast summary (ForecastSummary.getCategory). */
public enum EdgeBox {
    NONE,
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
