/*
 * ServiceException subtype that passes code, message text and detail straight to its parent.
 */
package app.errors3;

@SuppressWarnings("serial")
public class AuthException extends ServiceException {

  public AuthException(int code, String errorText, String detail) {
    super(code, errorText, detail);
  }
  
}
