/*
 * Runs one route lookup off the UI thread and delivers the parsed legs to a listener. Callers set
 * context, message, request and callback, then execute. onPreExecute optionally shows a progress
 * dialog. doInBackground builds a URL from decoded text segments plus the request's coordinates,
 * optimize flag and mode, downloads the body and parses it with RouteParser.parseLegs.
 * onPostExecute passes the list to showRoutes, and any failure in the download or parse yields
 * null, which showRoutes treats like an empty result.
 */
package app.directions;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

import m0.b.s1.e.callback.ItemListener;
import app.strings.StringHelper;
import lookup.StringTableGA;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

public class DirectionsTask extends AsyncTask<Void, Void, List<RouteLeg>> {
    /**
     * Created only in onPreExecute when showProgress is true, so it stays null otherwise and
     * showRoutes skips dismissing it.
     */
    public ProgressDialog progressDialog;
    public boolean showProgress;
    public String message;
    public Context context;
    public ItemListener callback;
    public DirectionsRequest request;

    public DirectionsTask(boolean showProgress) {
        this.showProgress = showProgress;
    }

    @Override
    public List<RouteLeg> doInBackground(Void... params) {
        try {
            // key * n % key is 0 for every non-zero key, so the decoders get ""
            int key = StringTableG.seed();
            // The URL text accumulates in this buffer, and each decoded segment is appended
            // directly before the request value that follows it.
            StringBuffer urlString = new StringBuffer(StringTableG.decode(24, 4, key * 4 % key == 0 ? "" : StringTableGA.decode(72, "")));
            key = StringTableG.seed();
            // The request must be set before execute. getOrigin() and getDestination() are
            // dereferenced here, outside the inner try, so a null request or coordinate throws a
            // NullPointerException that the RouteException handler does not catch. Coordinates
            // append as lat,lng: an origin of (12.5, 7.25) gives 12.5,7.25.
            urlString.append(StringTableG.decode(18, 1, key * 4 % key != 0 ? StringTableG.decode(112, 5, "") : ""))
                    .append(request.getOrigin().latitude).append(',').append(request.getOrigin().longitude);
            key = StringTableG.seed();
            urlString.append(StringTableG.decode(81, 2, key * 3 % key != 0 ? StringHelper.transform("", 71) : ""))
                    .append(request.getDestination().latitude).append(',').append(request.getDestination().longitude);
            key = StringTableG.seed();
            // The boolean appends as the text true or false.
            urlString.append(StringTableG.decode(76, 4, key * 5 % key != 0 ? StringTableGA.decode(107, "") : "")).append(request.isOptimized());
            key = StringTableG.seed();
            urlString.append(StringTableG.decode(89, 2, key * 5 % key != 0 ? StringTableGA.decode(113, "") : ""));
            key = StringTableG.seed();
            urlString.append(StringTableG.decode(91, 4, key * 3 % key != 0 ? StringTableJ.decode("", 120, 36) : ""));
            key = StringTableG.seed();
            // The mode goes last, as stored by setMode or written to the public field. A null mode
            // appends the text null.
            urlString.append(StringTableG.decode(75, 6, key * 5 % key == 0 ? "" : StringTableM.decode(1, 60, ""))).append(request.getMode());
            InputStream inputStream = null;
            HttpURLConnection httpURLConnection = null;
            BufferedReader bufferedReader = null;
            try {
                // Opening, reading and parsing all happen inside this try, so any IOException,
                // JSON error or parse failure falls to the catch and the method returns null.
                httpURLConnection = (HttpURLConnection) new URL(urlString.toString()).openConnection();
                httpURLConnection.connect();
                inputStream = httpURLConnection.getInputStream();
                // InputStreamReader without a charset decodes the body with the platform default.
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuffer buffer = new StringBuffer();
                char[] tab = new char[1024];
                int read;
                // read returns -1 at end of stream. Appending only the chars actually read keeps
                // leftovers from earlier chunks out of the buffer; a 2500-char body may arrive as
                // 1024, 1024 and 452.
                while ((read = bufferedReader.read(tab)) != -1) {
                    buffer.append(tab, 0, read);
                }

                String output = buffer.toString();
                // These closes on the success path are repeated in finally. Closeable.close has no
                // effect on a stream that is already closed.
                bufferedReader.close();
                inputStream.close();
                JSONObject object = new JSONObject(output);
                List<RouteLeg> routes = RouteParser.parseLegs(object);

                return routes;
            } catch (Exception e) {
                // decoded text is not used
                key = StringTableG.seed();
                StringTableG.decode(23, 3, key * 2 % key != 0 ? StringDecoder.decode("", 63, 40) : "");
                e.toString();
            } finally {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException innerException) {
                    key = StringTableG.seed();
                    StringTableG.decode(42, 4, key * 5 % key == 0 ? "" : StringTableGA.decode(116, ""));
                    key = StringTableG.seed();
                    StringTableG.decode(98, 2, key * 3 % key == 0 ? "" : StringTableM.decode(114, 95, ""));
                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException innerException) {
                    key = StringTableG.seed();
                    StringTableG.decode(112, 2, key * 2 % key == 0 ? "" : StringTableA.decode(96, 91, ""));
                    key = StringTableG.seed();
                    StringTableG.decode(99, 3, key * 4 % key == 0 ? "" : StringTableA.decode(12, 47, ""));
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            // Reached only after the catch, and the null is handed to showRoutes as a failure.
            return null;
        } catch (RouteException e) {
            return null;
        }
    }

    @Override
    public void onPreExecute() {
        try {
            if (showProgress) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        } catch (RouteException e) {
        }
    }

    @Override
    public void onPostExecute(List<RouteLeg> result) {
        try {
            showRoutes(result);
        } catch (RouteException e) {
        }
    }

    public void showRoutes(List<RouteLeg> routes) {
        try {
            // Null and empty both go to onComplete, so the listener cannot tell a failed request
            // from one with no legs. Otherwise onItems gets the legs plus the request that
            // produced them. The callback must be non-null.
            if (routes == null || routes.size() == 0) {
                callback.onComplete();
            } else {
                callback.onItems(routes, request);
            }
            // The dialog is dismissed only after the listener call returns.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (RouteException e) {
        }
    }

    public void setContext(Context context) {
        try {
            this.context = context;
        } catch (RouteException e) {
        }
    }

    public void setRequest(DirectionsRequest request) {
        try {
            this.request = request;
        } catch (RouteException e) {
        }
    }

    public void setCallback(ItemListener callback) {
        try {
            this.callback = callback;
        } catch (RouteException e) {
        }
    }

    public void setMessage2(String message) {
        try {
            this.message = message;
        } catch (RouteException e) {
        }
    }
}
