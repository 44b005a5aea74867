/*
 * Gives callers one entry point for reading a named configuration from a Repository. The
 * constructor resolves the configuration name first and then builds one loader per configuration
 * element, all over the same client and name. It registers thirteen of those loaders in
 * loadersByName under decoded keys. Each public load method delegates to its loader and turns a
 * ConfigLoadException into null, while other runtime exceptions still reach the caller. Alias data
 * is the exception to per-call lookup: AliasesLoader reads it once, during construction.
 */
package app.config.api;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chars.CharDecoder;
import app.config.source.FileSource;
import app.data.repository.Repository;
import app.strings.StringCipher;
import app.strings.StringDecoder;
import app.strings.StringTableG;
import app.text.TextCipher;
import app.text.TextDecoder;
import app.text.TextDecrypter;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationAlias;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationAliases;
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

public class ConfigurationRepository {
    /**
     * Holds thirteen loaders under decoded keys, filled by the constructor. The five loaders built
     * without the FileSource (branch, version, library, aliases, tracking) are not in it.
     */
    public Map<String, Object> loadersByName;
    public BranchLoader branchLoader;
    /**
     * Backs both loadParameter and loadParameters.
     */
    public ParameterSet parameterLoader;
    public ValueLookup versionLoader;
    public LayoutLoader layoutLoader;
    public ThemeLoader themeLoader;
    public ViewLoader viewLoader;
    /**
     * Serves loadProcess; loadNamedProcess uses namedProcessLoader instead.
     */
    public ProcessLookup processLoader;
    public ResourceLookup resourceLoader;
    public LibraryLoader libraryLoader;
    public InterfaceLoader interfaceLoader;
    public StateLoader stateLoader;
    public LanguageLoader languageLoader;
    public TranslationLoader translationLoader;
    public AliasesLoader aliasesLoader;
    public SequenceLoader sequenceLoader;
    public TrackingLoader trackingLoader;
    /**
     * Resolved name: the constructor argument, or the active configuration's name when that
     * argument is empty. Every loader is built with this value.
     */
    public String configName;
    public Repository client;
    /**
     * A second process loader that looks processes up through findLinkAlt, kept apart from
     * processLoader and used only by loadNamedProcess.
     */
    public ProcessLoader namedProcessLoader;
    public LambdaLoader lambdaLoader;

    
    /**
     * configName must not be null, since isEmpty is called on it; an empty string switches to the
     * active configuration. Example: new ConfigurationRepository("", client, f) builds every
     * loader with client.findActive().getName().
     */
    public ConfigurationRepository(String configName, Repository client, File file) {
        // One FileSource is made from file and handed to each of the thirteen loaders that accept
        // one.
        FileSource fileSource = new FileSource(file);
        this.client = client;
        // Must be resolved before any loader is built, because each loader copies the name it is
        // given at construction.
        this.configName = configName.isEmpty() ? client.findActive().getName() : configName;
        this.branchLoader = new BranchLoader(this.configName, client);
        this.parameterLoader = new ParameterSet(this.configName, client, fileSource);
        this.versionLoader = new ValueLookup(this.configName, client);
        this.layoutLoader = new LayoutLoader(this.configName, client, fileSource);
        this.themeLoader = new ThemeLoader(this.configName, client, fileSource);
        this.viewLoader = new ViewLoader(this.configName, client, fileSource);
        this.processLoader = new ProcessLookup(this.configName, client, fileSource);
        this.resourceLoader = new ResourceLookup(this.configName, client, fileSource);
        this.namedProcessLoader = new ProcessLoader(this.configName, client, fileSource);
        this.libraryLoader = new LibraryLoader(this.configName, client);
        this.interfaceLoader = new InterfaceLoader(this.configName, client, fileSource);
        this.stateLoader = new StateLoader(this.configName, client, fileSource);
        this.languageLoader = new LanguageLoader(this.configName, client, fileSource);
        this.translationLoader = new TranslationLoader(this.configName, client, fileSource);
        this.lambdaLoader = new LambdaLoader(this.configName, client, fileSource);
        // AliasesLoader calls findById on the resolved name inside its constructor, so that
        // repository read happens while this object is being built.
        this.aliasesLoader = new AliasesLoader(this.configName, client);
        this.sequenceLoader = new SequenceLoader(this.configName, client, fileSource);
        this.trackingLoader = new TrackingLoader(this.configName, client);
        // Raw HashMap stored in the typed field; the puts below go through loadersByName.
        Map map = new HashMap();
        this.loadersByName = map;
        // register the loaders under their decoded section names
        int parameterSeed = StringTableG.seed();
        // Each key is built by StringTableG.decode. Its third argument is either the empty string
        // or another decoded string, picked by testing whether seed times a small factor is a
        // multiple of seed. A zero seed makes the modulo throw ArithmeticException and aborts
        // construction.
        map.put(StringTableG.decode(102, 4,
                parameterSeed * 2 % parameterSeed == 0 ? "" : StringTableG.decode(73, 117, "")), this.parameterLoader);
        int layoutSeed = StringTableG.seed();
        // Same key pattern as above. If two keys came out equal, the later put would replace the
        // earlier loader, since a HashMap keeps one value per key.
        this.loadersByName.put(StringTableG.decode(89, 5,
                layoutSeed * 4 % layoutSeed != 0 ? CharDecoder.decode("", 71) : ""), this.layoutLoader);
        int themeSeed = StringTableG.seed();
        this.loadersByName.put(StringTableG.decode(54, 2,
                themeSeed * 5 % themeSeed != 0 ? TextDecrypter.decode("", 65, 44) : ""), this.themeLoader);
        int viewSeed = StringTableG.seed();
        this.loadersByName.put(StringTableG.decode(90, 3,
                viewSeed * 3 % viewSeed != 0 ? StringTableG.decode(117, 78, "") : ""), this.viewLoader);
        int processSeed = StringTableG.seed();
        this.loadersByName.put(StringTableG.decode(119, 1,
                processSeed * 3 % processSeed == 0 ? "" : StringDecoder.decode(22, 112, "")), this.processLoader);
        int resourceSeed = StringTableG.seed();
        this.loadersByName.put(StringTableG.decode(102, 2,
                resourceSeed * 4 % resourceSeed != 0 ? TextCipher.decode(79, "") : ""), this.resourceLoader);
        int namedProcessSeed = StringTableG.seed();
        this.loadersByName.put(StringTableG.decode(89, 6,
                namedProcessSeed * 2 % namedProcessSeed == 0 ? "" : TextDecoder.decode("", 2)), this.namedProcessLoader);
        int interfaceSeed = StringTableG.seed();
        this.loadersByName.put(StringTableG.decode(50, 5,
                interfaceSeed * 4 % interfaceSeed == 0 ? "" : StringCipher.decode("", 93, 120)), this.interfaceLoader);
        int stateSeed = StringTableG.seed();
        this.loadersByName.put(StringTableG.decode(2, 1,
                stateSeed * 3 % stateSeed == 0 ? "" : StringTableG.decode(48, 48, "")), this.stateLoader);
        int languageSeed = StringTableG.seed();
        this.loadersByName.put(StringTableG.decode(79, 5,
                languageSeed * 2 % languageSeed != 0 ? CharDecoder.decode("", 64) : ""), this.languageLoader);
        int translationSeed = StringTableG.seed();
        this.loadersByName.put(StringTableG.decode(9, 5,
                translationSeed * 3 % translationSeed != 0 ? StringCipher.decode("", 121, 63) : ""), this.translationLoader);
        int lambdaSeed = StringTableG.seed();
        this.loadersByName.put(StringTableG.decode(108, 5,
                lambdaSeed * 3 % lambdaSeed != 0 ? TextCipher.decode(111, "") : ""), this.lambdaLoader);
        int sequenceSeed = StringTableG.seed();
        this.loadersByName.put(StringTableG.decode(32, 2,
                sequenceSeed * 4 % sequenceSeed == 0 ? "" : TextDecrypter.decode("", 33, 120)), this.sequenceLoader);
    }

