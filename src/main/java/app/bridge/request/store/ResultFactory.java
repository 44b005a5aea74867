/*
 * Creates an ErrorInfo from a Context and a ModuleInfo.
 */
package app.bridge.request.store;

import app.model2.ErrorInfo;
import app.model2.ModuleInfo;
import com.dorlevan.lambda.Context;

public interface ResultFactory {
    ErrorInfo createError(Context context, ModuleInfo module);

}
