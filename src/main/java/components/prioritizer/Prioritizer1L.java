/*
 * Implements a prioritizer on a java.util.PriorityQueue that is ordered by the stored comparator,
 * so add inserts in logarithmic time and removeFirst polls the entry that is least under that
 * order. The constructor, clear and transferFrom all go through createNewRep, which resets the
 * comparator and the queue together so the queue always sorts by the same comparator that order()
 * reports. Iteration wraps the queue's own iterator, which walks the heap array rather than
 * priority order.
 */
package components.prioritizer;

import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.PriorityQueue;

/**
 * {@code Prioritizer} represented as a {@code PriorityQueue} with
 * implementations of primary methods.
 * 
 */
public class Prioritizer1L<T> extends PrioritizerSecondary<T> {

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Order used.
     */
    private Comparator<T> order;

    /**
     * Priority queue entries.
     */
    private PriorityQueue<T> entries;

    /**
     * Creator of initialized private members.
     * 
     * @param o
     *            order to be used
     * @clears entries
     * @updates order
     */
    private void createNewRep(Comparator<T> o) {
        this.order = o;
        entries = new PriorityQueue<>(11, o);
    }

    /*
     * Constructor ------------------------------------------------------------
     */

    /**
     * Constructor.
     * 
     * @param o
     *            order to be used
     * @ensures {@code order().equals(o) and size() = 0}
     */
    public Prioritizer1L(Comparator<T> o) {
        this.createNewRep(o);
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final Prioritizer<T> newInstance() {
        try {
            Constructor<? extends Prioritizer1L> c;
            c = this.getClass().getConstructor(Comparator.class);
            // Looks up the public constructor taking a Comparator on the runtime class, so a
            // subclass gets a new instance of its own type with the same order; a subclass without
            // that constructor ends in the AssertionError below.
            return (Prioritizer<T>) c.newInstance(this.order);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("Cannot construct object of type " + this.getClass());
        }
    }

    @Override
    public final void clear() {
        this.createNewRep(this.order);
    }

    @Override
    public final void transferFrom(Prioritizer<T> source) {
        assert source != null : "Violation of: source is not null";
        assert source != this : "Violation of: source is not this";
        assert source instanceof Prioritizer1L<?> : "Violation of: source is of dynamic type Prioritizer1L<?>";
        
        Prioritizer1L<T> src = (Prioritizer1L<T>) source;
        this.order = src.order;
        // The source's queue object itself is taken, not copied; the following call then gives the
        // source a fresh empty queue so the two never share one.
        this.entries = src.entries;
        src.createNewRep(src.order);
    }

    @Override
    public final void add(T x) {
        assert x != null : "Violation of: x is not null";
        entries.add(x);
    }

    @Override
    public final T removeFirst() {
        // This is checked only with assertions enabled; without them, poll on an empty queue
        // returns null instead of failing.
        assert this.size() > 0 : "Violation of: this.contents /= {}";
        // Poll removes the head, which is the least entry under the order; among equal entries,
        // which one comes out is not fixed.
        return entries.poll();
    }

    /*
     * Secondary methods ------------------------------------------------------
     */

    @Override
    public final Comparator<T> order() {
        return this.order;
    }

    @Override
    public final int size() {
        return entries.size();
    }

    @Override
    public final Iterator<T> iterator() {
        // The order is heap order, not priority order: adding 3, 1, 2 under natural order can
        // iterate as 1, 3, 2.
        return new Prioritizer1LIterator();
    }

    /*
     * Nested class -----------------------------------------------------------
     */

    /**
     * Implementation of {@code Iterator<T>} for {@code Prioritizer1L<T>}.
     * 
     */
    private final class Prioritizer1LIterator implements Iterator<T> {

        /**
         * Contains the iterator of the PriorityQueue.
         */
        private final Iterator<T> iterator;

        /**
         * No-argument constructor.
         * 
         * @updates this
         * @ensures iterator.iterator = [iterator of PriorityQueue]
         */
        private Prioritizer1LIterator() {
            iterator = entries.iterator();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public T next() {
            assert this.hasNext() : "Violation of: ~this.unseen /= <>";
            // Repeats the assertion's test so that an exhausted iterator still throws when
            // assertions are disabled.
            if (!this.hasNext()) {
                throw new NoSuchElementException();
            }
            return iterator.next();
        }

        @Override
        public void remove() {
            // Entries can only leave through removeFirst, never through an iterator.
            throw new UnsupportedOperationException(
                    "remove operation not supported");
        }

    }

}
