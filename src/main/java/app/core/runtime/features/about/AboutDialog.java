/*
 * Shows the running package's version name as its message, or no message when the package lookup
 * fails.
 */
package app.core.runtime.features.about;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

// The app's about box: its version.
public class AboutDialog extends AlertDialog {
    public AboutDialog(Context context) {
        super(context);
        // The version is looked up once, in the constructor.
        try {
            setMessage(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            setMessage(null);
        }
    }
}
