package app.bridge5;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.cipher.KeyDecoder;
import app.codec.LogLevel;
import app.config.Bridge;
import app.config.ConfigManager;
import app.config.DebuggerDetector;
import app.config.InstalledAppChecker;
import app.config.IntegrityChecker;
import app.config.LibraryLoader;
import app.config.PreferenceStore;
import app.config.SignatureVerifier;
import app.core2.AppSession;
import app.core2.TouchListener;
import app.events.EventDispatcher;
import app.store.Store;
import app.store.StoreResult;
import app.strings.StringHelper;
import app.tables.CharTable;
import app.tables.StringTableG;
import app.tables.TextTable;
import app.text.CharDecoder;
import app.text.CodeDecoder;
import app.text.TextDecoder;

public class ModuleRouter implements Store, Bridge, TouchListener {

    public String activeCode = null;

    public final Map<String, ConfigManager> modules = new HashMap<>();
    public boolean reported = false;
    public List<String> keys;
    public static final List<String> defaultKeys;

    // Each nextKey() guard selects the literal operand; the other branch is never taken.
    static {
        List<String> keyList = null;
        try {
            String[] entries = new String[6];
            int key = StringHelper.nextKey();
            entries[0] = StringHelper.transform(key * 3 % key != 0 ? TextTable.decode("", 59, 64) : "", 5);
            key = StringHelper.nextKey();
            entries[1] = StringHelper.transform(key * 5 % key == 0 ? "" : CharTable.decode("", 45, 14), 5);
            key = StringHelper.nextKey();
            entries[2] = StringHelper.transform(key * 5 % key == 0 ? "" : TextTable.decode("", 81, 15), 4);
            key = StringHelper.nextKey();
            entries[3] = StringHelper.transform(key * 5 % key != 0 ? TextDecoder.decode("", 49, 85) : "", 2);
            key = StringHelper.nextKey();
            entries[4] = StringHelper.transform(key * 2 % key == 0 ? "" : StringHelper.transform("", 68), 4);
            key = StringHelper.nextKey();
            entries[5] = StringHelper.transform(key * 2 % key != 0 ? TextTable.decode("", 16, 83) : "", 3);
            keyList = new ArrayList<>(Arrays.asList(entries));
        } catch (BridgeException e) {
        }
        defaultKeys = keyList;
    }

    public long lastSentTime = 0;

    public ModuleRouter(Context context) {
        int key = KeyDecoder.nextKey();
        modules.put(KeyDecoder.decode(1, key * 2 % key != 0 ? CharTable.decode("", 112, 9) : ""), new LibraryLoader(context));
        key = KeyDecoder.nextKey();
        modules.put(KeyDecoder.decode(5, key * 4 % key == 0 ? "" : TextTable.decode("", 112, 24)), new DebuggerDetector(context));
        key = KeyDecoder.nextKey();
        modules.put(KeyDecoder.decode(1, key * 3 % key == 0 ? "" : CharDecoder.decode("", 8)), new InstalledAppChecker(context));
        key = KeyDecoder.nextKey();
        modules.put(KeyDecoder.decode(2, key * 4 % key != 0 ? CodeDecoder.decode(22, "") : ""), new IntegrityChecker(context));
        key = KeyDecoder.nextKey();
        modules.put(KeyDecoder.decode(2, key * 3 % key != 0 ? CharTable.decode("", 1, 25) : ""), new SignatureVerifier(context));
        key = KeyDecoder.nextKey();
        modules.put(KeyDecoder.decode(3, key * 3 % key == 0 ? "" : CodeDecoder.decode(97, "")), new PreferenceStore(context));

        for (ConfigManager module : modules.values()) {
            module.setListener(this);
            module.scheduleRefresh();
        }
    }

    @Override
    public StoreResult getStore(final String requestData) {
        try {
            return dispatch(requestData, new ModuleAction<Boolean>() {
                @Override
                public Boolean apply(ConfigManager module) {
                    try {
                        module.refreshStateIfCustomized();
                        return true;
                    } catch (BridgeException e) {
                        return null;
                    }
                }
            });
        } catch (BridgeException e) {
            return null;
        }
    }

