package app.log.session;

import app.log.format.AccessRules;
import app.log.format.resolve.ResolveException;
import app.log.format.resolve.Resolver;
import app.log.storage.Storage;

/**
 * Loads the rules of a screen from storage, under the screen's class name, and resolves them.
 */
public class SessionLoader implements Registry {

    /** The name under which the rules of every screen are stored. */
    static final String DEFAULT_NAME = "default";

    private final Resolver resolver;
    private final Storage storage;

    public SessionLoader(Resolver resolver, Storage storage) {
        this.resolver = resolver;
        this.storage = storage;
    }

    @Override
    public AccessRules find(String activityClassName) {
        if (activityClassName == null) {
            return null;
        }
        try {
            return resolver.resolve(storage.load(activityClassName));
        } catch (ResolveException e) {
            return null;
        }
    }

    @Override
    public AccessRules getDefault() {
        return find(DEFAULT_NAME);
    }
}
