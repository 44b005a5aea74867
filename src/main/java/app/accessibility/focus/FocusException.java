package app.accessibility.focus;

public class FocusException extends RuntimeException {

}
