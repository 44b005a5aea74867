package app.ui.component;

public class StateException extends RuntimeException {

}
