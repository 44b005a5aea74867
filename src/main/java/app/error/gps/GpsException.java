package app.error.gps;

public class GpsException extends RuntimeException {

}
