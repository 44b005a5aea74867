/*
 * ServiceException subtype; its four-argument form stores a causing exception, which
 * Measurement.parseValue uses for a non-numeric value.
 */
package app.errors3;

@SuppressWarnings("serial")
public class IoFailureException extends ServiceException {
  public IoFailureException(int code, String errorText, String detail) {
    super(code, errorText, detail);
  }
  
  public IoFailureException(int code, String errorText, String detail, Exception e) {
    super(code, errorText, detail, e);
  }
}
