/*
 * Models configuration pages arranged under parent pages. Every page built by the static create
 * methods goes into a static map, keyed by name plus a running index, and is also registered with
 * RemoteHub. Each page holds process binds, process actions and register actions. sendRegister
 * packs a register value into a Cell and hands it to processListener, which matches it against
 * registerActions and writes the cell content into Preferences for the parent page.
 * fireProcessBinds, fireRegisterActions and removePage format process strings through
 * MessageFormatter and pass them to the service dispatcher. A page leaves the map only through
 * removePage or clearAll.
 */
package app.configuration;

import codec.ShiftCodec;
import codec.TextCodec;

import table.StringTable;

import text.FallbackDecoder;
import text.KeyDecoder;
import text.MessageDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.config.api.ConfigurationReader;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.configuration.remote.RemoteHub;
import app.session.ItemTable;
import puzzle.grid.Cell;
import puzzle.grid.ValueHolder;
import app.ui.expr.MessageFormatter;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceProcessBind;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceRegisterBind;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;

public class ConfigurationPage {

    public String processName;


	/**
	 * Static counter shared by all pages. The constructor pre-increments it, so the first page
	 * gets index 0 and the next gets 1. clearAll never resets it, so later pages keep counting
	 * upward.
	 */
	public static int nextIndex = -1;

	/**
	 * Maps a register bind to a key string; processListener parses that string as an int slot
	 * number for Preferences.storeValue.
	 */
	public Map<ConfigurationInterfaceRegisterBind, String> registerActions = new HashMap<ConfigurationInterfaceRegisterBind, String>();

	/**
	 * Maps a process bind to a process string; fireRegisterActions walks this map rather than
	 * registerActions.
	 */
	public Map<ConfigurationInterfaceProcessBind, String> processActions = new HashMap<ConfigurationInterfaceProcessBind, String>();

	/**
	 * Registry filled by createPage and createPageWithInterface and keyed by getKey(); removePage
	 * and clearAll take entries out.
	 */
	public static Map<String, ConfigurationPage> pages;

    /**
     * After the base store, finds the first register bind whose register text parses to the stored
     * value's number. If the value is a Cell, its content is saved for the parent page at the slot
     * parsed from that bind's mapped key. Example: a bind with register "7" mapped to "3", given a
     * Cell with value 7, stores the cell content at slot 3 for the parent.
     */
    public ConfigurationHandler processListener = new ConfigurationHandler() {
        @Override
        public void store(ValueHolder value) {
            super.store(value);

            Map<ConfigurationInterfaceRegisterBind, String> map = ConfigurationPage.getRegisterActions(ConfigurationPage.this);
            Set<ConfigurationInterfaceRegisterBind> keys = map.keySet();


            for (ConfigurationInterfaceRegisterBind key : keys) {
                try {
                    // A non-numeric register or mapped key throws here or at the parse below; the
                    // exception is caught for that key and the loop moves on to the next bind.
                    int rVal = Integer.valueOf(key.getRegister());
                    if (rVal == value.getValue()) {
                        if (value instanceof Cell) {
                            Cell cell = (Cell) value;
                            String pageKey = (String) ConfigurationPage.getRegisterActions(ConfigurationPage.this).get(key);
                            Preferences.getInstance().storeValue(ConfigurationPage.getParentOf(ConfigurationPage.this), Integer.valueOf(pageKey), cell.getContent());
                        }
                        // Stops at the first matching register even when the value is not a Cell,
                        // so later binds with the same number are never used.
                        break;
                    }
                } catch (Exception e) {
                    int seed = MessageDecoder.seed();
                    MessageDecoder.decode(4, 58,
                            seed * 5 % seed != 0 ? FallbackDecoder.decode("", 93, 104)
                            : "");
                    int seed2 = MessageDecoder.seed();
                    MessageDecoder.decode(4, 51,
                            seed2 * 5 % seed2 == 0 ? ""
                            : TextCodec.decode("", 95));
                }
            }


        }
    };
    /**
     * Null for a root page; sendRegister, removePage and fireRegisterActions format and dispatch
     * against this page rather than the current one.
     */
    public ConfigurationPage parentPage;
    public String name;
    /**
     * Unique for each construction and combined with name to form the registry key.
     */
    public int index;
    /**
     * Must be set before getAction or getType is called, since both read from it directly.
     */
    public ConfigurationInterface configurationInterface;
    public ConfigurationReader context;

    /**
     * Only swallows ConfigurationException raised by the ItemTable store and does nothing further.
     */
    public ConfigurationHandler registerListener = new ConfigurationHandler() {
        @Override
        public void store(ValueHolder value) {
            try {
                
                super.store(value);
            } catch (ConfigurationException e) {
            }
        }
    };
    /**
     * Ordered list read by fireProcessBinds; duplicate binds are kept and each one fires.
     */
    public List<ConfigurationInterfaceProcessBind> processBinds = new ArrayList<ConfigurationInterfaceProcessBind>();

