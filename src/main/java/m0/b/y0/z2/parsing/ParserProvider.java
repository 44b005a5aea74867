package m0.b.y0.z2.parsing;

import app.views.ids.IdMarker;

public class ParserProvider implements IdMarker {
    public static final IdMarker instance;

    static {
        instance = new ParserProvider();
    }

    public ParserProvider() {
    }

    public static IdMarker getInstance() {
        return instance;
    }
}
