package app.archive;

import java.util.Hashtable;

public interface Rules {
    Integer rankOf(String password);

    Hashtable loadTable(String subtableMarker, String endOfTableMarker);

    String substitute(String target, String replacement);

    String canonicalize(String input);
}
