/*
 * A contract for a panel element that listens for dimension changes and exposes its parent,
 * background colour, drawable, fixed height, scroll offset and owning ComponentView.
 */
package app.ui.widget;

import android.view.ViewParent;

public interface PanelItem extends DimensionListener {
   ViewParent getParent();

   Integer getBackgroundColor();

   void setPanelView(ComponentView panelView);

   ComponentView getPanelView();

   int getScrollY();

   void setScrollY(int scrollY);

   int getFixedHeight();

   String getDrawable();
}
