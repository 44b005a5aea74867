/*
 * Placeholder component that builds its content from configuration at run time. applyContext reads
 * a configuration name and an interface name from the component's own attributes and creates a
 * ConfigurationPage into binding. It then registers the interface's inputs, outputs, messages and
 * events on that page, and loadComponent builds the child component and places its view in layout.
 * Because binding is set only there, the bind methods, refreshInputs, reload and the last branch
 * of supportsAction expect applyContext to have run first. onAttach and refreshInputs run the
 * interface's onload action on the UI thread.
 */
package app.ui.component;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import chars.StringTableGA;

import codes.StringUnmasker;

import app.codec.LogLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core2.AppSession;
import app.ui.state.StateNode;
import app.ui.component.widget.InterfaceLayout;
import app.configuration.ConfigurationPage;
import app.config.api.ConfigurationReader;
import app.events.EventDispatcher;
import app.bridge8.ConfigurationLoader;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceProcessBind;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceRegisterBind;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLibrary;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;

import strings.NumberDecoder;
import strings.StringDecoderB;
import strings.StringDecoderE;

import texts.StringDecoder;
import texts.StringRestorer;
import texts.StringTableA;
import texts.StringTableJ;
import texts.StringTableM;

public class InterfacePanel extends ComponentBase {

    /**
     * Stays null until applyContext creates a page. getContext returns it, and runOnload checks it
     * for null, but refreshInputs and the final branch of supportsAction dereference it directly.
     * A failed applyContext can leave it holding a newly created page, or the previous one when
     * the attributes are missing.
     */
    public ConfigurationPage binding = null;
    /**
     * View returned by getView. loadComponent replaces its children with the loaded content, and
     * each failure path in applyContext empties it.
     */
    public final InterfaceLayout layout;
    /**
     * Used only by loadComponent to create the child component and attach it under this panel's
     * parent.
     */
    public final ConfigurationLoader builder;
    /**
     * When the width wraps, supportsAction forwards a fixed action to every entry.
     */
    public final ArrayList<ComponentBase> children = new ArrayList<ComponentBase>();
    /**
     * Set by loadComponent and returned by getChild and getTypedChild. It is null until the first
     * successful load.
     */
    public ComponentBase content;

    /**
     * The layout is created with this panel as its owner, so getView works before any context is
     * applied. binding is still null at this point.
     */
    public InterfacePanel(VTCommonActivity activity, ConfigurationLoader builder) {
        setActivity(activity);
        this.builder = builder;
        this.layout = new InterfaceLayout(this);
    }

    @Override
    public List<StateNode> getChildren() {
        try {
            return getTypedChild().getChildren();
        } catch (ComponentException e) {
            return null;
        }
    }

