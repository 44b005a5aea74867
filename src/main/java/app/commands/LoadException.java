package app.commands;

public class LoadException extends RuntimeException {

   public LoadException() {
   }

}
