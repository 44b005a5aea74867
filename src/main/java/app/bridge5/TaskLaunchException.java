package app.bridge5;

public class TaskLaunchException extends RuntimeException {
}
