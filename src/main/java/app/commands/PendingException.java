package app.commands;

public class PendingException extends RuntimeException {

   public PendingException() {
   }

}
