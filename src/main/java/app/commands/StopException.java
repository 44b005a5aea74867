package app.commands;

public class StopException extends RuntimeException {

   public StopException() {
   }

}
