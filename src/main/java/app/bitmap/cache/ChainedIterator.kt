/*
 * Joins a list of iterators into one iterator that returns the first one's elements, then the next
 * one's, and so on. The queue holds the iterators still in use, in order. hasNext drops drained
 * ones from its head, and next reads from whatever sits at the head after that check.
 */
package app.bitmap.cache

import java.util.LinkedList
import java.util.NoSuchElementException
import java.util.Queue

class ChainedIterator<T>(iterators: List<Iterator<T>>) : Iterator<T> {
    /**
     * LinkedList copies the given list into its own queue, so polling here leaves the caller's
     * list as it was.
     */
    val queue: Queue<Iterator<T>> = LinkedList<Iterator<T>>(iterators)

    // Drops exhausted iterators from the front until one still has elements.
    override fun hasNext(): Boolean {
        try {
            while (!queue.isEmpty()) {
                val iterator = queue.peek()
                if (iterator != null && iterator.hasNext()) {
                    return true
                }
                queue.poll()
            }
        } catch (e: EventException) {}
        return false
    }

    override fun next(): T = try {
        if (hasNext()) {
            // hasNext has just left an iterator with elements at the head, so peek is non-null
            // here.
            queue.peek()!!.next()
        } else {
            throw NoSuchElementException()
        }
    } catch (e: EventException) { null as T }
}
