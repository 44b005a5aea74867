package app.util.patterns;

public class PatternError extends RuntimeException {
}
