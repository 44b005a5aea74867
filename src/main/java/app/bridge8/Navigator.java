/*
 * Tracks which configuration page is showing and lets pages be opened, restored and closed like a
 * stack. The static currentPage is shared by all Navigator instances, while each instance keeps
 * its own history of HistoryEntry records, each holding the page that was current before a switch
 * and a title taken from the control's token. openPage and restorePage push the old page, build a
 * new ConfigurationPage, report it through BridgeControl.sendMessage and then run fireOnload;
 * closePage pops the last entry to return to the earlier page. Each method swallows
 * ParseException2, so failures of that type end the call silently.
 */
package app.bridge8;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.bridge.callback2.BridgeControl;
import app.config.api.ConfigurationReader;
import app.configuration.ConfigurationPage;
import app.core2.AppSession;
import app.strings.StringHelper;
import e.NumberDecoder;
import e.StringDecoderB;
import e.StringDecoderE;
import g.StringTableGA;
import h.StringTableA;
import h.StringTableG;
import h.StringTableJ;
import h.StringTableM;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceProcessBind;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceRegisterBind;

public class Navigator {
    /**
     * Page shown now; being static, every instance and both static accessors see the same value,
     * which is null until a page is opened and again after reset.
     */
    public static ConfigurationPage currentPage;
    /**
     * Back stack, oldest first; the last element is the page to return to when the current page
     * closes, and an entry pushed while no page was current holds a null page.
     */
    public final List<HistoryEntry> history = new ArrayList<>();

    public static ConfigurationPage getCurrentPage() {
        return currentPage;
    }

    /**
     * Gives the same result as getCurrentPage.
     */
    public static ConfigurationPage current() {
        return currentPage;
    }

    /**
     * Clears the shared current page and calls ConfigurationPage.clearAll; the history list of any
     * Navigator instance is left as it is.
     */
    public static void reset() {
        try {
            currentPage = null;
            ConfigurationPage.clearAll();
        } catch (ParseException2 e) {
        }
    }

