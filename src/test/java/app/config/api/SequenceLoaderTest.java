/*
 * Writes one SCREEN row into a fresh config.db and reads it back through a SequenceLoader over
 * Repository.open. The screen's name and components are expected to come back by its three keys,
 * and a wrong key or a different module is expected to give null. The row is built by hand because
 * it needs key3 as well as key1 and key2.
 */
package app.config.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import app.artifact.proto.ComponentProto;
import app.artifact.proto.ScreenProto;
import app.data.repository.Repository;
import java.io.File;
import java.util.List;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationSequence;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: an extracted package is read through Repository; a screen comes back by its keys, an unknown one gives nothing. */
@RunWith(RobolectricTestRunner.class)
public class SequenceLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsAScreenWithItsComponentsAndNothingForAnUnknownOne() throws Exception {
        File packageFolder = folder.newFolder("package");
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(new File(packageFolder, "config.db"), null);
        database.execSQL(Repository.SCHEMA);
        // The keys "login", "0" and "1" match, in order, the three arguments passed to
        // loadSequence and loadVisualComponents below.
        ContentValues row = new ContentValues();
        row.put("module", "main");
        row.put("kind", Repository.SCREEN);
        row.put("key1", "login");
        row.put("key2", "0");
        row.put("key3", "1");
        // Components are added "user" first and "send" second. The assertions expect the loader to
        // keep that order.
        row.put("data", new ScreenProto().setName("Login").setSequence("login")
                .addComponents(new ComponentProto().setName("user").setComponentClass("VTTextField"))
                .addComponents(new ComponentProto().setName("send").setComponentClass("VTButton"))
                .toByteArray());
        database.insert(Repository.TABLE, null, row);
        database.close();

        // The module name "main" has to equal the row's module column for the lookup to find
        // anything.
        SequenceLoader loader = new SequenceLoader("main", Repository.open(packageFolder), null);

        ConfigurationSequence sequence = loader.loadSequence("login", "0", "1");
        assertEquals("Login", sequence.getSequenceName());
        List<ConfigurationVisualComponent> components = loader.loadVisualComponents("login", "0", "1");
        assertEquals(2, components.size());
        assertEquals("user", components.get(0).getComponentName());
        assertEquals("VTButton", components.get(1).getComponentType());
        // key1 and key2 are the same as before but key3 is "2" instead of "1", so no row matches.
        assertNull(loader.loadSequence("login", "0", "2"));
        // Identical keys under module "other" also give null, so the module takes part in the
        // lookup as well.
        assertNull(new SequenceLoader("other", Repository.open(packageFolder), null).loadSequence("login", "0", "1"));
    }
}
