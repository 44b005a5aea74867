/*
 * A LinearLayout with two hooks. When all its children are removed, it clears the focus manager's
 * base nodes. When its size changes on one particular screen after a first layout, it restarts the
 * session's activity and schedules a new layout. Both hooks end quietly on a StorageException.
 */
package net.dorlevan;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import text.StringTableA;
import text.StringTableM;

import app.core.StorageException;
import app.accessibility.focus.FocusManager;
import app.core2.AppSession;
import app.prefs.ServiceRegistry;

public class VTLinearLayout extends LinearLayout {
    public VTLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void removeAllViews() {
        try {
            // Children are removed before the base nodes are cleared, so the focus manager is
            // reset only after the views are gone.
            super.removeAllViews();
            FocusManager.Companion.getInstance().clearBaseNodes();
        } catch (StorageException e) {
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        try {
            String currentScreen = ServiceRegistry.getInstance().getCurrentScreen();
            int seed = StringTableA.seed();
            // Old width and height are both zero only on the first size assignment. So this branch
            // skips the initial layout and reacts only to later resizes while the registry's
            // current screen matches the decoded name, compared ignoring case.
            if (currentScreen.equalsIgnoreCase(StringTableA.decode(6, 40, seed * 3 % seed != 0 ? StringTableM.decode(32, 118, "") : "")) && oldw != 0 && oldh != 0) {
                ((VTCommonActivity) AppSession.getInstance().getActivity()).onStop();
                AppSession.getInstance().getActivity().onStart();
                // Posting delays requestLayout until control returns to the message loop, instead
                // of calling it from inside onSizeChanged.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            VTLinearLayout.this.requestLayout();
                        } catch (StorageException e) {
                        }
                    }
                });
            }
        } catch (StorageException e) {
        }
    }
}
