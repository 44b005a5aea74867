package app.log.format;

public class FormatError extends RuntimeException {

}
