package app.accessibility.focus;

public class FocusFailure extends RuntimeException {
}
