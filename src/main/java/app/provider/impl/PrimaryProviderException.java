package app.provider.impl;

public class PrimaryProviderException extends RuntimeException
{
}
