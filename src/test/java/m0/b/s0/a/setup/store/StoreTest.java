/*
 * Checks RenderService, which fills {{name}} placeholders from a JSON payload or from a string
 * array read through a converter. It also checks ResourceResolver, which answers JSON-path queries
 * with the text of the matched value or null.
 */
package m0.b.s0.a.setup.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import m0.b.s0.a.q1.errors.InvalidJsonError;
import m0.b.s0.a.q1.jsonpath.JsonQuery;
import m0.b.s0.a.setup.parse.ArrayMapConverter;
import m0.b.s0.a.setup.parse.JsonMapConverter;
import mobile.sdk.plugins.biometrics.setup.template.TemplateRenderer;

import org.junit.Test;

public class StoreTest {

    @Test
    public void rendersTemplateFromJsonAndFromKeyValueArray() {
        RenderService service = new RenderService(new TemplateRenderer());
        assertEquals("Hello Ana, 3 items",
                service.render("Hello {{name}}, {{count}} items", "{\"name\":\"Ana\",\"count\":\"3\"}", new JsonMapConverter()));
        // With {"name","Ana"} the unmatched {{missing}} renders as nothing, so the result is
        // "Ana/", not an error.
        assertEquals("Ana/", service.render("{{name}}/{{missing}}", new String[]{"name", "Ana"}, new ArrayMapConverter(0, 1)));
    }

    @Test(expected = InvalidJsonError.class)
    public void malformedPayloadIsRefused() {
        new RenderService(new TemplateRenderer()).render("{{a}}", "{not json", new JsonMapConverter());
    }

    @Test(expected = InvalidJsonError.class)
    public void oddKeyValueArrayIsRefused() {
        // A one-element array leaves a key with no value and is refused with the same
        // InvalidJsonError that malformed JSON raises.
        new RenderService(new TemplateRenderer()).render("{{a}}", new String[]{"a"}, new ArrayMapConverter(0, 1));
    }

    @Test
    public void resolvesJsonPaths() {
        ResourceResolver resolver = new ResourceResolver(new JsonQuery());
        String json = "{\"user\":{\"name\":\"Ana\",\"tags\":[\"a\",\"b\"],\"age\":7}}";
        assertEquals("Ana", resolver.resolve(json, "$.user.name"));
        assertEquals("7", resolver.resolve(json, "$.user.age"));
        // An array node comes back as its compact JSON text and a number as its digits. A path
        // that matches nothing gives null, not an exception.
        assertEquals("[\"a\",\"b\"]", resolver.resolve(json, "$.user.tags"));
        assertNull(resolver.resolve(json, "$.user.nothing"));
    }
}
