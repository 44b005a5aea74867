package app.provider.impl;

public class TertiaryProviderException extends RuntimeException
{
}
