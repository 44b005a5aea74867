/*
 * AppException subtype that AuthException, IoFailureException and NotFoundException extend; its
 * two constructors forward their arguments with or without a causing exception.
 */
package app.errors3;

@SuppressWarnings("serial")
public class ServiceException extends AppException {
  public ServiceException(int code, String errorText, String detail) {
    super(code, errorText, detail);
  }
  
  public ServiceException(int code, String errorText, String detail, Exception e) {
    super(code, errorText, detail, e);
  }

}
