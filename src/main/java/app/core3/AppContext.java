package app.core3;

/**
 * Names the page that a process step runs against: a page by name and index, the current page, or none.
 */
public final class AppContext {

    private static final AppContext EMPTY = new AppContext(null, -1, false);
    private static final AppContext CURRENT = new AppContext(null, -1, true);

    private final String pageName;
    private final int index;
    private final boolean current;

    public AppContext(String pageName, int index) {
        this(pageName, index, false);
    }

    private AppContext(String pageName, int index, boolean current) {
        this.pageName = pageName;
        this.index = index;
        this.current = current;
    }

    public static AppContext empty() {
        return EMPTY;
    }

    /** The page that is shown now. */
    public static AppContext current() {
        return CURRENT;
    }

    public static AppContext get() {
        return current();
    }

    public boolean isEmpty() {
        return !current && pageName == null;
    }

    public boolean isCurrent() {
        return current;
    }

    public String getPageName() {
        return pageName;
    }

    public int getIndex() {
        return index;
    }
}
