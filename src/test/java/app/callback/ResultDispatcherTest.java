/*
 * Wires a ResultDispatcher to a RequestHandler whose key function always yields one PageKey. Its
 * PageView binds every request to a fake ApiClient. A run goes from dispatcher to handler, view
 * and client. The listener records each status list and each progress value for the assertions.
 * The fake client either returns its encoded text for the one name and path it knows or throws the
 * given exception, so one test sees a decoded page and the other an error code.
 */
package app.callback;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import app.callback.queue.RequestHandler;
import app.client.ApiClient;
import app.client.ApiException;
import app.core.render.ErrorCodes;
import app.core.share.Result;
import app.core.share.TextSpan;
import app.net.parse.PageKey;
import app.net.sync.PageView;
import app.core.provider.Submitter;
import app.core.screen.Processor;
import app.pipeline.StatusListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page command: the key read from the list, the page fetched for it and decoded, the result reported. */
@RunWith(RobolectricTestRunner.class)
public class ResultDispatcherTest {

    private final List<List<String>> statuses = new ArrayList<>();
    private final List<Integer> progress = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ResultDispatcher dispatcher(ApiClient client) {
        // The name welcome and the path /pages are the only pair the fake client answers; any
        // other pair gets an empty string.
        PageKey key = new PageKey(new TextSpan(0, 4, "home"), "welcome", "/pages");
        PageView view = new PageView(null, new app.core.screen.ScreenFactory() {
            @Override
            public app.client.ActionException configure(app.core.share.ConfigEntry entry) {
                return null;
            }

            @Override
            public Result<ApiClient> bind(android.app.Activity activity, TextSpan span) {
                return new Result.Value<>(client);
            }
        });
        // The key function ignores its items, so the list passed to run does not change which page
        // is fetched. The same PageView object is passed both as view and, cast, as Processor.
        Submitter handler = new RequestHandler(items -> new Result.Value<>(key), view, (Processor) view);
        // The supplier hands back the one handler built above on every call.
        ResultDispatcher dispatcher = new ResultDispatcher(() -> handler);
        dispatcher.setListener(new StatusListener() {
            @Override
            public void onStatus(List<String> details) {
                // Copies the details at the time of the call, so a later change to the passed list
                // does not alter what was recorded.
                statuses.add(new ArrayList<>(details));
            }

            @Override
            public void onProgress(int percent) {
                progress.add(percent);
            }
        });
        return dispatcher;
    }

    private static ApiClient client(String encoded, RuntimeException failure) {
        return new ApiClient() {
            @Override
            public String getEncoded(String name, String path) {
                // A given failure is thrown before any lookup, so the encoded text is never
                // returned in the failure test.
                if (failure != null) {
                    throw failure;
                }
                return name.equals("welcome") && path.equals("/pages") ? encoded : "";
            }

            @Override
            public Bitmap loadBitmap(String title, String author) {
                return null;
            }
        };
    }

    @Test
    public void theFetchedPageIsDecodedIntoTheResult() throws Exception {
        // Expects one status holding the encoded text and then the decoded HTML, and no progress
        // value on success.
        String encoded = Base64.getEncoder().encodeToString("<p>Hello</p>".getBytes(StandardCharsets.UTF_8));

        dispatcher(client(encoded, null)).run(null, Arrays.asList("home"), new ArrayList<>(Arrays.asList("", "")));

        assertEquals(Arrays.asList(Arrays.asList(encoded, "<p>Hello</p>")), statuses);
        assertEquals(0, progress.size());
    }

    @Test
    public void aClientFailureIsReportedByItsCode() throws Exception {
        // ApiException(0) is thrown from getEncoded. The test expects it to surface as exactly one
        // progress value, the NOT_FOUND code, and no status.
        dispatcher(client("", new ApiException(0))).run(null, Arrays.asList("home"), new ArrayList<>(Arrays.asList("", "")));

        assertEquals(0, statuses.size());
        assertEquals(Arrays.asList(ErrorCodes.NOT_FOUND.getCode()), progress);
    }
}
