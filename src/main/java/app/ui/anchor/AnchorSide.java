package app.ui.anchor;

/** The direction in which a positioned frame is offset and anchored. */
public enum AnchorSide {
    HORIZONTAL,
    VERTICAL
}
