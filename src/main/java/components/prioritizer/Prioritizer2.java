/*
 * Keeps the entries in a queue sorted ascending by the stored comparator, so removeFirst only
 * dequeues the front while add does the ordering work by rotating entries through a temporary
 * queue. The constructor, clear and transferFrom share createNewRep to reset both fields together.
 * Iteration follows the queue, which is priority order.
 */
package components.prioritizer;

import components.queue.Queue;
import components.queue.Queue1L;

import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.Iterator;

public class Prioritizer2<T> extends PrioritizerSecondary<T> {

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Order used.
     */
    private Comparator<T> order;

    /**
     * Queue of entries, kept sorted by order.
     */
    private Queue<T> entries;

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
        entries = new Queue1L<T>();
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
    public Prioritizer2(Comparator<T> o) {
        this.createNewRep(o);
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final Prioritizer<T> newInstance() {
        try {
            Constructor<? extends Prioritizer2> c;
            c = this.getClass().getConstructor(Comparator.class);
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
        assert source instanceof Prioritizer2<?> : "Violation of: source is of dynamic type Prioritizer2<?>";

        Prioritizer2<T> src = (Prioritizer2<T>) source;
        this.order = src.order;
        this.entries = src.entries;
        src.createNewRep(src.order);
    }

    @Override
    public final void add(T x) {
        assert x != null : "Violation of: x is not null";
        if (entries.length() != 0) {
            Queue<T> handler = entries.newInstance();
            T xToAdd = x;
            // Moves front entries into handler until one compares strictly greater than x; x goes
            // before that entry, so x lands after any equal entries. Example: with entries 1,3,5
            // and x = 4, handler gets 1 and 3, then 4, and 5 is held in xToAdd. If no entry is
            // greater, the loop empties entries and x is enqueued last.
            while (entries.length() > 0) {
                T fromEntries = entries.dequeue();
                if (order.compare(fromEntries, xToAdd) > 0) {
                    handler.enqueue(xToAdd);
                    xToAdd = fromEntries;
                    break;
                } else {
                    handler.enqueue(fromEntries);
                }

            }
            // Enqueues either the displaced greater entry or, if none was found, x itself.
            handler.enqueue(xToAdd);
            // Places the untouched tail of entries after handler, then makes handler's contents
            // the new entries.
            handler.append(entries);
            entries.transferFrom(handler);
        } else {
            entries.enqueue(x);
        }

    }

    @Override
    public final T removeFirst() {
        assert this.size() > 0 : "Violation of: this.contents /= {}";
        // The front is the least entry because add keeps the queue sorted.
        return this.entries.dequeue();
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
        return this.entries.length();
    }

    @Override
    public final Iterator<T> iterator() {
        return this.entries.iterator();
    }

}
