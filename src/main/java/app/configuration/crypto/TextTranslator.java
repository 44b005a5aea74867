package app.configuration.crypto;

import java.util.regex.Pattern;

import app.config.api.ConfigurationReader;
import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import app.ui.expr.MessageFormatter;
import decoding.StringDecoderB;
import stringlookup.StringTableGA;
import stringtables.StringTableG;
import stringtables.StringTableJ;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLanguage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLanguageTranslation;

public class TextTranslator {
    public static final Pattern pattern;
    static {
        Pattern compiled = null;
        try {
            int r = StringTableGA.nextRandom();
            compiled = Pattern.compile(StringTableGA.decode(2, r * 2 % r != 0 ? StringTableG.decode(116, 62, "") : ""));
        } catch (TranslationException e) {}
        pattern = compiled;
    }

    public static boolean matches(String txt) {
        try {
            return pattern.matcher(txt).find();
        }
        catch (TranslationException e) {
            return false;
        }
    }

    public static String translate(ConfigurationPage host, ConfigurationCursor actionData, String txt, String fallback) {
        int count = 0;
        try {
            boolean isMatch = matches(txt);
            if (!isMatch) {
                String languageCode = Preferences.instance().currentLanguage();
                ConfigurationReader localConfig = Preferences.instance().configReader();
                if (host != null)
                    localConfig = host.getContext();
                ConfigurationLanguage language = localConfig.getLanguage(languageCode);
                if (language == null)
                    for (ConfigurationLanguage l : Preferences.instance().configReader().getLanguages()) {
                        if (l.isDefault()) {
                            language = l;
                            break;
                        }
                    }
                ConfigurationLanguage defaultLang = language == null ? ConfigurationLanguage.buildDefaultLanguage() : language;
                ConfigurationLanguageTranslation languageTranslation = localConfig.getLanguageTranslation(defaultLang.getId());
                if (languageTranslation != null) {
                    String translation = languageTranslation.getTranslationById(txt);
                    if (translation != null)
                        return translation;
                }
                if (fallback == null || fallback.isEmpty())
                    return "";
                return fallback;
            }
            // Expand the text at most twice
            for (; matches(txt) && count < 2; txt = MessageFormatter.formatPlain(host, txt, actionData))
                count++;
            if (count >= 2) {
                int r1 = StringTableJ.nextRandom();
                StringTableJ.decode(r1 * 3 % r1 == 0 ? "" : (StringTableG.decode(72, 67, "")), 2, 118);
                int r2 = StringTableJ.nextRandom();
                StringTableJ.decode(r2 * 2 % r2 == 0 ? "" : (StringDecoderB.decode("", 75, 103)), 4, 84);
            }
        }
        catch (TranslationException e) {
            return null;
        }
        return txt;
    }
}
