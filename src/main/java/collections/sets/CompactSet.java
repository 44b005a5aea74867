package collections.sets;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A small set kept in one array list, in the order its elements were added (for the few values a row holds). */
public class CompactSet<E> extends AbstractSet<E> {

  private final List<E> elements = new ArrayList<>();

  @Override public boolean add(E element) {
    if (elements.contains(element)) {
      return false;
    }
    return elements.add(element);
  }

  @Override public Iterator<E> iterator() {
    return elements.iterator();
  }

  @Override public int size() {
    return elements.size();
  }
}
