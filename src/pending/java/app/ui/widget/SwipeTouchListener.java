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

            translationX = k.j.c.a.c(view);
            translationY = k.j.c.a.d(view);

        }catch(LayoutError le)
        {}
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downTranslationX = k.j.c.a.c(this.view);
                    downTranslationY = k.j.c.a.d(this.view);
                    moved = true;
                    return true;
                case MotionEvent.ACTION_UP:
                    if (moved == true) {
                        this.view.performClick();
                    }
                case MotionEvent.ACTION_CANCEL:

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

                    k.j.a.n_2 animX = k.j.a.n_2.H(this.view, "", translationX + viewToX);
                    k.j.a.n_2 animY = k.j.a.n_2.H(this.view, "", translationY + viewToY);

                    animX.I(300L).D();
                    animY.I(300L).D();

                    animX.a(new k.j.a.a.a_2() {
                        @Override
                        public void a(k.j.a.a animation) {

                        }

                        @Override
                        public void b(k.j.a.a animation) {}

                        @Override
                        public void c(k.j.a.a animation) {
                            try {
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

                    k.j.c.a.e(this.view, translatedX + translationX);
                    k.j.c.a.f(this.view, translatedY + translationY);

                    // see if the user moved a reasonable amount of distance to be tagged as a swipe or simple tap
                    if (Math.abs(downTranslationX - translatedX) > 15 || Math.abs(downTranslationY - translatedY) > 15) {
                        moved = false;
                    }

                    return true;
            }
        }catch(LayoutError le)
        {}
        return false;
    }
}
