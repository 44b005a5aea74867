package app.command;

/** Ends a command silently (CommandHandler catches it). */
public class AbortException extends RuntimeException {
}
