/*
 * Runs the Dispatcher for one configuration page, then reads the preference string at index 112 as
 * a status code. A status that parses to nonzero throws AppException, wrapping a ServiceException
 * whose message ends with the status text. A ServiceException thrown by dispatch itself is also
 * rethrown as the cause of a new AppException.
 */
package app.rules;

import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import app.errors3.AppException;
import app.codec4.Dispatcher;
import app.core.session.error.ServiceException;
import cipher.CipherDecoder;
import encoding.KeyDecoder;
import encoding.PairDecoder;
import encoding.TextDecoder;
import lombok.SneakyThrows;

public class SessionLoader {
  public ConfigurationPage context = null;

  public SessionLoader(ConfigurationPage context) {
    this.context = context;
  }

  @SneakyThrows
  public void load() {

    // Dispatch the session for the current context
    Dispatcher dispatcher = new Dispatcher(context);
    try {
      dispatcher.dispatch();

      // Check the status value stored at index 112
      String value = Preferences.getInstance().getString(112);
      // Only a value that parses to zero, such as "0" or "00", lets load return; an empty or
      // non-numeric status makes parseInt throw NumberFormatException, which the catch below does
      // not handle.
      if (Integer.parseInt(value) != 0) {
        int seed1;
        int seed2;
        int seed3;
        throw new AppException(0,
          TextDecoder.decode((seed1 = TextDecoder.seed()) * 2 % seed1 == 0 ? "" : KeyDecoder.decode(106, ""), 5),
          TextDecoder.decode((seed2 = TextDecoder.seed()) * 3 % seed2 == 0 ? "" : CipherDecoder.decode(14, ""), 2),
          new ServiceException(new StringBuilder(TextDecoder.decode(
            (seed3 = TextDecoder.seed()) * 2 % seed3 == 0 ? "" : PairDecoder.decode("", 93, 78), 2))
            .append(value).toString()));
      }
    } catch (ServiceException exc) {
      int seed1;
      int seed2;
      throw new AppException(0,
        TextDecoder.decode((seed1 = TextDecoder.seed()) * 4 % seed1 == 0 ? "" : TextDecoder.decode("", 113), 2),
        TextDecoder.decode((seed2 = TextDecoder.seed()) * 4 % seed2 != 0 ? KeyDecoder.decode(53, "") : "", 1),
        exc);
    }
  }

}
