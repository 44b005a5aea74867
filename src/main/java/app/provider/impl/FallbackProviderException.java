package app.provider.impl;

public class FallbackProviderException extends RuntimeException
{
}
