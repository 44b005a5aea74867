package bytecode.visitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the visitors that were made for the experimental API (ValueVisitor's api 17432576).
 */
public final class ApiTracker {
    private static final List<Object> experimental = new ArrayList<>();

    private ApiTracker() {
    }

    public static synchronized void registerExperimental(Object visitor) {
        experimental.add(visitor);
    }
}
