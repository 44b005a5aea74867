/*
 * Runnable that shows one modal, non-cancelable alert on the given activity, describing an error
 * code and optional detail text. The static shown flag is set just before showing. While it stays
 * true, every later instance returns without building a dialog.
 */
package app.core2;

import android.app.AlertDialog;

import net.dorlevan.VTAbstractActivity;

import app.dialog.ActionClickListener;
import app.prefs.Decoder;
import decoders.NumberDecoder;
import texts.StringTableA;
import texts.StringTableG;
import texts.StringTableJ;
import texts.StringTableM;

public class ErrorAlertTask implements Runnable {

    public final String base;

    public final String extra;

    public final int code;

    public final VTAbstractActivity activity;

    public static boolean shown;

    public ErrorAlertTask(int code, String base, String extra, VTAbstractActivity activity) {
        this.base = base;
        this.extra = extra;
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (shown)
                return;

            final ActionClickListener listener = new ActionClickListener();
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            int seed = StringTableM.seed();
            builder.setTitle(StringTableM.decode(122, 1, seed * 3 % seed != 0 ? StringTableA.decode(118, 77, "") : ""));
            // A null or empty base takes its text from Decoder.decodeValue(code); otherwise base
            // is used as given.
            String errorMessage = (base == null || base.isEmpty()) ? Decoder.decodeValue(code) : base;
            seed = StringTableM.seed();
            // If the message lacks a decoded marker, the code is appended after a decoded label,
            // followed by extra after another label when extra is non-empty. A message already
            // holding the marker is left unchanged.
            if (!errorMessage.contains(StringTableM.decode(92, 5, seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 55)))) {
                seed = StringTableM.seed();
                errorMessage += StringTableM.decode(123, 4, seed * 2 % seed != 0 ? StringTableG.decode(22, 101, "") : "") + code + "";
                if (extra != null && !extra.isEmpty()) {
                    seed = StringTableM.seed();
                    errorMessage += StringTableM.decode(87, 2, seed * 3 % seed == 0 ? "" : StringTableG.decode(77, 57, "")) + extra + "";
                }
            }
            builder.setMessage(errorMessage);
            seed = StringTableM.seed();
            builder.setPositiveButton(StringTableM.decode(92, 3, seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 70, 68)), listener);
            builder.setCancelable(false);
            // Set before show() so a second task posted while this dialog is pending or visible
            // returns at the top.
            shown = true;
            builder.create().show();
        } catch (NetworkException2 ignored) { }
    }

}
