package app.commands;

public class SkipException extends RuntimeException {

   public SkipException() {
   }
}
