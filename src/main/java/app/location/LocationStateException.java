package app.location;

public class LocationStateException extends RuntimeException {

}
