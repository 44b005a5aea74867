package app.parse;

public class AffixedTextException extends RuntimeException
{
}
