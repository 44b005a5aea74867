package app.commands;

/** A server reply that carries the package download decision (SendCommand). */
public abstract class ConfigBase extends RecordParser {
}
