package app.commands;

public class WriteException extends RuntimeException {

   public WriteException() {
   }

}