    /**
     * Removes only the first entry whose page is the same object as page (identity, not equals)
     * and then stops; no match leaves the list unchanged.
     */
    public final void removeEntry(ConfigurationPage page) {
        try {
            Iterator<HistoryEntry> it = history.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                } else if (it.next().getPage() == page) {
                    it.remove();
                    return;
                }
            }
        } catch (ParseException2 e) {
        }
    }

    /**
     * Finds the first entry for page by identity and stores title minus its first character, e.g.
     * "#Home" becomes "Home"; title must hold at least one character, and an unmatched page
     * changes nothing.
     */
    public void updateTitle(ConfigurationPage page, String title) {
        try {
            Iterator<HistoryEntry> it = this.history.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                HistoryEntry e = it.next();
                if (HistoryEntry.pageOf(e) == page) {
                    e.setTitle(title.substring(1));
                    return;
                }
            }
        } catch (ParseException2 e2) {
        }
    }

    /**
     * Removes the entry for page, and if page is the one showing, pops the last remaining entry,
     * makes its page current and sends it with that entry's title; page.removePage runs last in
     * both cases.
     */
    public void closePage(ConfigurationPage page, BridgeControl control) {
        try {
            removeEntry(page);
            if (page == currentPage) {
                // Closing the current page expects at least one entry to remain, because get(size
                // - 1) on an empty list throws IndexOutOfBoundsException, which the
                // ParseException2 catch does not handle.
                HistoryEntry e = this.history.get(this.history.size() - 1);
                this.history.remove(this.history.size() - 1);
                currentPage = e.getPage();
                // Concatenating with "" turns a null title into the text "null".
                control.sendMessage(currentPage, "" + e.getTitle());
            }
            page.removePage();
        } catch (ParseException2 e2) {
        }
    }

    /**
     * Opens microApp as a child of the current page. A null library, or one equal to the runtime
     * configuration's version, uses the runtime configuration and records its version as the
     * library; any other value switches to that library's configuration manager.
     */
    public void openPage(BridgeControl control, String library, String microApp, String msg) {
        try {
            ConfigurationReader config = AppSession.getInstance().getRuntimeConfig();
            if (library == null || library.equals(config.getVersion())) {
                library = config.getVersion();
            } else {
                config = config.getLibrary(library).getConfigurationManager();
            }
            int seed = StringHelper.randomOneToSeventyFive();
            // The interface is built here for microApp from a transformed string, rather than
            // looked up in config as restorePage does.
            ConfigurationInterface configurationInterface = ConfigurationInterface.buildInterface(StringHelper.transform((seed * 4) % seed == 0 ? "" : NumberDecoder.decode("", 78), 2), microApp);
            // The entry must be pushed before currentPage is reassigned on the next line so it
            // records the page being left; the new page gets that same page as parent and msg as
            // its process name.
            this.history.add(new HistoryEntry(currentPage, control.getToken()));
            (currentPage = ConfigurationPage.createPageWithInterface(currentPage, library, config, configurationInterface)).setProcessName(msg);
            // BridgeControl receives the new page's action, and only then does fireOnload run that
            // page's onload.
            control.sendMessage(currentPage, currentPage.getAction());
            fireOnload();
        } catch (ParseException2 e) {
        }
    }

    /**
     * Recreates microApp under an explicit parent instead of the current page, then copies
     * settings carried in msg onto it. The library always goes through getLibrary, with no
     * fallback to the runtime configuration as in openPage, and the interface is looked up by
     * name, so it may be null.
     */
    public void restorePage(BridgeControl control, ConfigurationPage parent, String library, String microApp, String msg) {
        try {
            ConfigurationReader config = AppSession.getInstance().getRuntimeConfig().getLibrary(library).getConfigurationManager();
            ConfigurationInterface iRead = config.getInterface(microApp);
            // As in openPage, the entry is pushed before currentPage changes so it records the
            // page being left.
            this.history.add(new HistoryEntry(currentPage, control.getToken()));
            currentPage = ConfigurationPage.createPage(parent, library, config, microApp);
            // Values from msg are applied only when the interface exists and its type equals the
            // decoded type name; otherwise the page is sent as created.
            if (iRead != null) {
                String type = iRead.getType();
                int typeSeed = StringTableM.key();
                if (type.equals(StringTableM.decode(25, 4, (typeSeed * 3) % typeSeed == 0 ? "" : StringDecoderB.decode("", 96, 38)))) {
                    int beginIndex = msg.indexOf("");
                    int endIndex = msg.lastIndexOf("");
                    // Both delimiter positions must be above 0; substring takes the text strictly
                    // between the first and last delimiter and parses it into a key/value map.
                    if (beginIndex > 0 && endIndex > 0) {
                        // Apply the process name and bind values carried in the message to the new page
                        Map<String, String> data = ConfigMapProvider.getInstance().parse(msg.substring(beginIndex + 1, endIndex));
                        int seed = StringTableM.key();
                        if (data.containsKey(StringTableM.decode(125, 6, (seed * 5) % seed == 0 ? "" : StringTableM.decode(42, 119, "")))) {
                            ConfigurationPage page = currentPage;
                            int seed2 = StringTableM.key();
                            page.setProcessName(data.get(StringTableM.decode(41, 2, (seed2 * 4) % seed2 == 0 ? "" : StringDecoderE.decode(59, ""))));
                        }
                        // Each input register is looked up under a key made of a decoded prefix
                        // followed by the register's name, and a present value reaches the page
                        // through sendRegister; registers without an entry are skipped.
                        for (ConfigurationInterfaceRegisterBind reg : iRead.getInputs()) {
                            StringBuilder keyBuilder = new StringBuilder();
                            int keySeed = StringTableM.key();
                            if (data.containsKey(keyBuilder.append(StringTableM.decode(92, 5, (keySeed * 5) % keySeed == 0 ? "" : StringTableA.decode(17, 74, ""))).append(reg.getName()).toString())) {
                                ConfigurationPage page = currentPage;
                                StringBuilder valueBuilder = new StringBuilder();
                                int valueSeed = StringTableM.key();
                                page.sendRegister(reg, data.get(valueBuilder.append(StringTableM.decode(41, 5, (valueSeed * 2) % valueSeed == 0 ? "" : StringTableJ.decode("", 83, 22))).append(reg.getName()).toString()));
                            }
                        }
                        // Output registers follow the same prefix-plus-name pattern but store the
                        // value as a register action.
                        for (ConfigurationInterfaceRegisterBind reg : iRead.getOutputs()) {
                            StringBuilder keyBuilder = new StringBuilder();
                            int keySeed = StringTableM.key();
                            if (data.containsKey(keyBuilder.append(StringTableM.decode(25, 4, (keySeed * 3) % keySeed == 0 ? "" : StringTableJ.decode("", 94, 78))).append(reg.getName()).toString())) {
                                ConfigurationPage page = currentPage;
                                StringBuilder valueBuilder = new StringBuilder();
                                int valueSeed = StringTableM.key();
                                page.putRegisterAction(reg, data.get(valueBuilder.append(StringTableM.decode(63, 4, (valueSeed * 2) % valueSeed == 0 ? "" : StringTableG.decode(29, 90, ""))).append(reg.getName()).toString()));
                            }
                        }
                        // Message binds do the same with their bind names and store the value
                        // through putProcessAction.
                        for (ConfigurationInterfaceProcessBind bind : iRead.getMessages()) {
                            StringBuilder keyBuilder = new StringBuilder();
                            int keySeed = StringTableM.key();
                            if (data.containsKey(keyBuilder.append(StringTableM.decode(25, 6, (keySeed * 5) % keySeed == 0 ? "" : StringTableGA.decode(62, ""))).append(bind.getName()).toString())) {
                                ConfigurationPage page = currentPage;
                                StringBuilder valueBuilder = new StringBuilder();
                                int valueSeed = StringTableM.key();
                                page.putProcessAction(bind, data.get(valueBuilder.append(StringTableM.decode(105, 1, (valueSeed * 5) % valueSeed == 0 ? "" : StringDecoderB.decode("", 114, 55))).append(bind.getName()).toString()));
                            }
                        }
                    }
                }
            }
            // Runs whether or not anything from msg was applied; the concatenation turns a null
            // action into the text "null".
            control.sendMessage(currentPage, "" + currentPage.getAction());
            fireOnload();
        } catch (ParseException2 e) {
        }
    }

    /**
     * Attaches the current page's onload to the session only when there is a current page, it has
     * an interface, and that interface defines an onload. Called at the end of openPage and
     * restorePage, after the page has been sent.
     */
    public final void fireOnload() {
        try {
            if (currentPage != null) {
                ConfigurationInterface iRead = currentPage.getConfigurationInterface();
                if (iRead != null && iRead.getOnload() != null) {
                    AppSession.getInstance().attach(currentPage, iRead.getOnload());
                }
            }
        } catch (ParseException2 e) {
        }
    }

    /**
     * Back-stack record: the page to return to, fixed at creation, and a title that starts as the
     * BridgeControl token and that updateTitle may replace.
     */
    public static class HistoryEntry {
        public final ConfigurationPage page;
        public String title;

        public HistoryEntry(ConfigurationPage page, String title) {
            this.page = page;
            this.title = title;
        }

        /**
         * Static form of getPage, used by updateTitle.
         */
        public static ConfigurationPage pageOf(HistoryEntry e) {
            return e.page;
        }

        public ConfigurationPage getPage() {
            return this.page;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            try {
                this.title = title;
            } catch (ParseException2 e) {
            }
        }
    }
}
