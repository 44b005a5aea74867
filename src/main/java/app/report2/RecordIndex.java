package app.report2;

// Looks up a record by its address (the app launcher's form: a package name): 0 when found, 1 when not.
public interface RecordIndex {
    int lookupId(String address);

    int lookupFallback(String address);

    int size();
}
