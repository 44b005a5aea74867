package app.bridge4;

public class TrackingException extends RuntimeException
{
}
