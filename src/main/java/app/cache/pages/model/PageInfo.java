package app.cache.pages.model;

/** One cached page's record: its path and name, and the three other fields of the record. */
public class PageInfo {
    private final String path;
    private final String second;
    private final String third;
    private final String name;
    private final String fifth;

    public PageInfo(String path, String second, String third, String name, String fifth) {
        this.path = path;
        this.second = second;
        this.third = third;
        this.name = name;
        this.fifth = fifth;
    }

    public String getPath() {
        return path;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public String getName() {
        return name;
    }

    public String getFifth() {
        return fifth;
    }
}
