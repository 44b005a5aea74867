package app.location;

public class LocationException extends RuntimeException {

}
