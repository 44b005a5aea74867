package app.bridge4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import app.artifact.proto.AppProto;
import app.codec4.AnsweringTransport;
import app.config.api.ConfigurationReader;
import app.configuration.ConfigurationPage;
import app.data.repository.Repository;
import app.prefs.Preferences;
import com.dorlevan.lambda.Context;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5 (the call-API provider of script clients): a script's callApi on a page's context writes the context's changed
 * registers into the page, runs the page's API call (the API and function given) on the main thread, waits for its
 * end and hands the page's context back, with the answer's registers in it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContextLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void callApiPostsTheContextsRegistersAndGivesBackTheAnswer() throws Exception {
        File packageFolder = folder.newFolder("package");
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(new File(packageFolder, "config.db"), null);
        database.execSQL(Repository.SCHEMA);
        ContentValues row = new ContentValues();
        row.put("module", "main");
        row.put("kind", Repository.MODULE);
        row.put("key1", "1");
        row.put("key2", "1");
        row.put("data", new AppProto().setName("main").setIsMainModule(true).toByteArray());
        database.insert(Repository.TABLE, null, row);
        database.close();
        ConfigurationReader reader = new ConfigurationReader(packageFolder);
        ConfigurationPage page = new ConfigurationPage(null, "accounts", reader, ConfigurationInterface.buildInterface("", ""));
        Preferences.getInstance().putEntry("webUrl", "http://localhost/api");
        AnsweringTransport.posted.clear();
        AnsweringTransport.answer("{\"5\": \"ok\"}");

        Context sent = Context.Companion.newBuilder().setId(page.getKey()).setRegisters(Map.of("4", "1234"))
                .setModifiedRegisters(List.of("4")).build();
        Future<Context> call = Executors.newSingleThreadExecutor()
                .submit(() -> new ContextLoader(page, new ContextBuilder(reader)).advance(sent, 3, 9));
        while (!call.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        Context back = call.get();

        assertTrue(AnsweringTransport.posted.get(0).startsWith("http://localhost/api {\"api\":\"3\",\"function\":\"9\""));
        assertTrue(AnsweringTransport.posted.get(0).contains("\"4\":\"1234\""));
        assertEquals("ok", back.getRegisters().get("5"));
        assertEquals("1234", back.getRegisters().get("4"));
        assertEquals(page.getKey(), back.getId());
    }
}
