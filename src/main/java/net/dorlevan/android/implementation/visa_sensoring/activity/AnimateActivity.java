/*
 * Plays a SensoryBrandingView animation configured from intent extras, then closes itself.
 * onCreate sets the layout, lets init copy four boolean flags and a background color into the
 * view, then reads a duration and starts a countdown that ticks every second. At the first tick
 * with half the duration or less remaining, the timer starts the animation and cancels itself, and
 * the completion handler finishes the activity. If no such tick comes, onFinish finishes it
 * instead.
 */
package net.dorlevan.android.implementation.visa_sensoring.activity;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvinex.SensoryBrandingCompletionHandler;
import com.pelvinex.SensoryBrandingView;

import app.strings.StringHelper;

import app.visa.bridge.colors.ColorError;
import app.visa.bridge.colors.ColorPalette;
import app.visa.bridge.colors.ThemeError;

import app.core3.ServiceContainer;

import decoders.NumberDecoder;

import tables.StringTableGA;

import codecs.ConfigException;
import codecs.StringDecoder;
import codecs.StringTableA;

public class AnimateActivity extends AppCompatActivity
{
    /**
     * Set by init and read by the timer through getBrandingView, so init must run before the
     * countdown starts.
     */
    public SensoryBrandingView brandingView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // A ThemeError from any step ends onCreate silently and skips the later steps, including
        // the countdown.
        try {
            super.onCreate(savedInstanceState);
            int a = StringHelper.seed();
            String string = "";
            if (a * 3 % a != 0)
            {
                string = ConfigException.decode(43, 109, string);
            }
            int idInt = 3;
            String idStr = StringHelper.transform(string, idInt);
            // setContentView must come before init, because init's findViewById searches the
            // layout set here.
            setContentView(ServiceContainer.getInstance().getLength(idStr));
            init();

            Bundle b = this.getIntent().getExtras();
            int ai = StringHelper.seed();
            String str2 = "";
            if (ai * 5 % ai != 0) {
                str2 = StringDecoder.decode(str2, 2, 123);
            }
            int len = 3;
            String ket = StringHelper.transform(str2, len);
            // The value goes straight to CountDownTimer, so it is in milliseconds; a missing key
            // gives 0.
            long duration = b.getLong(ket);

            this.startCountdown(duration);
        } catch (ThemeError er) {}
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    public final void startCountdown(final long duration)
    {
        try
        {
            // With a duration of 10000, the first tick reporting 5000 ms or less remaining
            // triggers the animation.
            CountDownTimer countdown = new CountDownTimer(duration, 1000) {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    try {
                        // This is integer division, so a duration of 9999 gives a threshold of
                        // 4999 ms.
                        if (millisUntilFinished <= duration/2)
                        {
                            getBrandingView(AnimateActivity.this).animate(new SensoryBrandingCompletionHandler()
                            {
                                @Override
                                public void onComplete(Error error) {
                                    try {
                                        // The error argument is ignored, so the activity finishes
                                        // whether or not the animation reported one.
                                        AnimateActivity.this.finish();
                                    } catch (ColorError er) {}
                                }
                            });
                            // Cancelling stops further ticks, so the animation starts only once;
                            // it also suppresses onFinish, which leaves finishing to the
                            // completion handler.
                            cancel();
                        }
                    } catch (ThemeError er) {}
                }

                @Override
                public void onFinish()
                {
                    // This runs only when no tick landed at or below half the duration, as with a
                    // duration of about a second.
                    try { AnimateActivity.this.finish(); } catch (ThemeError er) {}
                }
            };

            countdown.start();
        }
        catch (ThemeError er) {}
    }

    public final void init()
    {
        try
        {
            // we pass settings via intent extras
            Bundle extras = this.getIntent().getExtras();
            // Each extras key below comes from a decode call with its own arguments, and each
            // boolean defaults to false when its key is absent.
            int a;

            a = ConfigException.seed();
            String str = "";
            if (a * 5 % a != 0) { str = StringTableA.decode(67, 77, str); }
            boolean constrainedFlags = extras.getBoolean(ConfigException.decode(25, 4, str));

            a = ConfigException.seed();
            str = "";
            if (a * 2 % a != 0) { str = StringTableA.decode(26, 9, str); }
            boolean soundEnabled = extras.getBoolean(ConfigException.decode(22, 4, str));

            a = ConfigException.seed();
            str = "";
            if (a * 5 % a != 0) { str = NumberDecoder.decode(str, 30); }
            boolean hapticFeedbackEnabled = extras.getBoolean(ConfigException.decode(68, 6, str));

            a = ConfigException.seed();
            str = "";
            if (a * 2 % a != 0) { str = StringTableA.decode(16, 114, str); }
            boolean checkMarkShown = extras.getBoolean(ConfigException.decode(93, 2, str));

            // find the widget specified in your activity xml as <com.pelvinex.SensoryBrandingView ... />
            a = ConfigException.seed();
            str = "";
            if (a * 3 % a != 0) { str = StringTableGA.decode(37, str); }
            // The view id is resolved at runtime through ServiceContainer rather than taken from a
            // compiled resource constant.
            brandingView = (SensoryBrandingView) findViewById(ServiceContainer.getInstance().findViewById(ConfigException.decode(66, 3, str)));

            a = ConfigException.seed();
            str = "";
            if (a * 2 % a != 0) { str = StringDecoder.decode(str, 64, 84); }
            int backgroundColor = extras.getInt(ConfigException.decode(29, 5, str));

            // Both -1 and 0 (the getInt default when the key is missing) fall back to the
            // ColorPalette.visa_blue color resource.
            if (backgroundColor == -1 || backgroundColor == 0)
                backgroundColor = this.getApplicationContext().getResources().getColor(ColorPalette.visa_blue);

            // set properties for branding view
            brandingView.setBackdropColor(backgroundColor);
            brandingView.setConstrainedFlags(constrainedFlags);
            brandingView.setSoundEnabled(soundEnabled);
            brandingView.setHapticFeedbackEnabled(hapticFeedbackEnabled);
            brandingView.setCheckMarkShown(checkMarkShown);
        }
        catch (ThemeError er) {}
    }

    public static SensoryBrandingView getBrandingView(AnimateActivity ui)
    {
        return ui.brandingView;
    }
}
