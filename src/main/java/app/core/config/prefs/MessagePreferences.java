package app.core.config.prefs;

import android.content.Context;
import android.util.TypedValue;

import app.configuration.ConfigurationPage;
import app.configuration.crypto.FieldReader;
import app.configuration.crypto.TextTranslator;
import app.core2.AppSession;

/**
 * The texts that a message's translatable placeholders stand for (MessageFormatter): a text in the current
 * language, a page's field in the current language, and an app resource by name and type, its value standing
 * where the app has no such resource.
 */
public final class MessagePreferences {
    private static final MessagePreferences instance = new MessagePreferences();

    public static MessagePreferences getInstance() {
        return instance;
    }

    public String resolveText(String text) {
        return TextTranslator.translate(null, null, text, text);
    }

    public String resolveField(ConfigurationPage page, int field) {
        String value = FieldReader.readField(page, field);
        return value == null ? null : TextTranslator.translate(page, null, value, value);
    }

    public String resolveToken(String name, String kind, String value) {
        Context context = AppSession.getInstance().getContext();
        int id = context.getResources().getIdentifier(name, kind, context.getPackageName());
        if (id == 0) {
            return value;
        }
        TypedValue resource = new TypedValue();
        context.getResources().getValue(id, resource, true);
        CharSequence text = resource.coerceToString();
        return text != null ? text.toString() : value;
    }
}
