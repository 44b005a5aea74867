package app.errors3;

@SuppressWarnings("serial")
  public class AppException extends Exception {
  
  public int code = 0;
  public String message = null;
  public String detail = null;
  public String hint = null;
  public Exception cause;
  
  public AppException(int code, String message, String detail) {
    this.code = code;
    this.message = message;
    this.detail = detail;
  }
  
  public AppException(int code, String errorText, String detail, Exception e) {
  	this.code = code;
    this.message = errorText;
    this.detail = detail;
    this.cause = e;
  }
  
  public AppException(int code, String errorText, String detail, String hint) {
  	this.code = code;
    this.message = errorText;
    this.detail = detail;
    this.hint = hint;
  }

  public String getErrorMessage() {
    return this.message;
  }
  
  /** The name under which the config loader reads the message. */
  public String getErrorText() {
    return getErrorMessage();
  }

  public String getDetail() {
    return this.detail;
  }
  
  public String getHint() {
    return this.hint;
  }
  
  /** The kind of error (the first argument), which error branches of a process match on. */
  public int getCategory() {
    return this.code;
  }

  public int getCode() {
    return this.code;
  }
  
}
