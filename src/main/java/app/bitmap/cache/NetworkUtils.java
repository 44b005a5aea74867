/*
 * Reports whether the device has an active network, using the ConnectivityManager system service.
 */
package app.bitmap.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.strings.StringHelper;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {

        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringHelper.transform("", 2));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as available, and having no active network
            // gives false.
            return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());

        } catch (NetworkException e) {
            
        }
        return  false;
    }
}
