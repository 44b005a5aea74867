package app.codec4;

/**
 * A party that takes part in a session: it accepts or refuses a token, names itself by a label and can be reset.
 */
public interface Session {
    boolean accept(String token);

    String getLabel();

    void reset();
}
