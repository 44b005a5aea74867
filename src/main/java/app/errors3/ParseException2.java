/*
 * Direct AppException subtype, outside the ServiceException branch, taking code, message text and
 * detail.
 */
package app.errors3;

@SuppressWarnings("serial")
public class ParseException2 extends AppException {

  public ParseException2(int code, String errorText, String detail) {
    super(code, errorText, detail);
  }
}
