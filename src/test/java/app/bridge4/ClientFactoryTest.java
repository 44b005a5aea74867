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
import app.bridge.ScriptExecutor;
import app.bridge5.TaskLauncher;
import app.config3.ProcessListener;
import app.model2.ErrorInfo;
import app.model2.ModuleInfo;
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
import org.junit.Before;
import java.util.concurrent.Callable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5 (script clients): ClientFactory makes a page's script executor with the app-side providers of its bridges. A
 * script's callApi posts the context's changed registers as the page's API call (the API and function given) on the
 * main thread, waits for its end and gives the page's context back with the answer's registers; a service that a
 * script runs is handed to the task launcher, and a cached one's output is shown; an error that a script reports goes
 * to the configuration's error branch of its code. The app's HTTP transport stops at the HTTP method's name (a hidden
 * string), so the test answers the call; a script itself stops at the line that hands it its context, whose
 * separators are hidden strings.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientFactoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final SessionControl session = ServiceRegistry.getSessionControl();
    private final DataProvider connections = ServiceRegistry.formatter;
    private final ProcessListener launcher = ServiceRegistry.repository;
    private final ConfigurationReader configuration = Preferences.getInstance().getReader();
    private final List<String> shown = new ArrayList<>();
    private ConfigurationPage page;
    private ScriptExecutor client;

    @Before
    public void makeThePagesClient() throws Exception {
        ServiceRegistry.registerObserver((SessionControl) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SessionControl.class}, (proxy, method, args) -> {
                    if (method.getName().equals("attach")) {
                        shown.add((String) args[1]);
                        return null;
                    }
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : null;
                }));
        // the error types are hidden strings (empty here); an error of kind 0 is matched by its code
        ConfigurationReader reader = reader(new ErrorBranchProto().setNext("home")
                .addErrors(new ErrorItemProto().setType("").setCode("0").setNext("retry")));
        Preferences.getInstance().setConfigReader(reader);
        page = new ConfigurationPage(null, "accounts", reader, ConfigurationInterface.buildInterface("", ""));
        client = (ScriptExecutor) new ClientFactory().createClient(page, reader);
    }

    @After
    public void restoreTheRegistry() {
        ServiceRegistry.registerObserver(session);
        ServiceRegistry.registerConnectionFactory(connections);
        ServiceRegistry.registerTaskLauncher(launcher);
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

    /** Runs the call off the main thread, as a script does, while the main thread runs what is posted to it. */
    private static <T> T offTheMainThread(Callable<T> call) throws Exception {
        Future<T> result = Executors.newSingleThreadExecutor().submit(call);
        for (int i = 0; i < 2000 && !result.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get(1, TimeUnit.SECONDS);
    }

    @Test
    public void callApiPostsTheContextsRegistersAndGivesBackTheAnswer() throws Exception {
        Preferences.getInstance().putEntry("webUrl", "http://localhost/api");
        AnsweringTransport.posted.clear();
        AnsweringTransport.answer("{\"5\": \"ok\"}");

        Context sent = Context.Companion.newBuilder().setId(page.getKey()).setRegisters(Map.of("4", "1234"))
                .setModifiedRegisters(List.of("4")).build();
        Context back = offTheMainThread(() -> client.getCallApiProvider().advance(sent, 3, 9));

        assertTrue(AnsweringTransport.posted.get(0).startsWith("http://localhost/api {\"api\":\"3\",\"function\":\"9\""));
        assertTrue(AnsweringTransport.posted.get(0).contains("\"4\":\"1234\""));
        assertEquals("ok", back.getRegisters().get("5"));
        assertEquals("1234", back.getRegisters().get("4"));
        assertEquals(page.getKey(), back.getId());
    }

    @Test
    public void aCachedServiceShowsItsOutputAndAReportedErrorGoesToItsBranch() throws Exception {
        ServiceRegistry.registerTaskLauncher(new TaskLauncher());
        Context context = Context.Companion.newBuilder().setId(page.getKey()).build();
        ErrorInfo info = client.getServiceProvider().createError(context, new ModuleInfo("balance", "", "", true, "balancePage", ""));
        assertEquals(page.getKey(), info.getContext().getId());
        for (int i = 0; i < 2000 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(List.of("balancePage"), shown);

        client.getErrorProvider().executeError(0, "no such account");
        client.getErrorProvider().executeError(7, "timed out");
        assertEquals(List.of("balancePage", "retry", "home"), shown);
    }
}
