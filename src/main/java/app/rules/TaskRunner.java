/*
 * Runs one process described by a ProcessInfo. It formats the key, clears result slots 10, 200 and
 * 201, and lets any active status in the current Store decide first. Otherwise it begins a
 * session, stores the key and each parameter into numbered preference values, enables the listed
 * inputs and applies the preferences. fail reads the shared result slots: 10 for a result code,
 * 200 for an error code, and 201 and 202 for error text. It returns normally only when slot 10
 * parses as an integer.
 */
package app.rules;

import java.util.Map;

import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import app.prefs.ProcessRunner;
import app.prefs.ServiceRegistry;
import app.config3.ProcessInfo;
import app.store.Store;
import app.core.configuration.store.StoreUpdate;
import app.errors3.AppException;
import app.ui.expr.MessageFormatter;
import cipher.CipherDecoder;
import decode.CharDecoder;
import encoding.PairDecoder;
import encoding.TextDecoder;
import lombok.SneakyThrows;
import strings.RotatingDecoder;
import strings.StringDecoder;

public class TaskRunner {
  public ConfigurationPage context = null;
  public ProcessInfo source = null;
  public Preferences manager = Preferences.getInstance();

  public TaskRunner(ConfigurationPage context, ProcessInfo source) {
    this.context = context;
    this.source = source;
  }

  public void execute() {
    // The key is formatted once and reused for the store lookup, the session, slot 0 and every
    // fail call.
    String key = MessageFormatter.formatPlain(context, source.getKey(), null);

    // Clear the previous result values, then check the store for this key
    manager.resetValue(10, "");
    manager.resetValue(200, "");
    manager.resetValue(201, "");
    manager.flush();
    Store store = ServiceRegistry.currentStore();
    // A true result, meaning a wait that finished its sleep, ends execute before any session
    // begins; a non-wait status whose fail call returned lets execution continue.
    if (store != null && handleStatus(store.getStore(key), key))
      return;

    // Start the session for the key
    Preferences.getInstance().beginSession(key);
    // Nothing is stored or applied unless beginSession left a session open.
    if (!Preferences.getInstance().isSessionOpen())
      return;

    // Store the key and the supplied parameters
    Map<String, String> fields = source.getParams();
    manager.storeValue(0, key);
    manager.storeValue(150, manager.getFallback(150));
    for (String field : fields.keySet()) {
      // Parameter keys must be integer text; a non-numeric key throws here, so the remaining
      // parameters and the commit are skipped.
      int fieldId = Integer.parseInt(field);
      String value = fields.get(field);
      // An empty parameter counts as absent, and so does one that formats to empty. For example
      // {"7": ""} stores the formatted resolveValue for field 7.
      if ((value != null) && value.isEmpty())
        value = null;
      if (value != null)
        value = MessageFormatter.formatPlain(context, value, null);
      if ((value == null) || value.isEmpty()) {
        value = manager.resolveValue(context, fieldId);
        value = MessageFormatter.formatPlain(context, value, null);
      }
      // If formatting still yields null, a constant text from CipherDecoder is stored so the field
      // never holds null.
      if (value == null) {
        int seed = CipherDecoder.seed();
        value = CipherDecoder.decode(2, seed * 5 % seed != 0 ? CharDecoder.decode("", 111) : "");
      }
      manager.storeValue(fieldId, value);
    }
    Preferences.getInstance().commit();

    // Enable all inputs listed by the source
    for (String input : source.getInputs()) {
      try {
        Preferences.getInstance().setInputEnabled(Integer.parseInt(input), true);
      } catch (Exception exception) {
         // Ignore inputs that cannot be enabled
      }
    }

    // Advance the process runner asynchronously when cacheable
    if (source.isCacheable())
      ServiceRegistry.getView().post(new Runnable() {
        @Override
        public void run() {
          // Runs later on the view's queue; a TaskException from advance is dropped here and never
          // reaches the caller of execute.
          try {
            ProcessRunner.getInstance().advance();
          } catch (TaskException exc) {
          }
        }
      });

    // Runs for both cacheable and non-cacheable sources, after any advance has been posted.
    manager.apply(context);

    // If not cacheable, then check the result right away
    if (!source.isCacheable()) {
      // The result is checked right away: fail returns only if slot 10 holds an integer, and
      // otherwise it throws before getNamedStore is reached.
      fail(key, null);
      if (store != null)
        store.getNamedStore(key);
    }
  }

