/*
 * Contract with two steps: configure maps a ConfigEntry to an ActionException, and bind combines
 * an Activity and a TextSpan into a Result holding an ApiClient.
 */
package app.core.screen;

import android.app.Activity;

import app.client.ActionException;
import app.client.ApiClient;
import app.core.share.ConfigEntry;
import app.core.share.Result;
import app.core.share.TextSpan;

public interface ScreenFactory {

    ActionException configure(ConfigEntry entry);

    Result<ApiClient> bind(Activity activity, TextSpan span);
}
