/*
 * Runs an authentication prompt. showDialog builds a custom dialog once. authenticate passes a
 * crypto object, a new authenticator and this instance to dispatcher.a, shows the dialog on the
 * main thread and can arm a timeout. The overridden a, b and d turn codes into FingerprintCallback
 * calls. showDialog must run before authenticate, or the posted show finds no dialog. Dialog show
 * and cancel always go through mainHandler, and the timeout lives on hideHandler. The outcome
 * methods, the timeout runnable and the dialog button all share the busy flag and the dialog
 * field.
 */
package app.auth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import app.cache.store.PageCache;
import codec.NumberDecoder;
import app.core3.ServiceContainer;
import app.api.StorageApi;
import strings.StringDecoder;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;
import table.StringTableGA;
import app.strings.StringHelper;

@TargetApi(23)
public class BiometricAuthenticator extends f.j.d.a.a.c {
    public f.j.h.e_2 authenticator;
    /**
     * Set once a has handled a code. The next call to a while it is set only clears it and reports
     * nothing, so the code after a handled one is absorbed.
     */
    public boolean busy = false;
    public FingerprintCallback callback;
    public Context context;
    public Dialog dialog;
    public f.j.d.a.a dispatcher;
    /**
     * Created by authenticate on the calling thread's Looper and used only for timeoutTask. It
     * stays null until the first authenticate with a positive timeout, which is why cancelTimeout
     * checks it.
     */
    public Handler hideHandler;
    /**
     * Bound to the main Looper, so dialog show and cancel run on the UI thread whichever thread
     * calls in.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by authenticate after the timeout delay. It calls a with code 3, which a turns into
     * onError(103), a cancelled timer and a dismissed dialog.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            try {
                BiometricAuthenticator biometricAuthenticator = BiometricAuthenticator.this;
                int randomNumber = StringTableM.randomNumber();
                biometricAuthenticator.a(3, StringTableM.decode(40, 3, randomNumber * 5 % randomNumber == 0 ? "" : StringTableM.decode(45, 65, "")));
            } catch (BiometricException e) {
            }
        }
    };

    /**
     * Stores the collaborators only. The dialog, hideHandler and authenticator are created later
     * by showDialog and authenticate.
     */
    public BiometricAuthenticator(Context context, FingerprintCallback fingerprintCallback, f.j.d.a.a dispatcher) {
        this.context = context;
        this.callback = fingerprintCallback;
        this.dispatcher = dispatcher;
    }

    /**
     * Static accessor that the posted runnables use, so they read the dialog when they run rather
     * than when they were posted.
     */
    public static Dialog getDialog(BiometricAuthenticator biometricAuthenticator) {
        return biometricAuthenticator.dialog;
    }

    /**
     * Maps a code to a callback: 5 gives onError(102), 7 gives onError(101) and writes
     * charSequence into a dialog TextView, 3 gives onError(103) and any other code gives
     * onError(1). The 5, 3 and other-code branches also cancel the timeout. Every handled code
     * then dismisses the dialog, sets busy and calls authenticator.a(). Example: the dialog button
     * passes 5, so the callback sees 102 and the pending timer is removed.
     */
    @Override
    public void a(int i, CharSequence charSequence) {
        try {
            if (!this.busy) {
                if (i == 5) {
                    this.callback.onError(102);
                    cancelTimeout();
                } else if (i == 7) {
                    this.callback.onError(101);
                    Dialog dialog = this.dialog;
                    StorageApi storage = ServiceContainer.getStorage();
                    int randomNumber = StringTableJ.randomNumber();
                    ((TextView) dialog.findViewById(storage.getIndex(StringTableJ.decode(randomNumber * 3 % randomNumber == 0 ? "" : StringTableM.decode(14, 76, ""), 1, 70)))).setText(charSequence);
                } else {
                    if (i == 3) {
                        this.callback.onError(103);
                    } else {
                        this.callback.onError(1);
                    }
                    cancelTimeout();
                }
                dismissDialog();
                this.busy = true;
                this.authenticator.a();
                return;
            }
            // Reached only when busy was already set: the code is dropped and busy resets, so the
            // following call is handled again.
            this.busy = false;
        } catch (BiometricException e) {
        }
    }