    @Override
    public StoreResult getDefaultStore() {
        try {
            return getStore(null);
        } catch (BridgeException e) {
            return null;
        }
    }

    @Override
    public StoreResult getNamedStore(final String ruleName) {
        try {
            return dispatch(ruleName, new ModuleAction<Boolean>() {
                @Override
                public Boolean apply(ConfigManager module) {
                    try {
                        module.applyAll();
                        return true;
                    } catch (BridgeException e) {
                        return null;
                    }
                }
            });
        } catch (BridgeException e) {
            return null;
        }
    }

    @Override
    public boolean dispatchTouch(MotionEvent event) {
        try {
            boolean allPassed = true;
            for (ConfigManager module : modules.values()) {
                if (module.isCustomized()) {
                    boolean result = module.dispatchTouch(event);
                    allPassed = allPassed && result;
                }
            }
            return allPassed;
        } catch (BridgeException e) {
            return false;
        }
    }

    @Override
    public boolean isReady() {
        try {
            for (ConfigManager module : modules.values()) {
                if (module.isCustomized() && module.isPaused()) {
                    return false;
                }
            }
            return true;
        } catch (BridgeException e) {
            return false;
        }
    }

    @Override
    public StoreResult createStore(final String property, final String ruleName, final String expectedValue) {
        try {
            return dispatch(property, new ModuleAction<Boolean>() {
                @Override
                public Boolean apply(ConfigManager module) {
                    try {
                        module.applyChange(ruleName, expectedValue);
                        return true;
                    } catch (BridgeException e) {
                        return null;
                    }
                }
            });
        } catch (BridgeException e) {
            return null;
        }
    }

