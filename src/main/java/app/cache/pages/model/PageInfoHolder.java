package app.cache.pages.model;

/** Holds the page record that a form step is handed. */
public class PageInfoHolder {
    private final PageInfo info;

    public PageInfoHolder(PageInfo info) {
        this.info = info;
    }

    public PageInfo getInfo() {
        return info;
    }
}
