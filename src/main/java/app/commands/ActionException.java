package app.commands;

/** A server reply whose body is one of the short commands (mode, status, reset, record). */
public abstract class ActionException extends RecordParser {
}
