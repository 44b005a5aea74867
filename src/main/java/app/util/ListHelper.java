package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

/** Lists made from arrays, and lists of one kind turned into another. */
public final class ListHelper {

    private ListHelper() {
    }

    public static <T> List<T> listOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <F, T> List<T> transform(List<F> items, Function<? super F, ? extends T> function) {
        return new ArrayList<>(Lists.transform(items, function));
    }
}