    /**
     * When AliasesLoader yields null (no bundle, or a caught AliasesLoadException), the caller
     * gets a fresh empty list rather than null. Null comes back only on ConfigLoadException.
     */
    public List<ConfigurationAlias> loadArrayAliases() {
        try {
            ConfigurationAliases result = this.aliasesLoader.loadAliases();
            if (result != null) {
                return result.getArraysAliases();
            }
            return new ArrayList<>();
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    public Repository getClient() {
        return this.client;
    }

    /**
     * Null here covers an absent primary section, a caught BranchLoadException and a
     * ConfigLoadException alike, so callers cannot tell them apart.
     */
    public ConfigurationErrorBranch loadErrorBranch() {
        try {
            return this.branchLoader.loadErrorBranch();
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Null when findEntry has no entry for name in this configuration, or when
     * InterfaceLoadException or ConfigLoadException is caught.
     */
    public ConfigurationInterface loadInterface(String name) {
        try {
            return this.interfaceLoader.loadInterface(name);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Looks the lambda up by name through findOne; null when nothing matches.
     */
    public ConfigurationLambda loadLambda(String name) {
        try {
            return this.lambdaLoader.loadLambda(name);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * str is passed on, but LambdaLoader.loadLambdas does not read it, so each call returns the
     * lambdas of the same fixed section.
     */
    public List<ConfigurationLambda> loadLambdas(String str) {
        try {
            return this.lambdaLoader.loadLambdas(str);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Single language by its paired key; null when no language matches str.
     */
    public ConfigurationLanguage loadLanguage(String str) {
        try {
            return this.languageLoader.loadLanguage(str);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Translation found through findUser under this configuration; null when nothing matches str.
     */
    public ConfigurationLanguageTranslation loadTranslation(String str) {
        try {
            return this.translationLoader.loadTranslation(str);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Every language stored under the configuration name, converted one by one.
     */
    public List<ConfigurationLanguage> loadLanguages() {
        try {
            return this.languageLoader.loadLanguages();
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Yields at most one layout: a one-element list when the record exists, null when it does not.
     */
    public List<ConfigurationLayout> loadLayouts(String str) {
        try {
            return this.layoutLoader.loadLayouts(str);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Unlike the other lookups, the library is found by the upper-cased str rather than under
     * configName. The found record is passed as is to ConfigurationLibrary.
     */
    public ConfigurationLibrary loadLibrary(String str) {
        try {
            return this.libraryLoader.loadLibrary(str);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    public ConfigurationParameter loadParameter(String str) {
        try {
            return this.parameterLoader.findParameter(str);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    public List<ConfigurationParameter> loadParameters() {
        try {
            return this.parameterLoader.getParameters();
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Goes through ProcessLookup.getProcess; see loadNamedProcess for the findLinkAlt path.
     */
    public ConfigurationProcess loadProcess(String str) {
        try {
            return this.processLoader.getProcess(str);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Reads the variables straight from the configuration record with no loader in between, so
     * findById runs on every call.
     */
    public Map<String, String> loadVariables() {
        try {
            return this.client.findById(this.configName).getVariables();
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Same fallback as loadArrayAliases, but returns the register aliases from the bundle read at
     * construction.
     */
    public List<ConfigurationAlias> loadRegisterAliases() {
        try {
            ConfigurationAliases result = this.aliasesLoader.loadAliases();
            if (result != null) {
                return result.getRegistersAliases();
            }
            return new ArrayList<>();
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    public List<ConfigurationResource> loadResources() {
        try {
            return this.resourceLoader.getResources();
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Single resource by name through ResourceLookup.getResource.
     */
    public ConfigurationResource loadResource(String str) {
        try {
            return this.resourceLoader.getResource(str);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Version string comes from ValueLookup.getFirstValue.
     */
    public String loadVersion() {
        try {
            return this.versionLoader.getFirstValue();
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * The three keys, together with configName, select one sequence record. The result is null
     * when none matches.
     */
    public ConfigurationSequence loadSequence(String sectionName, String parentGroupIndex, String groupIndex) {
        try {
            return this.sequenceLoader.loadSequence(sectionName, parentGroupIndex, groupIndex);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    public ConfigurationState loadState(String str) {
        try {
            return this.stateLoader.loadState(str);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    public ConfigurationTheme loadTheme(String str) {
        try {
            return this.themeLoader.loadTheme(str);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Tracking needs no name; it comes from the configuration record itself.
     */
    public ConfigurationTracking loadTracking() {
        try {
            return this.trackingLoader.loadTracking();
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    public ConfigurationView loadView(String str) {
        try {
            return this.viewLoader.loadView(str);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * Uses the same lookup as loadSequence. It returns null when no record matches; otherwise each
     * entry of the record becomes a visual component.
     */
    public List<ConfigurationVisualComponent> loadVisualComponents(String sectionName, String parentGroupIndex, String groupIndex) {
        try {
            return this.sequenceLoader.loadVisualComponents(sectionName, parentGroupIndex, groupIndex);
        } catch (ConfigLoadException e) {
            return null;
        }
    }

    /**
     * A caught ProcessLoadException inside ProcessLoader and a ConfigLoadException caught here
     * both give null.
     */
    public ConfigurationProcess loadNamedProcess(String name) {
        try {
            return this.namedProcessLoader.loadProcess(name);
        } catch (ConfigLoadException e) {
            return null;
        }
    }
}
