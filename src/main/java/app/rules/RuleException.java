package app.rules;

public class RuleException extends RuntimeException {
}
