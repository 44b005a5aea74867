package app.log.format.resolve;

public class ResolveException extends RuntimeException {

}
