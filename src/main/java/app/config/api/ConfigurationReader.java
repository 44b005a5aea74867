/*
 * Gives callers read access to configuration elements by forwarding each request to one
 * ConfigurationRepository held in store. The File constructor opens a Repository from the file and
 * gives the store an empty name plus that file. The other constructor wraps an existing Repository
 * under a caller-given name with no file. Most getters call one load method and turn a
 * ResourceLoadException into a null result, so callers must treat null as a possible load failure.
 * A few getters only forward to another getter, and the alias getters and getParameterMap flatten
 * lists into name-to-value maps.
 */
package app.config.api;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ListHelper;
import app.data.repository.Repository;
import app.model.Message2;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationAlias;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationErrorBranch;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLambda;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLanguage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLanguageTranslation;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLayout;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLibrary;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationResource;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationSequence;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationState;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTracking;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationView;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

public class ConfigurationReader {
    /**
     * Public and read by every getter, so replacing it sends all later calls to another
     * repository.
     */
    public ConfigurationRepository store;

    public ConfigurationReader(File file) {
        Repository repository = Repository.Companion.open(file);
        // The file goes to the store as well as being opened here; the other constructor passes
        // null in its place.
        this.store = new ConfigurationRepository("", repository, file);
    }

    public ConfigurationReader(Repository repository, String str) {
        // No file is passed, so the store receives only the given repository and the name str.
        this.store = new ConfigurationRepository(str, repository, null);
    }

    public List<ConfigurationVisualComponent> getVisualComponents(String str, String str2, String str3) {
        try {
            // The three keys pass through unchanged and in the same order.
            return this.store.loadVisualComponents(str, str2, str3);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationProcess getProcess(String str) {
        try {
            // Backed by loadNamedProcess, while findProcess goes through loadProcess, a different
            // store method.
            return this.store.loadNamedProcess(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    /** The configuration's parameters, as the service manager is configured from them. */
    public ParameterSet getServiceConfig() {
        // Returns the store's parameterLoader field directly, with no load step and no exception
        // mapping.
        return this.store.parameterLoader;
    }

    public Map<String, String> getSettings() {
        try {
            return this.store.loadVariables();
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public Map<String, String> getAliases() {
        try {
            HashMap hashMap = new HashMap();
            // Each value goes through String.valueOf, and an alias whose name was already seen
            // overwrites the earlier entry.
            for (ConfigurationAlias configurationAlias : this.store.loadArrayAliases()) {
                hashMap.put(configurationAlias.getName(), String.valueOf(configurationAlias.getValue()));
            }
            // An empty alias list gives an empty map, not null.
            return hashMap;
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public List<ConfigurationVisualComponent> getVisualComponentsByPath(String str, String str2, String str3, String str4) {
        try {
            // Queries the store's client with all four keys; when no message matches, an empty
            // list is returned instead of null.
            Message2 findByFourKeys = this.store.getClient().findByFourKeys(str, str2, str3, str4);
            return findByFourKeys != null ? ListHelper.transform(findByFourKeys.getEntries(), ConfigurationVisualComponent.Transformer) : new ArrayList();
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public List<ConfigurationLayout> getLayouts(String str) {
        try {
            return this.store.loadLayouts(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationErrorBranch getErrorBranch() {
        try {
            return this.store.loadErrorBranch();
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationInterface getInterface(String str) {
        try {
            return this.store.loadInterface(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationLambda getLambda(String str) {
        try {
            return this.store.loadLambda(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public List<ConfigurationLambda> getLambdas(String str) {
        try {
            return this.store.loadLambdas(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationLanguage getLanguage(String str) {
        try {
            return this.store.loadLanguage(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationLanguageTranslation getLanguageTranslation(String str) {
        try {
            return this.store.loadTranslation(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public List<ConfigurationLanguage> getLanguages() {
        try {
            return this.store.loadLanguages();
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationLibrary getLibrary(String str) {
        try {
            return this.store.loadLibrary(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public String getVersion() {
        try {
            // Reads the value of the client's active entry instead of going through a store load
            // method.
            return this.store.getClient().findActive().getValue();
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationParameter getParameter(String str) {
        try {
            return this.store.loadParameter(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public List<ConfigurationParameter> getParameters() {
        try {
            return this.store.loadParameters();
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public Map<String, String> getParameterMap() {
        try {
            HashMap hashMap = new HashMap();
            // Builds on getParameters, keying each value by its parameter name; a repeated name
            // keeps the last value.
            for (ConfigurationParameter configurationParameter : getParameters()) {
                hashMap.put(configurationParameter.getParameter(), configurationParameter.getValue());
            }
            return hashMap;
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationProcess findProcess(String str) {
        try {
            // Same shape as getProcess but backed by loadProcess.
            return this.store.loadProcess(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public Map<String, String> getGlobalAliases() {
        try {
            HashMap hashMap = new HashMap();
            // Same flattening as getAliases, but over loadRegisterAliases.
            for (ConfigurationAlias configurationAlias : this.store.loadRegisterAliases()) {
                hashMap.put(configurationAlias.getName(), String.valueOf(configurationAlias.getValue()));
            }
            return hashMap;
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationResource getResource(String str) {
        try {
            return this.store.loadResource(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public List<ConfigurationResource> getResources() {
        try {
            return this.store.loadResources();
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public String getDefaultLanguage() {
        try {
            // Backed by the store's loadVersion, not by getLanguages or getVersion.
            return this.store.loadVersion();
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationSequence getSequence(String str, String str2, String str3) {
        try {
            // The three keys are forwarded unchanged to loadSequence.
            return this.store.loadSequence(str, str2, str3);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationState getState(String str) {
        try {
            return this.store.loadState(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationTheme getTheme(String str) {
        try {
            return this.store.loadTheme(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationTracking getTracking() {
        try {
            return this.store.loadTracking();
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationView getView(String str) {
        try {
            return this.store.loadView(str);
        } catch (ResourceLoadException unused) {
            return null;
        }
    }

    public ConfigurationView findView(String str) {
        // Alias of getView, with the same null result on failure.
        return getView(str);
    }

    public List<ConfigurationVisualComponent> getComponents(String str, String str2, String str3) {
        // Alias of getVisualComponents with the same argument order.
        return getVisualComponents(str, str2, str3);
    }

    public ConfigurationParameter findParameter(String str) {
        // Alias of getParameter.
        return getParameter(str);
    }

    public String getLibraryName() {
        // Reads the store's configName field directly, with no exception handling.
        return this.store.configName;
    }
}
