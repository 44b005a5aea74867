package app.command;

public class HandlerException extends RuntimeException{

}
