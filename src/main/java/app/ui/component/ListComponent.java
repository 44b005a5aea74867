/*
 * Shows a horizontal row of image items inside a PercentScrollView, built from the list items of a
 * ConfigurationVisualComponentVTList. applyContext creates the scroll view and fills it, and
 * supportsAction fills it again on the display path. Filling clears the view, applies layout
 * attributes, works out fixed item sizes, then turns each template item into one item per cursor
 * row, or into one item whose selected attributes apply when it matches a filter attribute. Each
 * item becomes an ImageView with its own click listener, sized from the fixed item sizes and
 * placed in a single LinearLayout added to the scroll view.
 */
package app.ui.component;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bitmap.cache.ColorParser;
import app.bitmap.cache.DimensionUtils;
import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.core2.AppSession;
import app.strings.StringHelper;
import app.ui.expr.MessageFormatter;
import app.ui.state.AccessibilityState;
import app.ui.state.model.HiddenAccessibilityPresenter;
import app.ui.state.model.StateHandler;
import app.ui.widget.PercentScrollView;
import app.ui.widget.PositionedComponent;

import decode.NumberDecoder;
import decode.StringDecoderE;

import keys.StringTableGA;

import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableM;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

import java.util.ArrayList;
import java.util.List;

import text.number.LenientNumbers;

public class ListComponent extends BaseComponent {

    /**
     * Null until applyContext; getView returns it, and each populateItems call clears and refills
     * it.
     */
    public PercentScrollView listView;

    public ListComponent(VTCommonActivity activity) {
        super(activity);
    }

    @Override
    public void setListener(StateHandler listener) {
        try {
            // Registers, through the superclass, a presenter built on this component's
            // accessibility state.
            super.setListener(new HiddenAccessibilityPresenter(new AccessibilityState(this)));
        } catch (ComponentStateException2 e) {
        }
    }

