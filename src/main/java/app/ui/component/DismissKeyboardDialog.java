/*
 * Shows a dialog with a transparent window background whose touch handling closes the soft
 * keyboard when a finger lifts outside the focused EditText. On ACTION_UP each touch goes first to
 * the session's TouchListener, then to normal dialog dispatch; focus is read before and after that
 * dispatch so the tap is compared against the field that holds focus afterwards. Taps inside a
 * centred or right-aligned field switch it to left alignment, and a NullPointerException in this
 * path is logged and reported as unhandled.
 */
package app.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.core2.AppSession;
import app.core2.TouchListener;
import app.events.EventDispatcher;

import codec.TextDecoder;

import app.codec.LogLevel;

import encoding.NumberDecoder;

import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;

public class DismissKeyboardDialog extends Dialog {
    public final Context context;

    /**
     * Passing keepDim as false clears FLAG_DIM_BEHIND so the screen behind the dialog is not
     * darkened.
     */
    public DismissKeyboardDialog(Context context, boolean keepDim) {
        super(context);

        this.context = context;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!keepDim) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        if (ev == null) {
            // The decoded strings are not used
            int key1 = StringTableJ.key();
            StringTableJ.decode(key1 * 5 % key1 != 0 ? TextDecoder.decode("", 17) : "", 3, 111);
            int key2 = StringTableJ.key();
            StringTableJ.decode(key2 * 5 % key2 != 0 ? StringDecoder.decode("", 72, 115) : "", 4, 86);
            return false;
        }

        TouchListener touchListener = AppSession.getInstance().getTouchListener();

        // If the session listener declines an ACTION_UP, the event never reaches the dialog's
        // views and false is returned.
        if (ev.getAction() == MotionEvent.ACTION_UP && touchListener != null) {
            if (!touchListener.dispatchTouch(ev)) return false;
        }

        try {
            // Focus is captured before dispatch because the touch may move it; v is the field that
            // had focus, w whatever holds it afterwards.
            View v = getCurrentFocus();
            boolean ret = super.dispatchTouchEvent(ev);

            if (v instanceof EditText) {
                View w = getCurrentFocus();
                int[] scrcoords = new int[2];
                // If dispatch cleared focus, w is null and this throws NullPointerException,
                // handled below by logging and returning false even though the event was already
                // dispatched.
                w.getLocationOnScreen(scrcoords);
                // Converts the raw screen point into w's parent coordinates to compare with
                // getLeft and getRight: with w at screen x 100 and getLeft 20, a raw x of 150
                // gives 150 + 20 - 100 = 70.
                float x = ev.getRawX() + w.getLeft() - scrcoords[0];
                float y = ev.getRawY() + w.getTop() - scrcoords[1];

                // The built message is not used
                int key1 = StringTableJ.key();
                StringTableJ.decode(key1 * 5 % key1 != 0 ? NumberDecoder.decode("", 42) : "", 3, 88);
                StringBuilder message = new StringBuilder();
                int key2 = StringTableJ.key();
                message.append(StringTableJ.decode(key2 * 3 % key2 != 0 ? StringTableA.decode(16, 17, "") : "", 3, 86))
                        .append(ev.getRawX()).append("").append(ev.getRawY()).append(" ").append(x).append("").append(y);
                int key3 = StringTableJ.key();
                message.append(StringTableJ.decode(key3 * 3 % key3 == 0 ? "" : StringTableG.decode(44, 4, ""), 5, 78))
                        .append(w.getLeft()).append("").append(w.getTop()).append("").append(w.getRight()).append("").append(w.getBottom());
                int key4 = StringTableJ.key();
                message.append(StringTableJ.decode(key4 * 2 % key4 != 0 ? NumberDecoder.decode("", 72) : "", 2, 72))
                        .append(scrcoords[0]).append("").append(scrcoords[1]).toString();

                // Only a lift outside the field's bounds hides the keyboard; the field is reset to
                // left alignment, and focus is cleared only on API 28 and above.
                if (ev.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom()) ) {

                    ((EditText)v).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                    int key5 = StringTableJ.key();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(StringTableJ.decode(key5 * 4 % key5 == 0 ? "" : StringTableA.decode(47, 40, ""), 3, 99));
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);

                    if (Build.VERSION.SDK_INT > 27)
                        v.clearFocus();
                } else if ( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ( ((EditText)v).getGravity() == Gravity.CENTER || ((EditText)v).getGravity() == Gravity.CENTER_HORIZONTAL) ) || ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ((EditText)v).getGravity() == (Gravity.RIGHT | Gravity.CENTER_VERTICAL)) ) {
                    if( x >= w.getLeft() && x <= w.getRight() && y >= w.getTop() && y < w.getBottom()) {
                        if(v==w) {
                            ((EditText)v).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        }
                    }
                }
            }
            return ret;

        } catch (NullPointerException e) {
            EventDispatcher.instance.logError(e, LogLevel.ERROR);
            int key1 = StringTableJ.key();
            StringTableJ.decode(key1 * 2 % key1 != 0 ? TextDecoder.decode("", 89) : "", 2, 14);
            int key2 = StringTableJ.key();
            StringTableJ.decode(key2 * 4 % key2 != 0 ? StringTableM.decode(7, 98, "") : "", 4, 123);
        }

        return false;
    }
}
