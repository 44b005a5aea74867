package app.ui.component;

import android.content.Context;

import org.json.JSONObject;

/** One item of a forecast summary: its JSON object, read in the summary's mode. */
public class ForecastItem {

    public final JSONObject data;
    public final DragMode mode;
    public final Context context;

    public ForecastItem(JSONObject data, DragMode mode, Context context) {
        this.data = data;
        this.mode = mode;
        this.context = context;
    }
}
