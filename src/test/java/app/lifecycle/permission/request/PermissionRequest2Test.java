/*
 * Checks PermissionRequest2.submit with three lambdas: a parser that records the item lists it is
 * asked about and returns a fixed Result, a sink for delivered values, and a processor that
 * records the done callback it is handed. A Result.Value is delivered and then handed on to the
 * processor, while a Result.IntValue only reaches onError with its code.
 */
package app.lifecycle.permission.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.core.share.Result;
import app.lookup.model.LookupKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Test;

/** A permission request: a parsed key is delivered and the request handed on; a parsed error code goes to onError. */
public class PermissionRequest2Test {

    /**
     * JUnit creates a new test instance for each test method, so these lists never carry state
     * from one test to the next.
     */
    private final List<Object> delivered = new ArrayList<>();
    private final List<Object> processed = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    private final Function0<Unit> onDone = () -> Unit.INSTANCE;

    /**
     * asked is passed in so a test can see exactly which item lists reached the parser; the
     * processor ignores its onError argument.
     */
    private PermissionRequest2 request(Result<LookupKey> parsed, List<List<String>> asked) {
        return new PermissionRequest2(items -> {
            asked.add(items);
            return parsed;
        }, delivered::add, (done, onError) -> processed.add(done));
    }

    @Test
    public void aParsedKeyIsDeliveredAndTheRequestHandedOn() {
        LookupKey key = new LookupKey();
        List<List<String>> asked = new ArrayList<>();
        request(new Result.Value<>(key), asked).submit(Arrays.asList("a", "b"), onDone, code -> {
            errors.add(code);
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList(Arrays.asList("a", "b")), asked);
        assertEquals(Arrays.asList(key), delivered);
        assertSame(onDone, processed.get(0));
        assertEquals(0, errors.size());
    }

    @Test
    public void aParsedErrorCodeGoesToOnError() {
        request(new Result.IntValue<>(7), new ArrayList<>()).submit(Arrays.asList("a"), onDone, code -> {
            errors.add(code);
            return Unit.INSTANCE;
        });
        // On the error path both the delivery sink and the processor must be skipped, so both
        // lists stay empty.
        assertEquals(Arrays.asList(7), errors);
        assertEquals(0, delivered.size());
        assertEquals(0, processed.size());
    }
}
