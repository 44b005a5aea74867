package app.prefs;

/**
 * Where the screen's navigation within a page went (ConfigurationLoader.navigateTo): the page and the row and
 * column of the range that it moved to.
 */
public class NavigationController {

    private static NavigationController instance;

    public Object page;
    public int row;
    public int column;

    public static synchronized NavigationController getInstance() {
        if (instance == null) {
            instance = new NavigationController();
        }
        return instance;
    }

    public void navigate(Object page, int row, int column) {
        this.page = page;
        this.row = row;
        this.column = column;
    }
}
