/*
 * Maps each InterfacePanel to the ConfigurationPage it reports as its context, so each page has at
 * most one panel and a later addPanel for the same page replaces the earlier one. updateView
 * reloads only a panel whose page is registered, and refreshViews runs the onload step of every
 * panel. clearViews calls removePage on every page before emptying the map.
 */
package app.bridge8;

import java.util.HashMap;
import java.util.Map;

import app.ui.component.InterfacePanel;
import app.configuration.ConfigurationPage;

public class ViewRegistry {
    public final Map<ConfigurationPage, InterfacePanel> panels = new HashMap<>();

    public void addPanel(InterfacePanel panel) {
        try {
            this.panels.put(panel.getContext(), panel);
        } catch (IndexException ignored) {}
    }

    public void clearViews() {
        try {
            for (ConfigurationPage page : this.panels.keySet()) {
                page.removePage();
            }
            this.panels.clear();
        } catch (IndexException ignored) {}
    }

    public void updateView(ConfigurationPage page, String value) {
        try {
            // Pages with no panel are ignored, so updating an unregistered page does nothing.
            if (this.panels.containsKey(page)) {
                this.panels.get(page).reload(value);
            }
        } catch (IndexException ignored) {}
    }

    public void refreshViews() {
        try {
            for (InterfacePanel panel : this.panels.values()) {
                panel.runOnload();
            }
        } catch (IndexException ignored) {}
    }
}
