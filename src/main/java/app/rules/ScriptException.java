package app.rules;

public class ScriptException extends RuntimeException {
}
