package shared.core.util;

/**
 * Takes one value: QualityAttributeThresholds.Builder hands the thresholds it built to its parent
 * builder through it.
 */
public interface Consumer<T> {

    void accept(T value);
}
