package builders;

/** Starts a StringBuilder with a first piece of text (app.keystore.KeyStoreUtil builds its messages with it). */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
