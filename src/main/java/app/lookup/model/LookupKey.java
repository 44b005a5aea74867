package app.lookup.model;

/** The key that a permission request's source parses out and hands to its store (app.lifecycle.permission.request). */
public class LookupKey {
}
