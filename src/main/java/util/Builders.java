package util;

/** Makes the string builders that messages are put together in. */
public final class Builders {

    private Builders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