    /**
     * Starts an animation on a dialog TextView and then calls onCancel; the animation's resource
     * id comes from storage.getFileSize. It does not dismiss the dialog, cancel the timeout or
     * touch busy, so the prompt stays up. showDialog must already have built the dialog, because
     * its view is looked up directly.
     */
    @Override
    public void b() {
        try {
            StorageApi storage = ServiceContainer.getStorage();
            int randomNumber = StringTableM.randomNumber();
            Animation loadAnimation = AnimationUtils.loadAnimation(this.context, storage.getFileSize(StringTableM.decode(94, 2, randomNumber * 3 % randomNumber != 0 ? StringDecoder.decode("", 123, 88) : "")));
            Dialog dialog = this.dialog;
            StorageApi storage2 = ServiceContainer.getStorage();
            int randomNumber2 = StringTableM.randomNumber();
            ((TextView) dialog.findViewById(storage2.getIndex(StringTableM.decode(51, 2, randomNumber2 * 5 % randomNumber2 == 0 ? "" : StringTableGA.decode(43, ""))))).startAnimation(loadAnimation);
            this.callback.onCancel();
        } catch (BiometricException e) {
        }
    }

    /**
     * Passes a string read from PageCache to onHelp, then cancels the timeout and dismisses the
     * dialog. result is not read and busy is left unchanged.
     */
    @Override
    public void d(f.j.d.a.a.d_2 result) {
        try {
            PageCache pageCache = PageCache.getInstance();
            int randomNumber = StringTableGA.randomNumber();
            String decode = pageCache.getString(StringTableGA.decode(4, randomNumber * 5 % randomNumber != 0 ? StringTableM.decode(81, 103, "") : ""));
            this.callback.onHelp(decode);
            cancelTimeout();
            dismissDialog();
        } catch (BiometricException e) {
        }
    }

