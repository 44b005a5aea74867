/*
 * Draws two copies of the view's drawable and cross-fades between them. `update` moves the hidden
 * copy to the event's target point, then fades the shown copy to alpha 0 and the hidden one to 255
 * over the event's duration. When the animation ends, the two roles swap and the listener's
 * `onComplete` runs. `clear` cancels any running animation and puts the shown copy back at the
 * point `toPixelPoint` gives for (0.5, 0.5), fully opaque, with the hidden copy invisible.
 * `setDrawableResource` must run before `clear` or `update`, because both dereference the copies
 * it creates.
 */
package com.bribetra.dot.autocapture;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.bribetra.dot.face.ui.DrawableHolder;

public final class FaceOverlayView extends OverlayView2 {
    public DrawableHolder shownDrawable;
    public DrawableHolder hiddenDrawable;
    public AnimatorSet animatorSet;

    public FaceOverlayView(Context context) {
        super(context);
    }

    /**
     * Builds an independent, fully transparent copy so the two holders can fade separately. A
     * `ShapeDrawable` is rebuilt from its shape and paint colour only. Any other drawable is
     * cloned through its constant state and mutated, so alpha changes do not leak into the shared
     * state, and is sized to its intrinsic bounds.
     */
    private DrawableHolder createDrawableCopy() {
        Drawable copy;
        if (getDrawable() instanceof ShapeDrawable) {
            ShapeDrawable holderDrawable = ((ShapeDrawable) getDrawable());
            copy = new ShapeDrawable(holderDrawable.getShape());
            ((ShapeDrawable) copy).getPaint().setColor(holderDrawable.getPaint().getColor());
            copy.setAlpha(0);
        } else {
            copy = getDrawable().getConstantState().newDrawable().mutate();
            copy.setBounds(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            copy.setAlpha(0);
        }

        return DrawableHolder.of(copy);
    }

    @Override
    public final void clear() {
        // Listeners are removed before cancelling because `Animator.cancel` also fires
        // `onAnimationEnd`, which would otherwise swap the holders and report completion.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }

        final DrawableHolder shown = shownDrawable;
        Point viewCenter = toPixelPoint(new PointF(0.5f, 0.5f));

        shown.setX(viewCenter.x);
        shown.setY(viewCenter.y);
        shownDrawable.setAlpha(255);
        final DrawableHolder hidden = hiddenDrawable;
        hidden.setAlpha(0);

        invalidate();
    }

    @Override
    public final void setDrawableResource(int resId) {
        super.setDrawableResource(resId);
        // Both copies start at alpha 0, so nothing shows until `clear` or a finished `update`
        // raises one to 255.
        shownDrawable = createDrawableCopy();
        hiddenDrawable = createDrawableCopy();
    }

    @Override
    public final void update(CaptureEvent captureEvent) {
        // Same reason as in `clear`: an interrupted fade must not swap the holders or call
        // `onComplete`.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }

        final PointF facePixelPoint = captureEvent.getTarget().getPoint();
        final DrawableHolder hidden = hiddenDrawable;
        // The target point goes through the same `toPixelPoint` conversion that `clear` uses for
        // the centre.
        Point viewFacePoint = toPixelPoint(facePixelPoint);
        hidden.setX(viewFacePoint.x);
        hidden.setY(viewFacePoint.y);

        ObjectAnimator hideShownAnim = ObjectAnimator.ofInt(shownDrawable, "alpha", 0);
        ObjectAnimator showHiddenAnim = ObjectAnimator.ofInt(hiddenDrawable, "alpha", 255);
        // One update listener is enough, because both animators play together with the same
        // duration; each frame it triggers a redraw.
        showHiddenAnim.addUpdateListener(updateListener);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(hideShownAnim, showHiddenAnim);
        animatorSet.setDuration(captureEvent.getDuration());
        animatorSet.addListener(animationListener);
        animatorSet.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final DrawableHolder shown = shownDrawable;
        if (shown != null) {
            // Translate to the holder's position, draw, then translate back, so the second
            // drawable is not offset by the first one's position.
            canvas.translate(shown.getX(), shownDrawable.getY());
            shownDrawable.getDrawable().draw(canvas);
            canvas.translate(-shownDrawable.getX(), -shownDrawable.getY());
        }
        final DrawableHolder hidden = hiddenDrawable;
        if (hidden != null) {
            canvas.translate(hidden.getX(), hiddenDrawable.getY());
            hiddenDrawable.getDrawable().draw(canvas);
            canvas.translate(-hiddenDrawable.getX(), -hiddenDrawable.getY());
        }
    }

    public ValueAnimator.AnimatorUpdateListener updateListener =
            new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    FaceOverlayView.this.invalidate();
                }
            };

    public Animator.AnimatorListener animationListener =
            new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // After the swap, the newly visible copy is `shownDrawable`, and the faded-out
                    // one is reused as the hidden copy for the next `update`.
                    DrawableHolder oldShown = shownDrawable;
                    shownDrawable = hiddenDrawable;
                    hiddenDrawable = oldShown;
                    if (getListener() != null) getListener().onComplete();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            };
}
