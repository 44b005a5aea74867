package app.codec4;

import app.scan.CountingScanner;
import app.scan.NameProvider;
import app.scan.Scanner2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// The legacy handlers and filters, and the name providers under their ids, that the service registry hands in.
public final class EntryRegistry {
    private static final List<Scanner2> actions = new CopyOnWriteArrayList<>();
    private static final List<CountingScanner> entries = new CopyOnWriteArrayList<>();
    private static final Map<String, NameProvider> providers = new ConcurrentHashMap<>();

    public static void registerAction(Scanner2 action) {
        actions.add(action);
    }

    public static void registerEntry(CountingScanner entry) {
        entries.add(entry);
    }

    public static void putEntry(String id, NameProvider provider) {
        providers.put(id, provider);
    }
}
