/*
 * Direct AppException subtype, beside ServiceException rather than under it, built from code,
 * message text and detail.
 */
package app.errors3;

@SuppressWarnings("serial")
public class ValidationException extends AppException {
  public ValidationException(int code, String errorText, String detail) {
    super(code, errorText, detail);
  }
}
