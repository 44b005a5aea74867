/*
 * Horizontal RecyclerView for carousel cards, configured through two setters. setSpacing stores
 * the spacing and installs a new CardSpacingDecoration, which reads the ratio back through
 * getSpacingRatio each time it computes offsets. setCardsToShow stores the card setting and
 * attaches a snap helper when that setting is the default type.
 */
package app.ui.carousel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.config.tree.CardsToShow;
import app.config.tree.Spacing;

public class CarouselRecyclerView extends RecyclerView {

    public Context context;
    public Spacing spacing;
    public CardsToShow cardsToShow;

    public CarouselRecyclerView(Context context) {
        super(context);
        // The horizontal layout manager is installed during construction, so it is in place before
        // either setter runs.
        setupLayoutManager();
    }

    public double getSpacingRatio() {
        try {
            return spacing.getSpacingRatio();
        } catch (CarouselException ignored) {
            return 0;
        }
    }

    public double getCardsToShow() {
        try {
            return cardsToShow.getFactor();
        } catch (CarouselException ignored) {
            return 0;
        }
    }

    public void setCardsToShow(CardsToShow cards) {
        try {
            cardsToShow = cards;
            attachSnapHelper();
        } catch (CarouselException ignored) {
        }
    }

    public void setSpacing(Spacing spacing) {
        try {
            this.spacing = spacing;
            addSpacingDecoration();
        } catch (CarouselException ignored) {
        }
    }

    public final void addSpacingDecoration() {
        try {
            CardSpacingDecoration decoration = new CardSpacingDecoration();
            // Only the first decoration is removed, so repeated setSpacing calls replace the
            // earlier spacing decoration rather than stacking its offsets, as long as no other
            // decoration sits at index 0.
            if (getItemDecorationCount() > 0) {
                removeItemDecorationAt(0);
            }
            addItemDecoration(decoration);
        } catch (CarouselException ignored) {
        }
    }

    public final void setupLayoutManager() {
        try {
            setLayoutManager(new LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false));
        } catch (CarouselException ignored) {
        }
    }

    public final void attachSnapHelper() {
        try {
            boolean isValid = cardsToShow.isDefaultType();
            // A non-default card setting returns here and leaves any snap helper attached earlier
            // as it is.
            if (!isValid) {
                return;
            }

            PagerSnapHelper snapHelper = getPagerSnapHelper();

            // SnapHelper.attachToRecyclerView throws IllegalStateException when an OnFlingListener
            // is already set, so clearing it first lets repeated calls attach a new helper.
            setOnFlingListener(null);
            snapHelper.attachToRecyclerView(this);
        } catch (CarouselException ignored) {
        }
    }

    @Nullable
    private PagerSnapHelper getPagerSnapHelper() {
        try {
            return new PagerSnapHelper() {
                // Inner cards snap to the centre; the first and last use the default snap.
                @Override
                public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                                          @NonNull View targetView) {
                    try {
                        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                        int pos = getChildAdapterPosition(targetView);
                        int last = llm.getItemCount() - 1;

                        if (pos == 0 || pos == last) {
                            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
                        } else {
                            // Example: a card at left 300 with width 400 has its centre at 500. In
                            // a 1200 px list the centre is at 600, so the distance is -100 and the
                            // list scrolls 100 px the other way.
                            int center = targetView.getLeft() + targetView.getWidth() / 2;
                            int rvCenter = getWidth() / 2;
                            return new int[]{center - rvCenter, 0};
                        }
                    } catch (CarouselException ignored) {
                        return null;
                    }
                }
            };
        } catch (CarouselException ignored) {
            return null;
        }
    }
}
