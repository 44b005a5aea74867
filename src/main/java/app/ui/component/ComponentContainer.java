/*
 * Builds a tree of UI components: each container keeps an ordered child list alongside a
 * LinearLayout that shows the children's views in the same order. addChild links a child to this
 * parent, records it and adds its view, so setLayout must come first. clearChildren tears the tree
 * down recursively, drops leaf components from the shared FocusManager, clears listeners on every
 * component bound to a view in the hierarchy, then empties the layout and the list.
 */
package app.ui.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.bitmap.cache.ComponentViewTags;
import app.accessibility.focus.FocusManager;
import app.configuration.ConfigurationPage;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualArea;

public class ComponentContainer extends CompositeComponent {
    /**
     * Mirrors the order of views added to the layout through addChild; clearChildren empties both
     * together.
     */
    public final ArrayList<ComponentBase> children = new ArrayList<>();

    public String name;
    public String text;
    public int weight;
    public int spacing;
    public int width;
    public int height;
    public LinearLayout layout;
    public ConfigurationVisualArea visualArea;


    public ConfigurationVisualArea getVisualArea(){
        return visualArea;
    }

    public void setVisualArea(ConfigurationVisualArea visualArea){
        try {
            this.visualArea = visualArea;
        } catch (ComponentException e) {}
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        try {
            this.spacing = spacing;
        } catch (ComponentException e) {}
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        try {
            this.weight = weight;
        } catch (ComponentException e) {}
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (ComponentException e) {}
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        try {
            this.text = text;
        } catch (ComponentException e) {}
    }

    public void setLayout(LinearLayout layout) {
        try {
            this.layout = layout;
        } catch (ComponentException e) {}
    }

    @Override
    public LinearLayout getView() {
        return layout;
    }

    @Override
    public void applyContext(ConfigurationPage configurationPage) {
        try {
            super.applyContext(configurationPage);
        } catch (ComponentException e) {}
    }


    /**
     * A ComponentException from attachToParent stops the steps before the child is recorded or
     * shown, and the call returns with no signal to the caller.
     */
    public void addChild(ComponentBase child) {
        try {
            child.attachToParent(this);
            children.add(child);
            this.layout.addView(child.getView());
        } catch (ComponentException e) {}
    }

    @Override
    public ComponentBase getChild(int index) {
        try {
            return children.get(index);
        } catch (ComponentException e) {
            return null;
        }
    }

    @Override
    public int getChildCount() {
        try {
            return children.size();
        } catch (ComponentException e) {
            return 0;
        }
    }

    public void clearChildren() {
        try {
            // Each child's listener is cleared first; nested containers are emptied recursively,
            // while leaf ChildComponent nodes are removed from the FocusManager so it no longer
            // holds them.
            for(ComponentBase cb : children){
                cb.clearListener();
                if(cb instanceof ComponentContainer) {
                    ((ComponentContainer) cb).clearChildren();
                } else if(cb instanceof ChildComponent){
                    FocusManager.Companion.getInstance().removeBaseNode((ChildComponent) cb);
                }
            }
            // Must run before removeAllViews, since it walks the layout's current view children to
            // reach components bound to nested views.
            disposeViewTree(layout);
            layout.removeAllViews();
            children.clear();
        } catch (ComponentException e) {}
    }

    /**
     * Walks children before the view itself, so for a layout holding A (with child A1) and B,
     * listeners are cleared in the order A1, A, B, layout; the child count is re-read on each
     * pass.
     */
    public final void disposeViewTree(View layout) {
        try {
            if (layout instanceof ViewGroup) {
                for (int i = 0; i != ((ViewGroup) layout).getChildCount(); i++) {
                    View child = ((ViewGroup)layout).getChildAt(i);
                    disposeViewTree(child);
                }
            }

            ComponentBase component = ComponentViewTags.getBoundComponent(layout);
            if (component != null)
                component.clearListener();
        } catch (ComponentException e) {}
    }
}
