package app.commands;

public class CancelException extends RuntimeException {

   public CancelException() {
   }

}
