package app.log.format;

public class FormatFailure extends RuntimeException {

}
