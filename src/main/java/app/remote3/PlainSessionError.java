package app.remote3;

public class PlainSessionError extends RuntimeException
{
}
