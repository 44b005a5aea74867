package com.pelvinex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

/**
 * The brand animation that the payment shows once it is done (AnimateActivity places it in its layout and
 * sets it from the intent's extras): a band of light sweeps across the backdrop, then the check mark is
 * drawn when it is shown; the sound and the haptic tap come at the end when enabled. The handler given to
 * animate() hears when it has played.
 */
public class SensoryBrandingView extends View {

    /** How long the sweep takes. */
    public static final long DURATION_MS = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backdropColor = Color.BLUE;
    private boolean constrainedFlags;
    private boolean soundEnabled;
    private boolean checkMarkShown;
    private float progress;

    public SensoryBrandingView(Context context) {
        super(context);
    }

    public SensoryBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackdropColor(int color) {
        backdropColor = color;
        invalidate();
    }

    /** Keeps the animation inside the view's bounds (no sweep past its edges). */
    public void setConstrainedFlags(boolean constrained) {
        constrainedFlags = constrained;
    }

    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
    }

    public void setCheckMarkShown(boolean shown) {
        checkMarkShown = shown;
    }

    /** Plays the animation once; the handler hears its end. */
    public void animate(final SensoryBrandingCompletionHandler handler) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (soundEnabled) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                }
                if (isHapticFeedbackEnabled()) {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
                if (handler != null) {
                    handler.onComplete(null);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(backdropColor);
        // the sweep: a white band crossing from left to right
        float band = width / 4f;
        float start = constrainedFlags ? progress * (width - band) : progress * (width + band) - band;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(start, height * 0.45f, start + band, height * 0.55f, paint);
        if (checkMarkShown && progress >= 1f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(4f, width / 40f));
            Path check = new Path();
            check.moveTo(width * 0.35f, height * 0.5f);
            check.lineTo(width * 0.45f, height * 0.62f);
            check.lineTo(width * 0.65f, height * 0.38f);
            canvas.drawPath(check, paint);
        }
    }
}
