package app.ui.component;

public class LoadException extends RuntimeException {

}
