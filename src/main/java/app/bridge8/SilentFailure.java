package app.bridge8;

public class SilentFailure extends RuntimeException{
}
