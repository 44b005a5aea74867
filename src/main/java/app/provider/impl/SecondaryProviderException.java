package app.provider.impl;

public class SecondaryProviderException extends RuntimeException
{
}
