package app.config3;

public class CacheError extends RuntimeException
{
}
