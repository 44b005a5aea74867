/*
 * Checks DefaultFilter against rules that a SessionLoader reads through a ResolvingParser from an
 * in-memory Storage under the name "default". The top-level list names the categories and levels
 * that pass for any key, and a key with its own entry uses that entry's list instead. Rules stored
 * under another name, or text that is not JSON, let everything through.
 */
package app.events;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import app.codec.LogCategory;
import app.codec.LogLevel;
import app.log.format.resolve.ResolvingParser;
import app.log.session.SessionLoader;
import app.log.storage.Storage;
import org.junit.Test;

public class DefaultFilterTest {

    /** Rules kept by name, as the configuration keeps them. */
    private static Storage storage(final String name, final String rules) {
        // The map starts with one entry, and save writes into the same map, so later loads see
        // what was saved.
        final Map<String, String> saved = new HashMap<>();
        saved.put(name, rules);
        return new Storage() {
            @Override
            public void save(String eventClass, String data) {
                saved.put(eventClass, data);
            }

            @Override
            public String load(String eventClass) {
                return saved.get(eventClass);
            }
        };
    }

    @Test
    public void theStoredRulesChooseTheCategoriesAndLevelsThatPass() {
        // While the hidden list names read "", the rules' lists stand under "".
        DefaultFilter filter = new DefaultFilter(new SessionLoader(new ResolvingParser(),
                storage("default", "{\"\": [\"UI\", \"ERROR\"], \"Checkout\": {\"\": [\"NAVIGATION\"]}}")));
        assertTrue(filter.subscribe("Home", LogCategory.UI));
        // LIFECYCLE is missing from the top-level list, so it is refused. The same list holds both
        // a category (UI) and a level (ERROR), and subscribe and publish each find theirs there.
        assertFalse(filter.subscribe("Home", LogCategory.LIFECYCLE));
        assertTrue(filter.publish("Home", LogLevel.ERROR));
        assertFalse(filter.publish("Home", LogLevel.INFO));
        // An entry of its own decides for that key.
        assertTrue(filter.subscribe("Checkout", LogCategory.NAVIGATION));
        // UI passes at the top level but not for Checkout, because Checkout's own list replaces
        // the top-level one rather than adding to it.
        assertFalse(filter.subscribe("Checkout", LogCategory.UI));
    }

    @Test
    public void withoutRulesOrWithBrokenRulesEverythingPasses() {
        // Only "other" is stored, so nothing sits under "default" and even TRACE passes.
        assertTrue(new DefaultFilter(new SessionLoader(new ResolvingParser(), storage("other", "{}")))
                .subscribe("Home", LogCategory.TRACE));
        // The stored text cannot be parsed, and the filter still lets DEBUG through.
        assertTrue(new DefaultFilter(new SessionLoader(new ResolvingParser(), storage("default", "{not json")))
                .publish("Home", LogLevel.DEBUG));
    }
}
