/*
 * Returns the text of the first Counter on the repository record found by name. It gives null when
 * that record has no counters or a ValueLookupException occurs.
 */
package app.config.api;

import java.util.List;

import app.data.repository.Repository;
import app.model.Counter;

public class ValueLookup {
    public String name;
    public Repository repository;

    public ValueLookup(String str, Repository repository) {
        this.name = str;
        this.repository = repository;
    }

    public String getFirstValue() {
        try {
            List<Counter> counters = this.repository.findById(this.name).getCounters();
            // Only index 0 is read, and any later counters are ignored.
            if (counters.size() > 0) {
                return counters.get(0).getText();
            }
            return null;
        } catch (ValueLookupException unused) {
            return null;
        }
    }
}
