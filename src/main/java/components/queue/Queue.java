package components.queue;

import components.standard.Standard;

/**
 * First-in-first-out queue; iterating it yields the entries front to back.
 *
 * @param <T>
 *            type of {@code Queue} entries
 * @mathmodel type Queue is modeled by string of T
 */
public interface Queue<T> extends Standard<Queue<T>>, Iterable<T> {

    /**
     * Adds {@code x} at the back of {@code this}.
     *
     * @param x
     *            the entry to add
     * @updates this
     * @ensures this = #this * <x>
     */
    void enqueue(T x);

    /**
     * Removes and returns the entry at the front of {@code this}.
     *
     * @return the entry removed
     * @updates this
     * @requires this /= <>
     * @ensures #this = <dequeue> * this
     */
    T dequeue();

    /**
     * Reports the entry at the front of {@code this}.
     *
     * @return the front entry
     * @requires this /= <>
     * @ensures <front> is prefix of this
     */
    T front();

    /**
     * Reports the length of {@code this}.
     *
     * @return the length
     * @ensures length = |this|
     */
    int length();

    /**
     * Moves all of {@code q} to the back of {@code this}.
     *
     * @param q
     *            the {@code Queue} to append
     * @updates this
     * @clears q
     * @requires q is not null and q is not this
     * @ensures this = #this * #q
     */
    void append(Queue<T> q);

}
