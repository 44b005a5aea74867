package app.bridge5;

import app.archive.Rules;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

/**
 * The session's resolver of named text values (AppSession.config, getResolver, getEmptyStore); the session registers
 * it as the service registry's rules (ServiceRegistry.registerFieldResolver), where pages and processes ask it for a
 * text by its key ({@link #substitute}). A key without a value gives the caller's own text back.
 */
public class FieldValueResolver implements Rules {
    public final Hashtable<String, String> values = new Hashtable<>();

    @Override
    public String substitute(String text, String key) {
        if (key == null) {
            return text;
        }
        String value = values.get(canonicalize(key));
        return value != null ? value : text;
    }

    @Override
    public String canonicalize(String input) {
        return input == null ? null : input.trim().toUpperCase(Locale.ROOT);
    }

    @Override
    public Integer rankOf(String key) {
        String value = substitute(null, key);
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Hashtable loadTable(String prefix, String suffix) {
        Hashtable<String, String> table = new Hashtable<>();
        String start = prefix == null ? "" : canonicalize(prefix);
        String end = suffix == null ? "" : canonicalize(suffix);
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getKey().startsWith(start) && entry.getKey().endsWith(end)) {
                table.put(entry.getKey(), entry.getValue());
            }
        }
        return table;
    }
}
