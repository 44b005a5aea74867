/*
 * Checks that CacheFetcher turns a five-field record into a Result. Field 0 becomes the page path
 * and field 3 its name. A blank name gives a Failure carrying the MISSING_FIELD code. The other
 * fields are filler that no assertion reads.
 */
package app.cache.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import app.cache.pages.model.PageInfoHolder;
import app.cache.result.Result;
import app.flow.status.ErrorCode;

/** A raw page record becomes a page, or the missing-field failure when its path or name is empty. */
public class CacheFetcherTest {
    private final CacheFetcher fetcher = new CacheFetcher(new ResultFactory());

    @Test
    public void aFullRecordIsFetchedAsItsPage() {
        Result<PageInfoHolder> result = fetcher.fetch(Arrays.asList("pages/home", "b", "c", "Home", "e"));
        assertTrue(result instanceof Result.Success);
        PageInfoHolder holder = ((Result.Success<PageInfoHolder>) result).value;
        assertEquals("pages/home", holder.getInfo().getPath());
        assertEquals("Home", holder.getInfo().getName());
    }

    @Test
    public void aRecordWithoutNameFails() {
        // This is the same record as in the first test with only field 3 emptied, so the failure
        // can come from the name alone.
        Result<PageInfoHolder> result = fetcher.fetch(Arrays.asList("pages/home", "b", "c", "", "e"));
        assertEquals(ErrorCode.MISSING_FIELD.code, ((Result.Failure<PageInfoHolder>) result).code);
    }
}
