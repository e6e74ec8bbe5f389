/*
 * Implements the queue on a LinkedList whose first element is the front: enqueue adds at the end,
 * and dequeue and front work at the start. append drains the other queue one entry at a time
 * through its own length and dequeue, so it works for any Queue implementation and leaves that
 * queue empty with its order kept. transferFrom hands the list over and gives the source a fresh
 * one.
 */
package components.queue;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * {@code Queue} represented as a {@code LinkedList}, front first.
 *
 * @param <T>
 *            type of {@code Queue} entries
 *
 * @convention $this.rep /= null
 *
 * @correspondence this = [entries of $this.rep, in order]
 */
public class Queue1L<T> implements Queue<T> {

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Representation.
     */
    private LinkedList<T> rep;

    /**
     * Creator of initial representation.
     */
    private void createNewRep() {
        this.rep = new LinkedList<T>();
    }

    /*
     * Constructors -----------------------------------------------------------
     */

    /**
     * No-argument constructor.
     */
    public Queue1L() {
        this.createNewRep();
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final Queue<T> newInstance() {
        try {
            // Needs a public no-argument constructor on the dynamic class; without one the
            // AssertionError below is thrown.
            return this.getClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(
                    "Cannot construct object of type " + this.getClass());
        }
    }

    @Override
    public final void clear() {
        this.createNewRep();
    }

    @Override
    public final void transferFrom(Queue<T> source) {
        assert source != null : "Violation of: source is not null";
        assert source != this : "Violation of: source is not this";
        // The cast below reads source's private field, so source must be a Queue1L.
        assert source instanceof Queue1L<?> : ""
                + "Violation of: source is of dynamic type Queue1L<?>";

        Queue1L<T> localSource = (Queue1L<T>) source;
        this.rep = localSource.rep;
        // The source gets a fresh list so the two queues never share one.
        localSource.createNewRep();
    }

    /*
     * Kernel methods ---------------------------------------------------------
     */

    @Override
    public final void enqueue(T x) {
        this.rep.addLast(x);
    }

    @Override
    public final T dequeue() {
        assert this.length() > 0 : "Violation of: this /= <>";

        // With assertions off, LinkedList.removeFirst throws NoSuchElementException on an empty
        // queue.
        return this.rep.removeFirst();
    }

    @Override
    public final T front() {
        assert this.length() > 0 : "Violation of: this /= <>";

        // With assertions off, LinkedList.getFirst throws NoSuchElementException on an empty
        // queue.
        return this.rep.getFirst();
    }

    @Override
    public final int length() {
        return this.rep.size();
    }

    @Override
    public final void append(Queue<T> q) {
        assert q != null : "Violation of: q is not null";
        assert q != this : "Violation of: q is not this";

        // If q were this, each pass would remove one entry and add one back, so the length would
        // never fall and the loop would not end.
        while (q.length() > 0) {
            this.rep.addLast(q.dequeue());
        }
    }

    @Override
    public final Iterator<T> iterator() {
        // The unmodifiable view refuses remove, like the other iterators here.
        return Collections.unmodifiableList(this.rep).iterator();
    }

}
