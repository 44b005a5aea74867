package app.dialog;

public class DismissException extends RuntimeException
{
}