    static {
        // Creates the shared page registry once, when the class is loaded.
        try {

            pages = new HashMap<String, ConfigurationPage>();

        } catch (ConfigurationException e) {
        }
    }
	/**
	 * Does not register the page; only createPage and createPageWithInterface put it into pages
	 * and RemoteHub.
	 */
	public ConfigurationPage(final ConfigurationPage parentPage,
			String pageName, ConfigurationReader configurationReader) {
		this.parentPage = parentPage;
		this.index = ++nextIndex;
		this.name = pageName;
		this.context = configurationReader;
	}

	/**
	 * Looks up the interface by name through the reader after the base constructor has assigned
	 * the index.
	 */
	public ConfigurationPage(final ConfigurationPage parentPage,
			String pageName, ConfigurationReader configurationReader,
			String interfaceName) {
		this(parentPage, pageName, configurationReader);
		this.configurationInterface = configurationReader
				.getInterface(interfaceName);

	}

	public ConfigurationPage(final ConfigurationPage parentPage,
			String pageName, ConfigurationReader configurationReader,
			ConfigurationInterface configurationInterface) {
		this(parentPage, pageName, configurationReader);
		this.configurationInterface = configurationInterface;

	}

	/**
	 * Returns the live map rather than a copy, so changes made by a caller affect processListener
	 * matching.
	 */
	public static Map getRegisterActions(ConfigurationPage configurationPage) {
		return configurationPage.registerActions;
	}

	/**
	 * If the settings contain the key produced by the first KeyDecoder call, reads a theme name
	 * under the key from a second call and resolves it through the reader. Otherwise the passed
	 * theme is returned unchanged, and a ConfigurationException yields null.
	 */
	public static ConfigurationTheme resolveTheme(
			ConfigurationReader configurationReader,
			ConfigurationTheme configurationTheme) {
		try {
			Map<String, String> settings = configurationReader.getSettings();
			int seed = KeyDecoder.seed();
			if (settings.containsKey(KeyDecoder.decode(45, 5,
					seed * 3 % seed == 0 ? ""
					: KeyDecoder.decode(37, 25, "")))) {
				int seed2 = KeyDecoder.seed();
				String themeName = settings
						.get(KeyDecoder.decode(14, 4, seed2 * 4 % seed2 != 0 ? StringTable.decode(89, "") : ""));
				configurationTheme = configurationReader.getTheme(themeName);
			}
		} catch (ConfigurationException e) {
			configurationTheme = null;
		}
		return configurationTheme;
	}

	public static ConfigurationPage getParentOf(
			ConfigurationPage configurationPage) {
		return configurationPage.parentPage;
	}

	/**
	 * Builds a page whose interface is looked up by name, stores it under its key and registers it
	 * with RemoteHub; a ConfigurationException on the way returns null.
	 */
	public static ConfigurationPage createPage(ConfigurationPage parentPage,
			String pageName, ConfigurationReader configurationReader,
			String iface) {
        try {

            ConfigurationPage page = new ConfigurationPage(parentPage, pageName, configurationReader, iface);
            pages.put(page.getKey(), page);
            RemoteHub.instance().register(page);
            return page;
        } catch (ConfigurationException e) {
            return null;
        }
	}

	/**
	 * Same steps as createPage, but takes the interface object directly instead of looking it up
	 * by name.
	 */
	public static ConfigurationPage createPageWithInterface(
			ConfigurationPage parentPage, String pageName,
			ConfigurationReader configurationReader, ConfigurationInterface iface2) {
        try {

            ConfigurationPage page = new ConfigurationPage(parentPage, pageName, configurationReader, iface2);
            pages.put(page.getKey(), page);
            RemoteHub.instance().register(page);
            return page;
        } catch (ConfigurationException e) {
            return null;
        }
	}

	/**
	 * Returns null for a key that is not in the registry.
	 */
	public static ConfigurationPage findPage(String key) {
        try {

            if (pages.containsKey(key))
                return pages.get(key);
        } catch (ConfigurationException e) {
        }
		return null;
	}

	/**
	 * Reads the theme through the Preferences reader with no fallback theme, so the result is null
	 * when the theme setting is absent.
	 */
	public static ConfigurationTheme getCurrentTheme() {
        ConfigurationTheme theme = null;
        try {

            theme = resolveTheme(Preferences.getInstance().getReader(), null);
        } catch (ConfigurationException e) {
        }
        return theme;
	}

	/**
	 * Empties the registry and RemoteHub together so the two stay in step; nextIndex keeps
	 * counting.
	 */
	public static void clearAll() {
        try {

            pages.clear();
            RemoteHub.instance().clear();
        } catch (ConfigurationException e) {
        }
	}

    public void addProcessBind(ConfigurationInterfaceProcessBind configurationInterfaceProcessBind) {
        try {

            processBinds.add(configurationInterfaceProcessBind);
        } catch (ConfigurationException e) {
        }
    }

