package app.prefs;

public class InitException extends RuntimeException {

}
