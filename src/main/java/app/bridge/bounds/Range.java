package app.bridge.bounds;

/**
 * The row and column of a page's range that a component sits in (ComponentBase.layoutInfo), as the screen
 * navigates to it (ConfigurationLoader.register) and an action link targets it. A row or column below zero means
 * the component is outside any range.
 */
public class Range {
    public int row;
    public int column;

    public Range(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public boolean isValid() {
        return row >= 0 && column >= 0;
    }
}
