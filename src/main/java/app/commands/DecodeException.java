package app.commands;

public class DecodeException extends RuntimeException {

   public DecodeException() {
   }

}
