package app.cache.pages.index;

/** The place of each field in a raw page record. */
public enum PageIndex {
    PATH(0),
    SECOND(1),
    THIRD(2),
    NAME(3),
    FIFTH(4);

    public final int index;

    PageIndex(int index) {
        this.index = index;
    }
}