    @Override
    public void attach(ConfigManager module) {
        try {
            if (module.isReady()) {
                String value = module.getCurrentState();
                String result = module.readCurrentValue();
                int key = KeyDecoder.nextKey();
                if (result.equals(KeyDecoder.decode(2, key * 5 % key == 0 ? "" : TextDecoder.decode("", 2, 46)))) {
                    module.cancelRefresh();
                    if (!reported) {
                        AppSession.getInstance().reportStatus(599, value);
                        reported = true;
                    }
                } else {
                    key = KeyDecoder.nextKey();
                    if (result.equals(KeyDecoder.decode(1, key * 4 % key == 0 ? "" : TextTable.decode("", 17, 54)))) {
                        if (activeCode != null && !activeCode.isEmpty()) {
                            long now = System.currentTimeMillis();
                            if (now - lastSentTime > 1000) {
                                lastSentTime = now;
                                AppSession.getInstance().runLater(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            AppSession.getInstance().attach(null, activeCode);
                                        } catch (BridgeException e) {
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (BridgeException e) {
        }
    }

    @Override
    public Map<String, String> getAll() {
        try {
            Map<String, String> entries = new HashMap<>();
            for (ConfigManager module : modules.values()) {
                Map<String, String> variables = module.createNameMap();
                if (variables != null && variables.size() > 0) {
                    entries.putAll(variables);
                }
            }
            return entries;
        } catch (BridgeException e) {
            return null;
        }
    }

    public final StoreResult dispatch(String property, ModuleAction<Boolean> action) {
        boolean anyHandled = false;
        boolean anyApplied = false;
        StoreResult.Status status = StoreResult.Status.DEFAULT;
        String buffer = "";
        for (String key : getKeys()) {
            ConfigManager module = modules.get(key);
            if (module != null && module.isCustomized()) {
                if (property == null || property.isEmpty() || module.isAllowed(property)) {
                    try {
                        action.apply(module);
                    } catch (Exception e) {
                        EventDispatcher.instance.log(e, LogLevel.ERROR);
                        anyHandled = true;
                        continue;
                    }
                    if (module.isReady()) {
                        String state = module.getCurrentState();
                        if (state != null && !state.isEmpty()) {
                            buffer = buffer.concat(state).concat("");
                        }
                        String value = module.readCurrentValue();
                        int guard = StringTableG.nextKey();
                        if (value.equals(StringTableG.decode(85, 4, guard * 3 % guard != 0 ? TextDecoder.decode("", 37, 100) : ""))) {
                            anyHandled = true;
                            anyApplied = true;
                            status = StoreResult.Status.FOUND;
                            break;
                        }
                        guard = StringTableG.nextKey();
                        if (value.equals(StringTableG.decode(7, 3, guard * 4 % guard == 0 ? "" : CharTable.decode("", 35, 122)))) {
                            if (activeCode != null && !activeCode.isEmpty()) {
                                status = StoreResult.Status.FALLBACK;
                            }
                        }
                        anyHandled = true;
                        anyApplied = true;
                    } else {
                        anyHandled = true;
                    }
                } else {
                    anyHandled = true;
                }
            }
        }
        if (buffer.length() > 1) {
            buffer = buffer.substring(0, buffer.length() - 1);
        }
        return new StoreResult(anyHandled, anyApplied, status, buffer, activeCode);
    }

    public final String fetchKeyList() {
        try {
            AppSession session = AppSession.getInstance();
            int key = StringTableG.nextKey();
            String value = session.findValue(StringTableG.decode(99, 2, key * 4 % key != 0 ? StringHelper.transform("", 94) : ""));
            return value;
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            return null;
        }
    }

    public final List<String> getKeys() {
        try {
            if (keys == null) {
                parseKeys(fetchKeyList());
                if (keys == null) {
                    keys = defaultKeys;
                }
            }
            return keys;
        } catch (BridgeException e) {
            return null;
        }
    }

    public String findValue(String property) {
        try {
            for (ConfigManager module : modules.values()) {
                String result = module.transformValue(property);
                if (result != null) {
                    return result;
                }
            }
            return null;
        } catch (BridgeException e) {
            return null;
        }
    }

    public final void parseKeys(String raw) {
        try {
            if (raw != null && !raw.isEmpty()) {
                String codes = raw.toUpperCase();
                int key = TextDecoder.nextKey();
                String[] result = codes.split(TextDecoder.decode(key * 5 % key == 0 ? "" : StringHelper.transform("", 122), 3, 78));
                keys = new ArrayList<>(Arrays.asList(result));
                for (String defKey : defaultKeys) {
                    if (!keys.contains(defKey)) {
                        keys.add(defKey);
                    }
                }
            }
        } catch (BridgeException e) {
        }
    }

    public boolean handleUpdate(String name, String value) {
        try {
            for (ConfigManager module : modules.values()) {
                if (module.tryChange(name, value)) {
                    return true;
                }
                int key = TextDecoder.nextKey();
                if (TextDecoder.decode(key * 4 % key == 0 ? "" : TextDecoder.decode("", 23, 107), 4, 53).equalsIgnoreCase(name)) {
                    keys = null;
                    parseKeys(value);
                } else {
                    key = TextDecoder.nextKey();
                    if (TextDecoder.decode(key * 4 % key == 0 ? "" : StringTableG.decode(42, 104, ""), 5, 85).equalsIgnoreCase(name)) {
                        activeCode = null;
                        if (value != null && !value.trim().isEmpty()) {
                            activeCode = value;
                        }
                    }
                }
            }
            return false;
        } catch (BridgeException e) {
            return false;
        }
    }

    public void reset() {
        try {
            keys = null;
            activeCode = null;
            for (ConfigManager module : modules.values()) {
                module.resetState();
            }
        } catch (BridgeException e) {
        }
    }

    public static abstract class ModuleAction<V> implements Callable<V> {
        @Override
        public V call() {
            try {
                return apply(null);
            } catch (BridgeException e) {
                return null;
            }
        }

        public abstract V apply(ConfigManager module);
    }
}
