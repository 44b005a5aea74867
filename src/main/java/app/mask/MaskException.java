package app.mask;

public class MaskException extends RuntimeException {

}
