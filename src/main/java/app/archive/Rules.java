package app.archive;

import java.util.Hashtable;

public interface Rules {
    Integer rankOf(String password);

    Hashtable loadTable(String subtableMarker, String endOfTableMarker);

    String substitute(String target, String replacement);

    /** The name under which the input components read a text, as substitute gives it. */
    default String getString(String target, String replacement) {
        return substitute(target, replacement);
    }

    String canonicalize(String input);
}
