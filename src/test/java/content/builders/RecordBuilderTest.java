/*
 * Checks that RecordBuilder carries its label, url, enabled flag and extras into a Settings2's
 * name, type, enabled and attributes. It also checks that build without setLabel throws Kotlin's
 * UninitializedPropertyAccessException, the error Kotlin raises when an unset lateinit property is
 * read.
 */
package content.builders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

import app.model.Settings2;
import kotlin.UninitializedPropertyAccessException;

public class RecordBuilderTest {

    @Test
    public void buildsSettingsFromLabelUrlFlagAndExtras() {
        RecordBuilder builder = new RecordBuilder();
        builder.setLabel("main").setUrl("page").withEnabled(true).addExtras(Collections.singletonMap("k", "v"));
        Settings2 settings = builder.build();
        assertEquals("main", settings.getName());
        assertEquals("page", settings.getType());
        assertTrue(settings.getEnabled());
        assertEquals("v", settings.getAttributes().get("k"));
    }

    @Test(expected = UninitializedPropertyAccessException.class)
    public void aRecordWithoutLabelIsNotBuilt() {
        RecordBuilder builder = new RecordBuilder();
        builder.setUrl("page").withEnabled(false);
        builder.build();
    }
}
