/*
 * Stateless IdMarker, shared as one eagerly created instance through getInstance.
 */
package m0.b.y0.z2.parsing;

import app.views.ids.IdMarker;

public class ParserProvider implements IdMarker {
    public static final ParserProvider instance;

    static {
        instance = new ParserProvider();
    }

    public ParserProvider() {
    }

    public static ParserProvider getInstance() {
        return instance;
    }
}
