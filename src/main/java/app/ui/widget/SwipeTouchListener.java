/*
 * Drags a view by changing its translation in response to touch events, clamped to bounds set
 * through setBounds. On release it animates the view to one of three rest points per axis: the
 * lower bound, zero offset or the upper bound. Offsets count from the translation captured in
 * setBounds, and each gesture starts from the raw touch point and translation recorded on
 * ACTION_DOWN. An optional ScaleListener callback receives the unclamped horizontal translation
 * while moving and two resets when the release animation ends, and the moved flag decides whether
 * a lift also performs a click.
 */
package app.ui.widget;

import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

    public final View view;

    public ScaleListener swipeCallback;
    public float downRawX;
    public float downRawY;
    public float downTranslationX;
    public float downTranslationY;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public float translationX, translationY;
    public boolean moved = false;

    public SwipeTouchListener(View view) {
        this.view = view;
        // Registering in the constructor means a second listener made for the same view replaces
        // this one.
        view.setOnTouchListener(this);
    }

    public SwipeTouchListener(View view, ScaleListener callback) {
        this.view = view;
        view.setOnTouchListener(this);
        this.swipeCallback = callback;
    }

    public void setBounds(int minX, int maxX, int minY, int maxY) {

        try {
            this.minX = minX;
            this.maxX = maxX;
            this.minY = minY;
            this.maxY = maxY;

            // The current translation becomes the baseline the limits count from; a baseline of 30
            // with minX -100, for example, lets the translation go down to -70.
            translationX = view.getTranslationX();
            translationY = view.getTranslationY();

        }catch(LayoutError le)
        {}
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            switch (event.getAction()) {
                // Returning true claims the gesture, so Android keeps sending the following move
                // and up events here.
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downTranslationX = this.view.getTranslationX();
                    downTranslationY = this.view.getTranslationY();
                    // Reset on each press; ACTION_MOVE clears it once the drag passes 15 pixels,
                    // so only a short press reaches performClick.
                    moved = true;
                    return true;
                case MotionEvent.ACTION_UP:
                    if (moved == true) {
                        this.view.performClick();
                    }
                // ACTION_UP falls through to this case, so both a lift and a cancel snap the view
                // to a rest point.
                case MotionEvent.ACTION_CANCEL:

                    // Offset from the baseline: with baseline 0, a press at translation 0 and a
                    // finger moved 150 px left, this gives -150, which minX -100 then clamps to
                    // -100.
                    float translatedX = downTranslationX - translationX + event.getRawX() - downRawX;
                    float translatedY = downTranslationY - translationY + event.getRawY() - downRawY;

                    if (translatedX < minX) {
                        translatedX = minX;
                    } else if (translatedX > maxX) {
                        translatedX = maxX;
                    }

                    if (translatedY < minY) {
                        translatedY = minY;
                    } else if (translatedY > maxY) {
                        translatedY = maxY;
                    }


                    // An axis snaps to a bound only past half of it: with minX -100, a release at
                    // -60 goes to -100 while one at -30 returns to 0. A bound of 0 never snaps,
                    // because the offset has already been clamped to it.
                    float viewToX = 0, viewToY = 0;

                    // calculate the x offset
                    if (translatedX < 0 && translatedX < minX / 2.0F) {
                        viewToX = minX;
                    } else if (translatedX > 0 && translatedX > maxX / 2.0F) {
                        viewToX = maxX;
                    }

                    // calculate the y offset
                    if (translatedY < 0 && translatedY < minY / 2.0F) {
                        viewToY = minY;
                    } else if (translatedY > 0 && translatedY > maxY / 2.0F) {
                        viewToY = maxY;
                    }

                    // Adding the baseline back turns the chosen offset into an absolute
                    // translation; both animators run for 300 ms.
                    android.animation.ObjectAnimator animX = android.animation.ObjectAnimator.ofFloat(this.view, "", translationX + viewToX);
                    android.animation.ObjectAnimator animY = android.animation.ObjectAnimator.ofFloat(this.view, "", translationY + viewToY);

                    animX.setDuration(300L).start();
                    animY.setDuration(300L).start();

                    animX.addListener(new android.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(android.animation.Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(android.animation.Animator animation) {}

                        @Override
                        public void onAnimationEnd(android.animation.Animator animation) {
                            try {
                                // When the horizontal animation ends, the callback's top and right
                                // bounds are reset to 0.
                                if (swipeCallback != null) {
                                    swipeCallback.setTopBound(0);
                                    swipeCallback.setRightBound(0);
                                }
                            }catch(LayoutError le)
                            {}
                        }
                    });

                    return true;
                case MotionEvent.ACTION_MOVE:
                    translatedX = downTranslationX - translationX + event.getRawX() - downRawX;
                    translatedY = downTranslationY - translationY + event.getRawY() - downRawY;

                    // The callback gets the total translation before clamping, so it can go past
                    // the bounds: negative values go to setLeftBound, positive ones to
                    // setBottomBound, and exactly 0 calls neither.
                    if (translatedX + translationX < 0) {
                        if (swipeCallback != null) {
                            swipeCallback.setLeftBound(translatedX + translationX);
                        }
                    }

                    if (translatedX + translationX > 0) {
                        if (swipeCallback != null) {
                            swipeCallback.setBottomBound(translatedX + translationX);
                        }
                    }

                    if (translatedX < minX) {
                        translatedX = minX;
                    } else if (translatedX > maxX) {
                        translatedX = maxX;
                    }

                    if (translatedY < minY) {
                        translatedY = minY;
                    } else if (translatedY > maxY) {
                        translatedY = maxY;
                    }

                    // The clamped offset plus the baseline gives the absolute translation, so the
                    // view never leaves the bounds while dragging.
                    this.view.setTranslationX(translatedX + translationX);
                    this.view.setTranslationY(translatedY + translationY);

                    // see if the user moved a reasonable amount of distance to be tagged as a swipe or simple tap
                    if (Math.abs(downTranslationX - translatedX) > 15 || Math.abs(downTranslationY - translatedY) > 15) {
                        moved = false;
                    }

                    return true;
            }
        }catch(LayoutError le)
        {}
        // Other actions, and any event handled while LayoutError is thrown, are reported as not
        // consumed.
        return false;
    }
}
