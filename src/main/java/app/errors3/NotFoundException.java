/*
 * ServiceException subtype whose one constructor takes the code, message text and detail.
 */
package app.errors3;

@SuppressWarnings("serial")
public class NotFoundException extends ServiceException {
  public NotFoundException(int code, String errorText, String detail) {
    super(code, errorText, detail);
  }
}
