package mobile.sdk.plugins.biometrics.setup.template;

import com.samskivert.mustache.Mustache;

import java.util.Map;

/**
 * Fills a Mustache template ({{name}}) with the values of a map; a name that the map lacks renders empty.
 */
public class TemplateRenderer {

    public String render(String template, Map<String, String> values) {
        return Mustache.compiler().defaultValue("").escapeHTML(false).compile(template).execute(values);
    }
}
