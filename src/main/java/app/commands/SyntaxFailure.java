/*
 * Unchecked exception whose only constructor sets no message or cause.
 */
package app.commands;

public class SyntaxFailure extends RuntimeException {

   public SyntaxFailure() {
   }

}
