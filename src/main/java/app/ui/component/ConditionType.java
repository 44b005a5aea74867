package app.ui.component;

/**
 * A condition that a summary or a style reads from its configuration: the kinds that
 * ForecastSummary.parseCondition gives and the comparisons that StyleDescriptor.parseAlign gives.
 */
public enum ConditionType {
    NONE,
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    EQUAL,
    NOT_EQUAL,
    GREATER,
    LESS,
    GREATER_EQUAL,
    LESS_EQUAL
}
