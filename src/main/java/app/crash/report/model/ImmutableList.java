package app.crash.report.model;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of a report's entries that can't be changed once made. */
public final class ImmutableList<E> extends AbstractList<E> {
    private final List<E> items;

    private ImmutableList(List<E> items) {
        this.items = items;
    }

    public static <E> ImmutableList<E> from(List<E> items) {
        return new ImmutableList<>(new ArrayList<>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
