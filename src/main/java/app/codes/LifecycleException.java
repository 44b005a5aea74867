package app.codes;

public class LifecycleException extends Exception {
}
