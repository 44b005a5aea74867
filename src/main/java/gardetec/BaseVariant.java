/*
 * Flaggable subtype that adds no members and keeps only the inherited enabled flag.
 */
package gardetec;

public final class BaseVariant extends Flaggable {
}
