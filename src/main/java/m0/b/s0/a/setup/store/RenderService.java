/*
 * Renders a template string with values taken from a payload. The given converter first turns the
 * payload into a string map, and the held TemplateRenderer then fills the template from that map.
 */
package m0.b.s0.a.setup.store;

import java.util.HashMap;

import m0.b.s0.a.setup.parse.MapConverter;
import mobile.sdk.plugins.biometrics.setup.template.TemplateRenderer;

public class RenderService {

    public TemplateRenderer repository;

    public RenderService(TemplateRenderer repository) {
        this.repository = repository;
    }

    public String render(String templateString, Object payload, MapConverter converter) {
        try {
            // The converter runs first, and its map is the only data the renderer receives.
            HashMap<String, String> map = converter.toMap(payload);
            return repository.render(templateString, map);
        } catch (StoreException e) {
            return null;
        }
    }
}
