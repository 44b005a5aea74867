package app.bridge6;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * The app's hold on push messages: the push handler that registered itself (with an entry it keeps) gets each
 * message that the push service delivers. A handler is a class with a public no-argument constructor and an
 * initialize(Context, Bundle) method (the app's Initializer), created for each message. Notifications take the
 * app's icon and open its launcher activity.
 */
public final class PushMessageHandler {

  static final String PREFERENCES = "push_message_handler";
  static final String HANDLER_KEY = "handler_class";

  private static final PushMessageHandler INSTANCE = new PushMessageHandler();

  private volatile Context context;

  private PushMessageHandler() {
  }

  public static PushMessageHandler getInstance() {
    return INSTANCE;
  }

  private SharedPreferences preferences(Context context) {
    this.context = context.getApplicationContext();
    return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }

  /** Keeps the entry and registers the handler class that gets the push messages. */
  public void saveEntry(Context context, String key, String value, String handlerClassName) {
    if (context == null) {
      return;
    }
    preferences(context).edit().putString(key, value).putString(HANDLER_KEY, handlerClassName).apply();
  }

  /** Hands the message's data to the registered handler; answers whether one took it. */
  public boolean handleMessage(Context context, Bundle data) {
    String handlerClassName = preferences(context).getString(HANDLER_KEY, null);
    if (handlerClassName == null) {
      return false;
    }
    try {
      Object handler = Class.forName(handlerClassName).getDeclaredConstructor().newInstance();
      Method initialize = handler.getClass().getMethod("initialize", Context.class, Bundle.class);
      initialize.invoke(handler, context, data);
      return true;
    } catch (ReflectiveOperationException e) {
      return false;
    }
  }

  /** The icon of the app's notifications: the app's own (0 before the handler knows the app). */
  public int getIconResource() {
    Context current = context;
    return current == null ? 0 : current.getApplicationInfo().icon;
  }

  /** The activity that a notification without a link opens: the app's launcher activity ("" when unknown). */
  public String getActivityClassName() {
    Context current = context;
    if (current == null) {
      return "";
    }
    Intent launch = current.getPackageManager().getLaunchIntentForPackage(current.getPackageName());
    ComponentName component = launch == null ? null : launch.getComponent();
    return component == null ? "" : component.getClassName();
  }
}
