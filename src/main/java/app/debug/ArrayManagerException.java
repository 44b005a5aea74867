package app.debug;

public class ArrayManagerException extends RuntimeException {
}
