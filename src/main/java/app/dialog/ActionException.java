package app.dialog;

public class ActionException extends RuntimeException
{
}
