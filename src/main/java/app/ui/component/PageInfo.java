/*
 * Holds the four strings of one selector item. They are set once in the constructor and read
 * through getters.
 */
package app.ui.component;

/** One item of a selector: its icon, author, description and link. */
public class PageInfo {
    private final String icon;
    private final String author;
    private final String description;
    private final String url;

    /**
     * No argument is checked, so any getter may return null.
     */
    public PageInfo(String icon, String author, String description, String url) {
        this.icon = icon;
        this.author = author;
        this.description = description;
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
