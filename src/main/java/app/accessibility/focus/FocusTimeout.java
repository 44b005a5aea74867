package app.accessibility.focus;

public class FocusTimeout extends RuntimeException {

}