    /**
     * Builds the dialog only while none exists, so str and str2 take effect on the first call
     * alone. It never shows the dialog; showDialogOnMain does that.
     */
    @TargetApi(11)
    public void showDialog(String str, String str2) {
        Integer i;
        try {
            if (this.dialog == null) {
                // The theme argument is 5 on API 14 and up and 3 on API 11 to 13. Below that the
                // one-argument constructor is used.
                if (Build.VERSION.SDK_INT >= 14) {
                    i = 5;
                } else {
                    i = Build.VERSION.SDK_INT >= 11 ? 3 : null;
                }
                if (i == null) {
                    this.dialog = new Dialog(this.context);
                } else {
                    this.dialog = new Dialog(this.context, i.intValue());
                }
                LayoutInflater layoutInflater = this.dialog.getLayoutInflater();
                StorageApi storage = ServiceContainer.getStorage();
                int randomNumber = StringTableG.randomNumber();
                View inflate = layoutInflater.inflate(storage.getLength(StringTableG.decode(77, 2, randomNumber * 3 % randomNumber != 0 ? StringTableG.decode(91, 28, "") : "")), null);
                StorageApi storage2 = ServiceContainer.getStorage();
                int randomNumber2 = StringTableG.randomNumber();
                ((TextView) inflate.findViewById(Integer.valueOf(storage2.getIndex(StringTableG.decode(71, 2, randomNumber2 * 2 % randomNumber2 == 0 ? "" : StringTableG.decode(66, 52, "")))))).setText(str);
                StorageApi storage3 = ServiceContainer.getStorage();
                int randomNumber3 = StringTableG.randomNumber();
                ((TextView) inflate.findViewById(Integer.valueOf(storage3.getIndex(StringTableG.decode(22, 3, randomNumber3 * 5 % randomNumber3 == 0 ? "" : StringTableJ.decode("", 39, 28)))))).setText(str2);
                StorageApi storage4 = ServiceContainer.getStorage();
                int randomNumber4 = StringTableG.randomNumber();
                Button button = (Button) inflate.findViewById(Integer.valueOf(storage4.getIndex(StringTableG.decode(29, 4, randomNumber4 * 4 % randomNumber4 != 0 ? StringHelper.transform("", 125) : ""))));
                StorageApi storage5 = ServiceContainer.getStorage();
                int randomNumber5 = StringTableG.randomNumber();
                button.setText(storage5.readText(StringTableG.decode(74, 1, randomNumber5 * 4 % randomNumber5 == 0 ? "" : NumberDecoder.decode("", 94))));
                // A click goes through a with code 5, so it reports onError(102), cancels the
                // timeout and dismisses the dialog.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        try {
                            BiometricAuthenticator biometricAuthenticator = BiometricAuthenticator.this;
                            int clickRandomNumber = StringDecoder.randomNumber();
                            biometricAuthenticator.a(5, StringDecoder.decode(clickRandomNumber * 2 % clickRandomNumber != 0 ? StringTableM.decode(48, 55, "") : "", 72, 3));
                        } catch (BiometricException e) {
                        }
                    }
                });
                this.dialog.setContentView(inflate);
                Dialog dialog = this.dialog;
                int randomNumber6 = StringTableG.randomNumber();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringTableG.decode(116, 5, randomNumber6 * 2 % randomNumber6 == 0 ? "" : StringTableJ.decode("", 75, 123)))));
                // Not cancelable, so the back key does not close it; it closes through
                // dismissDialog's cancel.
                this.dialog.setCancelable(false);
                return;
            }
        } catch (BiometricException e) {
        }
    }

    /**
     * Posts to the main thread and cancels the dialog only if it exists and is showing, so early
     * or repeated calls do nothing.
     */
    public final void dismissDialog() {
        try {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (BiometricAuthenticator.getDialog(BiometricAuthenticator.this) != null && BiometricAuthenticator.getDialog(BiometricAuthenticator.this).isShowing()) {
                            BiometricAuthenticator.getDialog(BiometricAuthenticator.this).cancel();
                        }
                    } catch (BiometricException e) {
                    }
                }
            });
        } catch (BiometricException e) {
        }
    }

    /**
     * Removes a pending timeoutTask. Does nothing before hideHandler exists.
     */
    public final void cancelTimeout() {
        try {
            if (this.hideHandler != null) {
                this.hideHandler.removeCallbacks(this.timeoutTask);
            }
        } catch (BiometricException e) {
        }
    }

    /**
     * Posts a show to the main thread. Nothing happens if showDialog has not built the dialog or
     * if it is already showing.
     */
    public final void showDialogOnMain() {
        try {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (BiometricAuthenticator.getDialog(BiometricAuthenticator.this) != null && !BiometricAuthenticator.getDialog(BiometricAuthenticator.this).isShowing()) {
                            BiometricAuthenticator.getDialog(BiometricAuthenticator.this).show();
                        }
                    } catch (BiometricException e) {
                    }
                }
            });
        } catch (BiometricException e) {
        }
    }

    /**
     * Starts one attempt, and each call replaces the authenticator object. If storage.exists
     * returns false for its key, the method returns before dispatching or showing anything. i is a
     * delay in milliseconds: i = 30000 makes timeoutTask fire after 30 s unless an outcome cancels
     * it first, and i <= 0 arms no timeout.
     */
    @SuppressLint({"MissingPermission"})
    @TargetApi(23)
    public void authenticate(f.j.d.a.a.e_2 cryptoObject, int i) {
        try {
            this.authenticator = new f.j.h.e_2();
            StorageApi storage = ServiceContainer.getStorage();
            int randomNumber = NumberDecoder.randomNumber();
            if (!storage.exists(NumberDecoder.decode(randomNumber * 4 % randomNumber == 0 ? "" : StringDecoder.decode("", 18, 41), 2))) {
                return;
            }
            this.dispatcher.a(cryptoObject, 0, this.authenticator, this, null);
            showDialogOnMain();
            if (i > 0) {
                // new Handler() binds to the calling thread's Looper, so the first call with a
                // positive timeout must come from a thread that has one.
                if (this.hideHandler == null) {
                    this.hideHandler = new Handler();
                }
                // Clears any timer left from an earlier call, so only the newest delay is pending.
                cancelTimeout();
                this.hideHandler.postDelayed(this.timeoutTask, i);
            }
        } catch (BiometricException e) {
        }
    }
}
