package app.ui.component;

public class ResourceException extends RuntimeException {

}
