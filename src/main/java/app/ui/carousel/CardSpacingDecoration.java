/*
 * Sets horizontal gaps around carousel cards. The first card gets a left margin and the last card
 * a right margin, each 5% of the list width. Every other card gets a right gap equal to the width
 * times the carousel's spacing ratio. For a 1000 px list with ratio 0.02, the edges get 50 px and
 * the gaps 20 px; a single card gets 50 px on both sides.
 */
package app.ui.carousel;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CardSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        try {
            int pos = parent.getChildAdapterPosition(view);
            int margin = (int) (0.05 * parent.getWidth());
            // The parent must be a CarouselRecyclerView, otherwise this cast throws.
            int ratio = (int) (parent.getWidth() * ((CarouselRecyclerView) parent).getSpacingRatio());

            if (pos == 0) {
                outRect.left = margin;
            }

            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            if (adapter == null) {
                return;
            }

            // The last card keeps the edge margin; the others are spaced by the ratio.
            if (pos == adapter.getItemCount() - 1) {
                outRect.right = margin;
            }

            if (pos != adapter.getItemCount() - 1) {
                outRect.right = ratio;
            }
        } catch (SpacingException ignored) {
        }
    }
}