	/**
	 * For a non-null id, builds a visible, unmarked Cell whose value is the bind's register number
	 * and whose content is the id formatted against the parent page. It then feeds the cell to
	 * processListener, which stores it for the parent when a register action has that number. A
	 * null id does nothing, and a non-numeric register throws before any cell is built.
	 */
	public void sendRegister(
			ConfigurationInterfaceRegisterBind configurationInterfaceRegisterBind,
			String id) {

        try {

            configurationInterfaceRegisterBind.getName();
            int val = Integer.valueOf(configurationInterfaceRegisterBind
                    .getRegister());
            if (id != null) {
                Cell holder = new Cell();
                holder.setValue(val);
                String content = MessageFormatter.formatPlain(parentPage, id, null);
                holder.setContent(content);

                holder.setHidden(false);
                holder.setMarked(false);
                holder.setRevealed(false);
                processListener.store(holder);

            }
        } catch (Exception e) {
            int seed = TextCodec.seed();
            TextCodec.decode(seed * 3 % seed == 0 ? "" : ShiftCodec.decode("", 96, 99), 2);
            int seed2 = TextCodec.seed();
            TextCodec.decode(seed2 * 5 % seed2 == 0 ? ""
                    : TextCodec.decode("", 8), 1);
        }
	}

	/**
	 * Stores the process string under the bind, replacing any value already held for an equal
	 * bind.
	 */
	public void putProcessAction(
			ConfigurationInterfaceProcessBind configurationInterfaceProcessBind,
			String key) {
        try {

            processActions.put(configurationInterfaceProcessBind, key);
        } catch (ConfigurationException e) {
        }
	}

	public void putRegisterAction(
			ConfigurationInterfaceRegisterBind configurationInterfaceRegisterBind,
			String key) {
        try {

            registerActions.put(configurationInterfaceRegisterBind, key);
        } catch (ConfigurationException e) {
        }

	}

	public String getAction() {
        try {

            return configurationInterface.getAction();
        } catch (ConfigurationException e) {
            return null;
        }
	}

	public ItemTable getRegisterListener() {
		return registerListener;
	}

	public ConfigurationReader getContext() {
		return context;
	}

	public String getName() {
		return name;
	}

	public ConfigurationPage getParentPage() {
		return parentPage;
	}

	/**
	 * Concatenates name and index; for example, name "main" with index 4 gives "main4", and a null
	 * name gives "null4".
	 */
	public String getKey() {
        try {

            return name + "" + index;
        } catch (ConfigurationException e) {
            return null;
        }
	}

	public int getIndex() {
		return index;
	}

	public ConfigurationInterface getConfigurationInterface() {
		return configurationInterface;
	}

	public ItemTable getProcessListener() {
		return processListener;
	}

	@Override
	public String toString() {
		return getKey();
	}

	public String getType() {
        try {

            return configurationInterface.getType();
        } catch (ConfigurationException e) {
            return null;
        }
	}

	/**
	 * Dispatches, in list order, every bind whose name matches buttonName ignoring case; each
	 * bind's process is formatted against this page.
	 */
	public void fireProcessBinds(String buttonName) {
        try {

            for (ConfigurationInterfaceProcessBind processBind : processBinds) {
                if (processBind.getName().equalsIgnoreCase(buttonName)) {
                    String process = MessageFormatter.formatPlain(this,
                            processBind.getProcess(), null);
                    ServiceRegistry.dispatcher().dispatch(this, process);
                }
            }
        } catch (ConfigurationException e) {
        }

	}

	/**
	 * Removes this page from the registry and RemoteHub; then, if processName is set, formats it
	 * against the parent page and dispatches it there.
	 */
	public void removePage() {
        try {

            String myKey = this.getKey();
            // Fetches the registered object before removing it, so RemoteHub unregisters that
            // object; for a page that was never registered, this is null.
            ConfigurationPage configurationPage = findPage(myKey);
            pages.remove(myKey);
            RemoteHub.instance().unregister(configurationPage);

            // fire process...
            if (processName != null && !processName.isEmpty()) {
                String process = MessageFormatter.formatPlain(parentPage,
                        processName, null);
                ServiceRegistry.dispatcher().dispatch(parentPage, process);
            }
        } catch (ConfigurationException e) {
        }
	}

	/**
	 * Walks processActions and, for every bind whose name matches ignoring case, dispatches its
	 * formatted process against the parent page; HashMap iteration gives matches no fixed order.
	 */
	public void fireRegisterActions(String name) {

        try {

            Set<ConfigurationInterfaceProcessBind> keys = processActions.keySet();

            for (ConfigurationInterfaceProcessBind key : keys) {

                if (key.getName()
                        .equalsIgnoreCase(name)) {
                    String process = MessageFormatter.formatPlain(parentPage,
                            processActions.get(key), null);
                    ServiceRegistry.dispatcher().dispatch(parentPage, process);
                }
            }

        } catch (ConfigurationException e) {
        }
    }
	
	/**
	 * Sets the process that removePage dispatches to the parent page; null or empty turns that
	 * step off.
	 */
	public void setProcessName(String name) {
        try {

            processName = name;
        } catch (ConfigurationException e) {
        }
	}
	
	/**
	 * ItemTable whose store swallows ConfigurationException; processListener builds its matching
	 * on top of it.
	 */
	public class ConfigurationHandler extends ItemTable {

		@Override
		public void store(ValueHolder value) {

            try {

                super.store(value);
            } catch (ConfigurationException e) {
            }
        }

	}


}
