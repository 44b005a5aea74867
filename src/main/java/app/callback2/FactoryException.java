package app.callback2;

public class FactoryException extends RuntimeException {
}
