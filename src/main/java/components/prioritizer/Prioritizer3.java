package components.prioritizer;

import components.queue.Queue;
import components.queue.Queue1L;

import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.Iterator;

public class Prioritizer3<T> extends PrioritizerSecondary<T> {

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Order used.
     */
    private Comparator<T> order;

    /**
     * Queue of entries.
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
        this.entries = new Queue1L<T>();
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
    public Prioritizer3(Comparator<T> o) {
        this.createNewRep(o);
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final Prioritizer<T> newInstance() {
        try {
            Constructor<? extends Prioritizer3> c;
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
        assert source instanceof Prioritizer3<?> : "Violation of: source is of dynamic type Prioritizer3<?>";

        Prioritizer3<T> src = (Prioritizer3<T>) source;
        this.order = src.order;
        this.entries = src.entries;
        src.createNewRep(src.order);
    }

    @Override
    public final void add(T x) {
        assert x != null : "Violation of: x is not null";
        // Entries are stored unsorted in arrival order. add does constant work, and all ordering
        // cost falls on removeFirst.
        entries.enqueue(x);
    }

    @Override
    public final T removeFirst() {
        assert this.size() > 0 : "Violation of: this.contents /= {}";
        // Linear scan for the least entry: every entry is dequeued once, the current least is held
        // in candidate, and all others are re-enqueued into handler.
        T candidate = entries.dequeue();
        // With a single entry the scan is skipped and that entry is returned, leaving entries
        // empty.
        if (entries.length() > 0) {
            Queue<T> handler = entries.newInstance();

            while (entries.length() > 0) {
                T toCompare = this.entries.dequeue();
                // Compare the first position which will add the other to a new
                // queue and if the candidate is less or equal the toCompare
                // then
                // add the toCompare to the queue.
                if (order.compare(candidate, toCompare) <= 0) {
                    // Ties keep the existing candidate, so among equal least entries the one
                    // nearest the front is returned.
                    handler.enqueue(toCompare);
                } else {
                    // If the candidate has lower priority then add the old
                    // candidate
                    // to the priority queue and continue.
                    handler.enqueue(candidate);
                    // The displaced candidate goes to the back, so the remaining entries do not
                    // keep their relative order. Example: [2,5,1] returns 1 and leaves [5,2].
                    candidate = toCompare;
                }

            }
            // handler holds every entry except the one returned.
            entries.transferFrom(handler);
        }

        return candidate;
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
        // Iteration yields stored order, not priority order.
        return this.entries.iterator();
    }

}
