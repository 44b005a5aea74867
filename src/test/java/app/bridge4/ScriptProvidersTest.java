package app.bridge4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import app.artifact.proto.AppProto;
import app.artifact.proto.ErrorBranchProto;
import app.artifact.proto.ErrorItemProto;
import app.codec4.AnsweringTransport;
import app.config.api.ConfigurationReader;
import app.configuration.ConfigurationPage;
import app.download.DataProvider;
import app.data.repository.Repository;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.prefs.SessionControl;
import com.dorlevan.lambda.Context;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5 (the providers that ClientFactory hands a script client): a script's callApi on a page's context writes the
 * context's changed registers into the page, runs the page's API call (the API and function given) on the main thread,
 * waits for its end and hands the page's context back, with the answer's registers in it; an error that a script
 * reports goes to the configuration's error branch, whose target the session then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptProvidersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final SessionControl session = ServiceRegistry.getSessionControl();
    private final DataProvider connections = ServiceRegistry.formatter;
    private final ConfigurationReader configuration = Preferences.getInstance().getReader();

    @After
    public void restoreTheRegistry() {
        ServiceRegistry.registerObserver(session);
        ServiceRegistry.registerConnectionFactory(connections);
        Preferences.getInstance().setConfigReader(configuration);
    }

    private ConfigurationReader reader(ErrorBranchProto errorBranch) throws Exception {
        File packageFolder = folder.newFolder();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(new File(packageFolder, "config.db"), null);
        database.execSQL(Repository.SCHEMA);
        ContentValues row = new ContentValues();
        row.put("module", "main");
        row.put("kind", Repository.MODULE);
        row.put("key1", "1");
        row.put("key2", "1");
        row.put("data", new AppProto().setName("main").setIsMainModule(true).setErrorBranch(errorBranch).toByteArray());
        database.insert(Repository.TABLE, null, row);
        database.close();
        return new ConfigurationReader(packageFolder);
    }

    @Test
    public void aReportedErrorGoesToTheErrorBranchOfItsCode() throws Exception {
        List<String> shown = new ArrayList<>();
        ServiceRegistry.registerObserver((SessionControl) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SessionControl.class}, (proxy, method, args) -> {
                    if (method.getName().equals("attach")) {
                        shown.add((String) args[1]);
                    }
                    return null;
                }));
        // the error types are hidden strings (empty here); an error of kind 0 is matched by its code
        ConfigurationReader reader = reader(new ErrorBranchProto().setNext("home")
                .addErrors(new ErrorItemProto().setType("").setCode("0").setNext("retry")));
        Preferences.getInstance().setConfigReader(reader);
        ErrorReporter reporter = new ErrorReporter(new ConfigurationPage(null, "accounts", reader));

        reporter.executeError(0, "no such account");
        reporter.executeError(7, "timed out");
        assertEquals(List.of("retry", "home"), shown);
    }

    @Test
    public void callApiPostsTheContextsRegistersAndGivesBackTheAnswer() throws Exception {
        ConfigurationReader reader = reader(new ErrorBranchProto());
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
