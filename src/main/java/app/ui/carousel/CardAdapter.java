/*
 * Supplies carousel cards to a RecyclerView, one card per configuration component, and builds each
 * card's content off the UI thread. getItemViewType returns the position, so onCreateViewHolder
 * receives the position as viewType, and a BuildCardTask uses it as the index into components. The
 * task reads the container's attributes and cursor in the background, then creates the component
 * view on the UI thread and adds it to that holder's row. Every row is given the same gradient
 * drawable built in the constructor, and recycling empties the row.
 */
package app.ui.carousel;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import decoder.AttributeDecoder;

import strings.KeyDecoder;
import strings.LabelDecoder;
import strings.TextDecoder;
import strings.ValueDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppApplication;
import app.configuration.crypto.ConfigurationCursor;
import app.bridge8.ConfigurationLoader;
import app.ui.component.ComponentBase;
import app.config.tree.ConfigurationTreeView;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentContainer;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {

    public final List<ConfigurationVisualComponent> components;
    public final ConfigurationTreeView parent;
    /**
     * Share of the parent's measured width given to each row, e.g. 0.8 of 1000 px gives 800 px.
     */
    public final double widthFraction;
    public final ConfigurationLoader pageManager;

    public GradientDrawable background;

    public CardAdapter(List<ConfigurationVisualComponent> components,
                       ConfigurationTreeView parent,
                       double widthFraction) {
        this.components = components;
        this.parent = parent;
        this.widthFraction = widthFraction;
        // The application's current activity must be of the activity type cast here. Its screen
        // controller later creates and attaches each card's component.
        this.pageManager = ((VTCommonActivity) AppApplication.getInstance().getActivity()).getScreenController();
        buildBackground();
    }

    /**
     * Keeps the row as a ViewGroup so that recycling can remove the card content added by the
     * build task.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {
        public final ViewGroup container;
        public CardHolder(@NonNull View itemView) {
            super(itemView);
            container = (ViewGroup) itemView;
        }

        public void clearViews() {
            try {
                container.removeAllViews();
            } catch (AdapterException ignored) {
            }
        }
    }

    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createHolder(parent, viewType);
        } catch (AdapterException ignored) {
            return null;
        }
    }

    public CardHolder createHolder(ViewGroup parent, int viewType) {
        try {
            // The holder is returned at once with an empty row, because execute does not wait; the
            // content arrives later, when the task's UI-thread step runs.
            ViewGroup row = createRow(parent);
            CardHolder holder = new CardHolder(row);
            // viewType equals the adapter position here, so it chooses which component this row
            // shows.
            new BuildCardTask(viewType).execute(row);
            return holder;
        } catch (AdapterException ignored) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        try {
            bindCard(holder, position);
        } catch (AdapterException ignored) {
        }
    }

    /**
     * Binding adds nothing; the row's content comes from the task started when the holder was
     * created.
     */
    public void bindCard(CardHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        try {
            return components.size();
        } catch (AdapterException ignored) {
            return 0;
        }
    }

    @Override
    public void onViewRecycled(@NonNull CardHolder holder) {
        try {
            recycleHolder(holder);
        } catch (AdapterException ignored) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders by view type, so a distinct type per position stops one
        // position's holder from being reused for another.
        return position;
    }

    public class BuildCardTask extends AsyncTask<ViewGroup, Void, Void> {

        public final int index;

        public BuildCardTask(int index) {
            this.index = index;
        }

        @Override
        public Void doInBackground(ViewGroup... groups) {
            try {
                return buildPanel(groups);
            } catch (AdapterException ignored) {
                return null;
            }
        }

        public Void buildPanel(ViewGroup... groups) {
            try {
                // Runs on the AsyncTask worker thread; groups[0] is the row that was passed to
                // execute.
                ViewGroup target = groups[0];
                // The component at this index must be a container. Any other type throws
                // ClassCastException, which the AdapterException handler does not catch.
                ConfigurationVisualComponentContainer container =
                        (ConfigurationVisualComponentContainer) components.get(index);
                ConfigurationCursor cursor = buildPager(container);
                Map<String, String> attrs = new HashMap<>();
                for (String k : container.getAttributesKeys()) {
                    attrs.put(k, container.getAttribute(k));
                }
                ConfigurationVisualComponentVTPanel panel = ConfigurationVisualComponentVTPanel
                        .buildComponent(container.getComponentsList(), attrs);
                // View creation and insertion are posted to the UI thread because views may only
                // be changed there. The row, panel and cursor are captured from the background
                // step.
                parent.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ComponentBase comp = pageManager.createAndAttach(
                                    parent.getContext(),
                                    panel,
                                    cursor,
                                    null);
                            // Removes the gradient background once the card content is added.
                            target.setBackgroundResource(0);
                            target.addView(comp.getView());
                        } catch (ViewBuildException ignored) {
                        }
                    }
                });
            } catch (AdapterException ignored) {
            }
            return null;
        }

        public final ConfigurationCursor buildPager(
                ConfigurationVisualComponentContainer container) {
            try {
                int seed = KeyDecoder.seed();
                // Without the attribute the parent's own cursor is reused.
                if (container.getAttribute(KeyDecoder.decode(16, 4,
                        seed * 2 % seed == 0 ? "" : AttributeDecoder.decode("", 4, 15))) == null) {
                    return parent.getEnvironment();
                } else {
                    int seed2 = KeyDecoder.seed();
                    // Both values must be decimal integers; otherwise Integer.parseInt throws
                    // NumberFormatException, and it is not caught here.
                    int initCursor = Integer.parseInt(
                            container.getAttribute(KeyDecoder.decode(34, 4,
                                    seed2 * 2 % seed2 != 0 ? ValueDecoder.decode("", 102, 56) : "")));
                    int seed3 = KeyDecoder.seed();
                    int actualCursor = Integer.parseInt(
                            container.getAttribute(KeyDecoder.decode(112, 3,
                                    seed3 * 4 % seed3 == 0 ? "" : TextDecoder.decode(22, 46, ""))));
                    ConfigurationCursor cursor = new ConfigurationCursor(
                            parent.getContext(), initCursor);
                    cursor.reset();
                    // After reset, the inclusive loop calls moveNext actualCursor + 1 times: for 2
                    // it steps three times.
                    for (int i = 0; i <= actualCursor; i++) {
                        cursor.moveNext();
                    }
                    return cursor;
                }
            } catch (AdapterException ignored) {
                return null;
            }
        }
    }

    public void recycleHolder(CardHolder holder) {
        try {
            // The base call runs before the row is emptied.
            super.onViewRecycled(holder);
            holder.clearViews();
        } catch (AdapterException ignored) {
        }
    }

    public final void buildBackground() {
        try {
            int seed = TextDecoder.seed();
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, and
            // that exception escapes the constructor.
            int firstColor = Color.parseColor(TextDecoder.decode(5, 5,
                    seed * 4 % seed != 0 ? LabelDecoder.decode("", 30, 26) : ""));
            int seed2 = TextDecoder.seed();
            int secondColor = Color.parseColor(TextDecoder.decode(5, 35,
                    seed2 * 3 % seed2 != 0 ? KeyDecoder.decode(66, 44, "") : ""));
            // Colors run from firstColor at the top to secondColor at the bottom, with square
            // corners.
            background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{firstColor, secondColor});
            background.setCornerRadius(0);
        } catch (AdapterException ignored) {
        }
    }

    public final ViewGroup createRow(ViewGroup parent) {
        try {
            ViewGroup row = new LinearLayout(parent.getContext());
            row.setBackground(background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Width is the parent's measured width times widthFraction, e.g. 1000 * 0.8 = 800. A
            // parent not yet measured reports 0, which gives a zero-width row; the height stays
            // MATCH_PARENT.
            params.width = (int) (parent.getMeasuredWidth() * widthFraction);
            row.setLayoutParams(params);
            return row;
        } catch (AdapterException ignored) {
            return null;
        }
    }
}