    @Override
    public void saveState(Bundle outState) {
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public ConfigurationPage getContext() {
        return this.binding;
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    @Override
    public View getView() {
        return this.layout;
    }

    /**
     * Tries getAttributeFor with an empty prefix first, then with three other prefixes in turn,
     * and stops at the first non-null value. If every lookup misses, or a ComponentException
     * occurs, it returns null, and callers pass that null on as the component id.
     */
    public final String resolveAttribute(final String name) {
        String attribute = null;
        try {
            attribute = this.getAttributeFor(name, "");
            if (attribute == null) {
                int seed = StringDecoder.a();
                String extendedPrefix = StringDecoder.b((seed * 3) % seed == 0 ? "" : StringTableJ.b("", 31, 47), 58, 3);
                attribute = this.getAttributeFor(name, extendedPrefix);
            }
            if (attribute == null) {
                int seed2 = StringDecoder.a();
                String extendedPrefixM = StringDecoder.b((seed2 * 4) % seed2 == 0 ? "" : StringDecoder.b("", 68, 98), 68, 3);
                attribute = this.getAttributeFor(name, extendedPrefixM);
            }
            if (attribute == null) {
                int seed3 = StringDecoder.a();
                String extendedPrefixM = StringDecoder.b((seed3 * 4) % seed3 == 0 ? "" : StringDecoderE.b(118, ""), 109, 6);
                attribute = this.getAttributeFor(name, extendedPrefixM);
            }
        } catch (ComponentException exception) {
            attribute = null;
        }
        return attribute;
    }

    /**
     * Builds the attribute key from a computed string plus the upper-cased name, then reads it
     * from the component's attributes. String.replace with an empty target inserts the replacement
     * before each character and at the end, so the name "ab" with prefix "x" becomes "xAxBx". The
     * result is null when the attribute is absent or a ComponentException occurs.
     */
    public final String getAttributeFor(final String name, final String prefix) {
        String result = null;
        try {
            int seed = StringDecoderB.a();
            String extendedPrefix = StringDecoderB.b((seed * 4) % seed == 0 ? "" : StringTableJ.b("", 101, 6), 2, 79).replace("", prefix);
            final String attributeName = extendedPrefix.concat(name.toUpperCase().replace("", prefix));
            result = this.component.getAttribute(attributeName);
        } catch (ComponentException exception) {
            result = null;
        }
        return result;
    }

    /**
     * For each input, the component id is looked up from the attribute named after the input and
     * sent to the page. The try wraps the whole loop, so a ComponentException skips every input
     * after the failing one.
     */
    public final void bindInputs(final List<ConfigurationInterfaceRegisterBind> inputs) {
        try {
            for (ConfigurationInterfaceRegisterBind input : inputs) {
                final String componentId = this.resolveAttribute(input.getName());
                this.binding.sendRegister(input, componentId);
            }
        } catch (ComponentException exception) {
        }
    }

    /**
     * Same pattern as bindInputs, but each output is registered as a register action under its
     * resolved name. A failure stops the remaining outputs.
     */
    public final void bindOutputs(final List<ConfigurationInterfaceRegisterBind> outputs) {
        try {
            for (ConfigurationInterfaceRegisterBind output : outputs) {
                final String name = this.resolveAttribute(output.getName());
                this.binding.putRegisterAction(output, name);
            }
        } catch (ComponentException exception) {
        }
    }

    /**
     * Each message is registered as a process action under the name resolved from its attribute.
     */
    public final void bindMessages(final List<ConfigurationInterfaceProcessBind> messages) {
        try {
            for (ConfigurationInterfaceProcessBind message : messages) {
                final String name = this.resolveAttribute(message.getName());
                this.binding.putProcessAction(message, name);
            }
        } catch (ComponentException exception) {
        }
    }

    /**
     * Events are added to the page as they are, with no attribute lookup.
     */
    public final void bindProcesses(final List<ConfigurationInterfaceProcessBind> processes) {
        try {
            for (ConfigurationInterfaceProcessBind process : processes) {
                this.binding.addProcessBind(process);
            }
        } catch (ComponentException exception) {
        }
    }

    @Override
    public void applyContext(ConfigurationPage page) {
        super.applyContext(page);
        this.refresh();
        int seed = StringDecoderB.a();
        final String configName = this.component.getAttribute(StringDecoderB.b((seed * 2) % seed == 0 ? "" : StringDecoderB.b("", 58, 21), 1, 17));
        int seed2 = StringDecoderB.a();
        final String interfaceName = this.component.getAttribute(StringDecoderB.b((seed2 * 2) % seed2 != 0 ? StringDecoderE.b(86, "") : "", 5, 26));
        if (configName != null && interfaceName != null) {
            try {
                // If a library with the configuration name exists, its own manager is used and the
                // version is that name. Otherwise the runtime reader is kept and its library name
                // becomes the version.
                ConfigurationReader manager = AppSession.getInstance().getRuntimeConfig();
                String version = configName;
                ConfigurationLibrary library = manager.getLibrary(configName);
                if (library != null) {
                    manager = library.getConfigurationManager();
                } else {
                    version = manager.getLibraryName();
                }
                // binding is assigned before the interface is checked, so it stays set even when
                // the interface turns out to be missing.
                this.binding = ConfigurationPage.createPage(page, version, manager, interfaceName);
                final ConfigurationInterface configurationInterface = this.binding.getConfigurationInterface();
                // With no interface, the panel shows nothing and returns without binding or
                // loading anything.
                if (configurationInterface == null) {
                    this.layout.removeAllViews();
                    int seed3 = StringDecoderB.a();
                    StringDecoderB.b((seed3 * 3) % seed3 == 0 ? "" : StringTableGA.b(122, ""), 1, 36);
                    int seed4 = StringDecoderB.a();
                    StringDecoderB.b((seed4 * 3) % seed4 != 0 ? StringTableM.b(98, 93, "") : "", 1, 25);
                    return;
                }
                // The four bind steps need the page just created. The component is loaded last so
                // that it is built against a fully bound page.
                this.bindInputs(configurationInterface.getInputs());
                this.bindOutputs(configurationInterface.getOutputs());
                this.bindMessages(configurationInterface.getMessages());
                this.bindProcesses(configurationInterface.getEvents());
                this.loadComponent(configurationInterface.getAction());
            } catch (final Exception e) {
                EventDispatcher.instance.dispatch(e, LogLevel.ERROR);
                this.layout.removeAllViews();
                int seed3 = StringDecoderB.a();
                StringDecoderB.b((seed3 * 3) % seed3 == 0 ? "" : NumberDecoder.b("", 34), 4, 76);
                int seed4 = StringDecoderB.a();
                StringDecoderB.b((seed4 * 3) % seed4 == 0 ? "" : StringRestorer.b(60, 4, ""), 4, 28);
            }
        } else {
            // When either attribute is missing the layout is cleared, but binding is not reset and
            // keeps any earlier page.
            this.layout.removeAllViews();
            int seed3 = StringDecoderB.a();
            StringDecoderB.b((seed3 * 3) % seed3 == 0 ? "" : StringTableA.b(21, 16, ""), 3, 109);
            int seed4 = StringDecoderB.a();
            StringDecoderB.b((seed4 * 4) % seed4 == 0 ? "" : StringDecoderE.b(38, ""), 2, 124);
        }
    }

    /**
     * Does nothing unless binding, its interface and that interface's onload value are all
     * non-null. Otherwise it posts the attach call to the UI thread, so it can be called from any
     * thread.
     */
    public void runOnload() {
        try {
            if (binding != null) {
                final ConfigurationInterface configurationInterface = this.binding.getConfigurationInterface();
                if ((configurationInterface != null) && (configurationInterface.getOnload() != null)) {
                    this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The session attaches the onload action to this page; a
                                // ComponentException raised there is swallowed inside the
                                // runnable.
                                AppSession.getInstance().attach(binding, configurationInterface.getOnload());
                            } catch (ComponentException exception) {
                            }
                        }
                    });
                }
            }
        } catch (ComponentException exception) {
        }
    }

    @Override
    public void onAttach() {
        try {
            super.onAttach();
            runOnload();
        } catch (ComponentException exception) {
        }
    }

    @Override
    public boolean isPlaceholder() {
        return true;
    }

    /**
     * Applies width, height, layout, transform, visibility, enabled state and padding in that
     * order. A ComponentException stops the steps that follow it.
     */
    public final void refresh() {
        try {
            this.applyWidth();
            this.applyHeight();
            this.applyLayoutAttributes();
            this.applyTransform();
            this.applyVisibility();
            this.applyEnabledAttribute();
            this.applyPadding();
        } catch (ComponentException exception) {
        }
    }

    /**
     * Re-sends the current inputs and then reruns onload. binding must already be set; only
     * ComponentException is caught here.
     */
    public final void refreshInputs() {
        try {
            final ConfigurationInterface configurationInterface = this.binding.getConfigurationInterface();
            if (configurationInterface != null) {
                this.bindInputs(configurationInterface.getInputs());
            }
            runOnload();
        } catch (ComponentException exception) {
        }
    }

    @Override
    public boolean supportsAction(final String state) {
        try {
            this.applyStateAttribute(state);
            if (this.hasDisplayFlag()) {
                this.refreshInputs();
                // When the attribute change reports that the context changed, the session's
                // activity is told that this panel's view is the new view in focus.
                boolean contextChanged = this.refreshIfAttributeChanged();
                if (contextChanged) {
                    final VTCommonActivity activity = (VTCommonActivity) AppSession.getInstance().getActivity();
                    activity.defineNewViewInFocus(getView());
                }
                if (this.isWrapHeight()) {
                    this.refresh();
                }
                if (this.isWrapWidth()) {
                    // Each child receives the same computed action, so wrap-width panels cascade
                    // the update downward.
                    for (ComponentBase child : this.children) {
                        int seed = NumberDecoder.a();
                        child.supportsAction(NumberDecoder.b((seed * 5) % seed == 0 ? "" : StringUnmasker.b("", 60), 5));
                    }
                }
                // Auto-sized panels request a new layout pass and a redraw before the parent is
                // notified.
                if (this.isAutoSize()) {
                    this.getView().requestLayout();
                    this.getView().invalidate();
                }
                notifyParent();
            } else if (this.hasStateFlag()) {
                this.applyParentState();
            } else {
                // With neither flag set, the state is compared, ignoring case, with two fixed
                // action names. The first runs the on-call effect and the second refreshes inputs.
                int seed = NumberDecoder.a();
                if (NumberDecoder.b((seed * 5) % seed == 0 ? "" : StringTableM.b(34, 67, ""), 4).equalsIgnoreCase(state)) {
                    this.applyOnCallEffect();
                } else {
                    int seed2 = NumberDecoder.a();
                    if (NumberDecoder.b((seed2 * 2) % seed2 != 0 ? StringTableA.b(95, 94, "") : "", 4).equalsIgnoreCase(state)) {
                        this.refreshInputs();
                    } else {
                        // Any other state name is handed to the page's process binds, which needs
                        // a non-null binding.
                        binding.fireProcessBinds(state);
                    }
                }
            }
        } catch (ComponentException exception) {
            return false;
        }
        return true;
    }

    /**
     * Splits name into module, package and component parts. The component part starts after the
     * module length plus the package length plus two, which skips one single-character separator
     * after each. The visual components are fetched for that path under the page's name.
     */
    public final void loadComponent(String name) {
        try {
            String module = name.substring(0, name.indexOf(""));
            String package_ = name.substring(module.length() + 1, name.indexOf(""));
            String component = name.substring(module.length() + 2 + package_.length());
            final List<ConfigurationVisualComponent> components = AppSession.getInstance().getRuntimeConfig().getVisualComponentsByPath(this.binding.getName(), module, package_, component);
            // The three fixed key and value pairs in this map are passed with the components when
            // the panel description is built.
            final Map<String, String> values = new HashMap<String, String>();
            int seed = StringTableA.a();
            String key = StringTableA.b(5, 74, (seed * 5) % seed != 0 ? StringTableGA.b(7, "") : "");
            int seed2 = StringTableA.a();
            values.put(key, StringTableA.b(5, 77, (seed2 * 5) % seed2 != 0 ? StringDecoderE.b(4, "") : ""));
            int seed3 = StringTableA.a();
            String key2 = StringTableA.b(2, 99, (seed3 * 2) % seed3 == 0 ? "" : StringDecoder.b("", 94, 79));
            int seed4 = StringTableA.a();
            values.put(key2, StringTableA.b(5, 86, (seed4 * 5) % seed4 != 0 ? StringDecoder.b("", 62, 11) : ""));
            int seed5 = StringTableA.a();
            String key3 = StringTableA.b(5, 65, (seed5 * 3) % seed5 != 0 ? StringDecoderE.b(90, "") : "");
            int seed6 = StringTableA.a();
            values.put(key3, StringTableA.b(3, 11, (seed6 * 2) % seed6 != 0 ? StringDecoderE.b(94, "") : ""));
            final ConfigurationVisualComponentVTPanel panel = ConfigurationVisualComponentVTPanel.buildComponent(components, values);
            // The builder creates the new content against the current page and this panel's
            // environment and parent, replacing any previous content.
            this.content = this.builder.createAndAttach(this.binding, panel, this.getEnvironment(), this.getParent());
            if (this.content.getView2() != null) {
                // The content's second view, when present, is hidden from accessibility services.
                this.content.getView2().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            // The old views are removed before the new content view is added to fill the layout in
            // both directions.
            this.layout.removeAllViews();
            this.layout.addView(this.content.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (ComponentException exception) {
        }
    }

    /**
     * Refreshes the layout attributes and then loads the named component into the current page.
     * applyContext must have set binding before this is called.
     */
    public void reload(final String action) {
        try {
            this.refresh();
            loadComponent(action);
        } catch (ComponentException componentException) {
        }
    }

    /**
     * @return the content
     */
    public ComponentBase getChild() {
        return content;
    }

    /**
     * Casting a null content yields null, so this returns null before the first load.
     */
    public final ChildComponent getTypedChild() {
        try {
            return (ChildComponent) this.getChild();
        } catch (ComponentException exception) {
            return null;
        }
    }

}
