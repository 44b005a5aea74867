package app.parse.mapping;

import static org.junit.Assert.assertEquals;

import app.cache.request.KeyedRequest;
import java.util.Collections;
import org.junit.Test;

/**
 * Job 5: a map parser turns a Map<String,String> into a request record. The map's keys are hidden strings,
 * which run empty here, so the entry under "" is the one the parser reads.
 */
public class DuodecimalMapParserTest {

    @Test
    public void translatesTheMapEntryIntoAKeyedRequest() {
        KeyedRequest request = new DuodecimalMapParser().translate(Collections.singletonMap("", "abc"));

        assertEquals("abc", request.getKey());
        assertEquals("abc", request.getValue());
        assertEquals("", request.getNamespace());
    }
}
