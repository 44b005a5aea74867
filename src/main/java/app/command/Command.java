package app.command;

public interface Command {
    public void execute();
}
