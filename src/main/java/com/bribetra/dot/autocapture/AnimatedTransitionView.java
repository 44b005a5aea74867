/*
 * Draws one drawable on top of the overlay and slides it from wherever it currently sits to the
 * pixel point of each CaptureEvent's corner, over that event's duration. setDrawableResource must
 * run before clear or update, because both read faceHolder. Each update replaces any running
 * AnimatorSet. Redraws come from the y animator's update listener, and onDraw places the drawable
 * at the holder's x and y. When a set ends without being replaced or cleared, the listener from
 * getListener receives onComplete.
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

import com.bribetra.dot.face.ui.DrawableHolder;

public final class AnimatedTransitionView extends OverlayView2 {
    public DrawableHolder faceHolder;
    public AnimatorSet animatorSet;

    public AnimatedTransitionView(final Context context) {
        super(context);
    }

    /**
     * Only the y animator gets this listener. Both animators run together with the same duration,
     * so one invalidate per frame redraws both coordinates.
     */
    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            invalidate();
        }
    };

    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(final Animator animation) {

        }

        // Reached only by sets that finish on their own, because clear and update strip all
        // listeners before cancelling.
        @Override
        public void onAnimationEnd(final Animator animation) {
            if(getListener() != null) {
                getListener().onComplete();
            }
        }

        @Override
        public void onAnimationCancel(final Animator animation) {

        }

        @Override
        public void onAnimationRepeat(final Animator animation) {

        }
    };


    @Override
    public final void clear() {
        // Moves the drawable back to the point that toPixelPoint gives for (0.5, 0.5) and restores
        // alpha to 255, the top of the 0–255 scale.
        if (animatorSet != null) {
            // Listeners go first because AnimatorSet.cancel also delivers onAnimationEnd, which
            // would otherwise report onComplete for an interrupted transition.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }

        final Point center = toPixelPoint(new PointF(0.5f, 0.5f));
        faceHolder.setX(center.x);
        faceHolder.setY(center.y);
        faceHolder.setAlpha(255);

        invalidate();
    }

    @Override
    public final void setDrawableResource(final int resId) {
        super.setDrawableResource(resId);
        // Bounds start at the origin with the intrinsic size, so only the canvas translation in
        // onDraw decides placement. The drawable's top-left corner lands at the holder's (x, y).
        getDrawable().setBounds(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        faceHolder = DrawableHolder.of(getDrawable());
    }

    @Override
    public final void update(CaptureEvent event) {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        final Corner corner = event.getCorner();
        final Point cornerPoint = toPixelPoint(corner.getPoint());

        // With a single target value, ofInt starts from the property's current value. A transition
        // that interrupts another therefore continues from wherever the cancelled one stopped.
        final ObjectAnimator pathXPropertyAnimator = ObjectAnimator.ofInt(faceHolder, "x", cornerPoint.x);
        final ObjectAnimator pathYPropertyAnimator =  ObjectAnimator.ofInt(faceHolder, "y", cornerPoint.y);
        pathYPropertyAnimator.addUpdateListener(updateListener);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(pathXPropertyAnimator, pathYPropertyAnimator);
        animatorSet.setDuration(event.getDuration());
        animatorSet.addListener(animatorListener);

        animatorSet.start();
    }
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (faceHolder != null) {
            // The translation is undone after drawing so that anything drawn later on this canvas
            // is not offset. Calling super first keeps the drawable above whatever the parent
            // draws.
            canvas.translate(faceHolder.getX(), faceHolder.getY());
            faceHolder.getDrawable().draw(canvas);
            canvas.translate(-faceHolder.getX(), -faceHolder.getY());
        }
    }
}