    @Override
    public boolean supportsAction(String action) {
        try {
            // The action is applied as a state attribute first, so the flag checks below see its
            // effect.
            this.applyStateAttribute(action);
            if (this.hasDisplayFlag()) {
                // Display path rebuilds all items; postInvalidate queues the redraw for the UI
                // thread instead of drawing at once.
                this.populateItems();
                if (this.isAutoSize()) {
                    this.getView().requestLayout();
                    this.getView().postInvalidate();
                }
            } else if (this.hasStateFlag()) {
                this.applyParentState();
            } else {
                int seed = StringDecoderE.seed();
                // Other actions succeed only when they match one key, ignoring case; unlike
                // ComponentHolder, nothing is forwarded to a child.
                if (!StringDecoderE.decode(2, seed * 5 % seed == 0 ? "" : StringTableG.decode(37, 28, "")).equalsIgnoreCase(action)) {
                    return false;
                }
                this.applyOnCallEffect();
            }
            return true;
        } catch (ComponentStateException2 e) {
            return false;
        }
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    @Override
    public View getView() {
        return this.listView;
    }

    /**
     * Sets listView's fixed item height and width from two attributes. Each value is either a
     * percentage of the view's fixed size or a dimension read by DimensionUtils. A percentage is
     * used only when both it and the view's fixed size are positive; otherwise listView keeps its
     * earlier value. getView must return a PositionedComponent for the casts to hold.
     */
    public final void applySizeAttributes() {
        try {
            int heightSeed = StringHelper.randomOneToSeventyFive();
            String attr = this.component.getAttribute(StringHelper.transform(heightSeed * 3 % heightSeed == 0 ? "" : NumberDecoder.decode("", 68), 2));

            if (attr != null && !attr.isEmpty()) {
                float percent = LenientNumbers.parseFloat(attr.replace("", ""));

                // The code treats Float.MIN_VALUE as the sign that the attribute should be read as
                // a dimension instead of a percentage.
                if (percent == Float.MIN_VALUE) {
                    int fixedItemHeight = (int) DimensionUtils.parseDimension(this.getActivity(), attr, true);
                    this.listView.setFixedItemHeight(fixedItemHeight);
                } else if (((PositionedComponent) this.getView()).getFixedHeight() > 0 && percent > 0) {
                    // Example: a fixed height of 400 and a value of 25 give 400 * (25 / 100f) =
                    // 100, truncated to int.
                    int fixedItemHeight = (int) (((PositionedComponent) this.getView()).getFixedHeight() * (percent / 100));
                    this.listView.setFixedItemHeight(fixedItemHeight);
                }
            }

            int widthSeed = StringHelper.randomOneToSeventyFive();
            attr = this.component.getAttribute(StringHelper.transform(widthSeed * 4 % widthSeed == 0 ? "" : NumberDecoder.decode("", 64), 3));
            // Width follows the same rules as height, measured against the view's fixed width.
            if (attr != null && !attr.isEmpty()) {
                float percent = LenientNumbers.parseFloat(attr.replace("", ""));

                if (percent == Float.MIN_VALUE) {
                    int itemFixedWidth = (int) DimensionUtils.parseDimension(this.getActivity(), attr, true);
                    this.listView.setItemFixedWidth(itemFixedWidth);
                } else if (((PositionedComponent) this.getView()).getFixedWidth() > 0 && percent > 0) {
                    int itemFixedWidth = (int) (((PositionedComponent) this.getView()).getFixedWidth() * (percent / 100));
                    this.listView.setItemFixedWidth(itemFixedWidth);
                }
            }
        } catch (ComponentStateException2 e) {
        }
    }

    /**
     * Rebuilds the whole list. Clearing first keeps repeated calls, for example from
     * supportsAction, from stacking rows. Sizes are applied before items are built because the
     * image sizing below reads listView's fixed item sizes.
     */
    public final void populateItems() {
        try {
            this.listView.removeAllViews();
            this.applyWidth();
            this.applyHeight();
            this.applyLayoutAttributes();
            this.applyTransform();
            this.applyVisibility();
            this.applyPadding();
            this.applySizeAttributes();

            // Raw list that holds both cursor-expanded items and static items, in template order.
            List items = new ArrayList<>();
            List<ConfigurationVisualItemVTList> xmlItems = ((ConfigurationVisualComponentVTList) this.component).getListItems();
            int filterSeed = StringTableM.seed();
            // Filter value, formatted without a cursor; static items are compared against it to
            // decide whether they are selected.
            String filter = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringTableM.decode(126, 5, filterSeed * 2 % filterSeed == 0 ? "" : StringTableA.decode(105, 6, ""))), null);
            for (ConfigurationVisualItemVTList xmlItem : xmlItems) {
                int typeSeed = StringTableM.seed();
                // When this check holds, the template expands into one item per
                // ConfigurationCursor row; otherwise it yields a single static item.
                if (xmlItem.getAttribute(StringTableM.decode(56, 4, typeSeed * 5 % typeSeed == 0 ? "" : NumberDecoder.decode("", 59))).equalsIgnoreCase("")) {
                    int arraySeed = StringTableM.seed();
                    // The attribute must hold an integer. Integer.parseInt throws
                    // NumberFormatException otherwise, and the ComponentStateException2 catch does
                    // not handle that exception.
                    int arrayName = Integer.parseInt(xmlItem.getAttribute(StringTableM.decode(50, 2, arraySeed * 3 % arraySeed == 0 ? "" : StringTableGA.decode(29, ""))));
                    ConfigurationCursor cursor = new ConfigurationCursor(this.getContext(), arrayName);

                    // Reset before the loop so that moveNext advances from the cursor's starting
                    // point.
                    cursor.reset();
                    int i = 0;
                    while (cursor.moveNext()) {
                        ConfigurationVisualItemVTList item = ConfigurationVisualItemVTList.buildItem(xmlItem.getParent());
                        // Each item keeps a cursor.clone() taken at its own row, and its
                        // attributes are formatted against the cursor at that row.
                        item.setArrayReaderAdapter(cursor.clone());
                        item.setParent(xmlItem.getParent());
                        for (String attr_key : xmlItem.getAttributesKeys()) {
                            String attr_value = xmlItem.getAttribute(attr_key);
                            item.putAttribute(attr_key, MessageFormatter.formatPlain(this.getContext(), attr_value, cursor));
                        }
                        // Selected attributes are added only for rows the cursor reports as valid.
                        // Because they are put after the base attributes, their value is the last
                        // one written for any shared key.
                        if (cursor.isCurrentValid()) {
                            for (String attr_key : xmlItem.getSelectedAttributesKeys()) {
                                String attr_value = xmlItem.getSelectedAttribute(attr_key);
                                item.putAttribute(attr_key, MessageFormatter.formatPlain(this.getContext(), attr_value, cursor));
                            }
                        }
                        int indexSeed = StringTableM.seed();
                        // Row index stored as a string: the first row gets "0" and the third gets
                        // "2".
                        item.putAttribute(StringTableM.decode(32, 5, indexSeed * 3 % indexSeed == 0 ? "" : NumberDecoder.decode("", 87)), "" + i);
                        items.add(item);
                        i++;
                    }
                } else {
                    ConfigurationVisualItem item = ConfigurationVisualItemVTList.buildItem(xmlItem.getParent());
                    item.setParent(xmlItem.getParent());

                    boolean selected = false;
                    // An empty filter selects nothing. Otherwise the item is selected when its
                    // formatted value equals the filter ignoring case, so a filter of "Blue"
                    // matches "blue".
                    if (!filter.equals("")) {
                        int valueSeed = StringTableM.seed();
                        if (filter.equalsIgnoreCase(MessageFormatter.formatPlain(this.getContext(), xmlItem.getAttribute(StringTableM.decode(22, 3, valueSeed * 3 % valueSeed == 0 ? "" : StringHelper.transform("", 11))), null))) {
                            selected = true;
                        }
                    }
                    for (String attr_key : xmlItem.getAttributesKeys()) {
                        String attr_value = xmlItem.getAttribute(attr_key);
                        item.putAttribute(attr_key, MessageFormatter.formatPlain(this.getContext(), attr_value, null));
                    }
                    // Only selected items get the selected attributes, written after the base
                    // ones.
                    if (selected) {
                        for (String attr_key : xmlItem.getSelectedAttributesKeys()) {
                            String attr_value = xmlItem.getSelectedAttribute(attr_key);
                            item.putAttribute(attr_key, MessageFormatter.formatPlain(this.getContext(), attr_value, null));
                        }
                    }
                    items.add(item);
                }
            }

            // A single horizontal row, wrap_content in both directions (-2), holds the image of
            // every item.
            LinearLayout layout = new LinearLayout(this.getActivity());
            layout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            layout.setOrientation(LinearLayout.HORIZONTAL);

            for (ConfigurationVisualItemVTList item : (List<ConfigurationVisualItemVTList>) items) {

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);

                ImageView image = new ImageView(this.getActivity());
                int imageSeed = StringTableM.seed();
                String imageUrl = item.getAttribute(StringTableM.decode(83, 2, imageSeed * 2 % imageSeed == 0 ? "" : StringTableG.decode(84, 90, "")));
                if (imageUrl != null) {
                    // A non-positive fixed size counts as 0, which means that dimension is
                    // unknown.
                    int height = listView.getFixedItemHeight() > 0 ? listView.getFixedItemHeight() : 0;
                    int width = listView.getItemFixedWidth() > 0 ? listView.getItemFixedWidth() : 0;

                    // When one dimension is known, the drawable's aspect ratio supplies the other.
                    // When neither is known, the loaded drawable is shown as it is and no bitmap
                    // is scaled.
                    if (width == 0 || height == 0) {
                        Drawable drawable = AppSession.getInstance().getImageLoader().loadDrawable(this.getActivity(), imageUrl);
                        image.setImageDrawable(drawable);
                        // Derive the missing dimension from the drawable's aspect ratio
                        if (width == 0 && height > 0) {
                            // Example: height 120 and an intrinsic 200 by 100 drawable give width
                            // 200 * 120 / 100 = 240, using integer division.
                            width = drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight();
                        } else if (height == 0 && width > 0) {
                            height = drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth();
                        }
                    }

                    // With both sizes known, the bitmap is loaded for that size and then scaled to
                    // exactly width by height with filtering.
                    if (width > 0 && height > 0) {
                        Bitmap loadedBitmap = AppSession.getInstance().getImageLoader().loadBitmap(imageUrl, width, height);
                        loadedBitmap = Bitmap.createScaledBitmap(loadedBitmap, width, height, true);
                        image.setImageDrawable(new BitmapDrawable(this.getActivity().getResources(), loadedBitmap));
                    }
                }

                TextView textView = new TextView(this.listView.getContext());
                int textSeed = StringTableM.seed();
                textView.setText(item.getAttribute(StringTableM.decode(35, 5, textSeed * 3 % textSeed == 0 ? "" : StringTableGA.decode(2, ""))));
                int colorSeed = StringTableM.seed();
                String color = item.getAttribute(StringTableM.decode(113, 5, colorSeed * 2 % colorSeed == 0 ? "" : StringDecoderE.decode(2, "")));
                if (color != null) {
                    textView.setTextColor(ColorParser.parseColor(color));
                }

                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, image.getId());
                layout.addView(image);
                // Each image gets its own listener, built with its item and this activity.
                image.setOnClickListener(new ListItemClickListener(this.getContext(), item, this.getActivity()));
            }

            // The row is added to listView only after all its images are in place.
            this.listView.addView(layout);
        } catch (ComponentStateException2 e) {
        }
    }

    @Override
    public void applyContext(ConfigurationPage page) {
        try {
            // The superclass context is applied first. listView is then created fresh, replacing
            // any earlier one, before the items are populated into it.
            super.applyContext(page);
            this.listView = new PercentScrollView(this.getActivity());
            this.populateItems();
        } catch (ComponentStateException2 e) {

        }
    }
}