  public final boolean handleStatus(StoreUpdate update, String key) {
    // An inactive update returns false with no side effects.
    if (update.isActive()) {

      // A waiting status is posted to the view and the thread is put to sleep
      if (update.getKind() == StoreUpdate.Kind.WAIT) {
        // A WAIT update posts message 599 with its target and then blocks this thread. The method
        // returns true only if the sleep completes, and false if it is interrupted.
        ServiceRegistry.getView().postMessage(599, update.getTarget());
        try {
          Thread.sleep(1000000000L);
          return true;
        } catch (Exception exception) {
          return false;
        }
      }

      // Otherwise record the status and check the stored result
      else {
        // Only MESSAGE updates pass their text to fail as newData; other kinds pass null.
        String value = (update.getKind() == StoreUpdate.Kind.MESSAGE ? update.getMessage() : null);
        Preferences.getInstance().setStatus(599, update.getTarget(), false);
        fail(key, value);
      }
    }
    return false;
  }

  @SneakyThrows
  public final void fail(String key, String newData) {
    // Slot 10 decides first. Integer text such as "0" means success and returns, while text such
    // as "E1" is thrown as the code, with slot 11 as the message.
    String resultCode = manager.getString(10);
    if (!resultCode.equals("")) {
      try {
        Integer.parseInt(resultCode);
        return;
      } catch (NumberFormatException exc) {
        throw new AppException(0, resultCode, manager.getString(11), newData);
      }
    }
    int seed1 = CipherDecoder.seed();
    CipherDecoder.decode(3, seed1 * 5 % seed1 != 0 ? RotatingDecoder.decode("", 8, 110) : "");
    int seed2 = CipherDecoder.seed();
    CipherDecoder.decode(2, seed2 * 2 % seed2 == 0 ? "" : PairDecoder.decode("", 9, 2));
    String errorCode = manager.getString(200);
    // With no result code and no error code in slot 200, a generic AppException is thrown using
    // the fallback of slot 11.
    if (errorCode.equals("")) {
      int seed3;
      throw new AppException(0,
        CipherDecoder.decode(4, (seed3 = CipherDecoder.seed()) * 3 % seed3 != 0 ? StringDecoder.decode(55, 45, "") : ""),
        manager.getFallback(11), newData);
    }

    // Build the error text from the stored parts
    String errorText = manager.getString(201);
    String errorDetail = manager.getString(202);
    if (errorText.equals(""))
      errorText = "";
    // Slot 201 and slot 202 are joined, with a separator only when both are non-empty.
    if (!errorDetail.equals("")) {
      if (!errorText.equals("") && !errorDetail.equals("")) {
        int seed3 = CipherDecoder.seed();
        errorText = errorText + CipherDecoder.decode(4, seed3 * 5 % seed3 == 0 ? "" : RotatingDecoder.decode("", 7, 85));
      }
      errorText = errorText + errorDetail;
    }
    if (!errorText.equals("")) {
      int seed3 = CipherDecoder.seed();
      errorText = errorText + CipherDecoder.decode(2, seed3 * 5 % seed3 == 0 ? "" : TextDecoder.decode("", 2)) + errorText;
    }

    // Pass the error to the current store
    Store store = ServiceRegistry.currentStore();
    // When a store exists, it records the error code and detail, and the update it returns goes
    // through handleStatus before the final throw.
    if (store != null) {
      handleStatus(store.createStore(key, errorCode, errorDetail), key);
    }

    throw new AppException(2, errorCode, errorText, newData);
  }
}
