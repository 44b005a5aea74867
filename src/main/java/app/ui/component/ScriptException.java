package app.ui.component;

public class ScriptException extends RuntimeException {

}
