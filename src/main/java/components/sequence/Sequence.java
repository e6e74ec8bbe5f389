package components.sequence;

import components.standard.Standard;

/**
 * A string of entries reached by position, from 0; iterating it yields the
 * entries in order.
 *
 * @param <T>
 *            type of {@code Sequence} entries
 * @mathmodel type Sequence is modeled by string of T
 */
public interface Sequence<T> extends Standard<Sequence<T>>, Iterable<T> {

    /**
     * Adds {@code x} at position {@code pos} of {@code this}.
     *
     * @param pos
     *            the position at which to add
     * @param x
     *            the entry to add
     * @updates this
     * @requires 0 <= pos <= |this|
     * @ensures this = #this[0, pos) * <x> * #this[pos, |#this|)
     */
    void add(int pos, T x);

    /**
     * Removes and returns the entry at position {@code pos} of {@code this}.
     *
     * @param pos
     *            the position of the entry to remove
     * @return the entry removed
     * @updates this
     * @requires 0 <= pos < |this|
     * @ensures #this = this[0, pos) * <remove> * this[pos, |this|)
     */
    T remove(int pos);

    /**
     * Reports the entry at position {@code pos} of {@code this}.
     *
     * @param pos
     *            the position
     * @return the entry at {@code pos}
     * @requires 0 <= pos < |this|
     * @ensures <entry> = this[pos, pos + 1)
     */
    T entry(int pos);

    /**
     * Replaces the entry at position {@code pos} of {@code this} with
     * {@code x} and returns the one replaced.
     *
     * @param pos
     *            the position
     * @param x
     *            the new entry
     * @return the old entry
     * @updates this
     * @requires 0 <= pos < |this|
     * @ensures <pre>
     * <replaceEntry> = #this[pos, pos + 1)  and
     * this = #this[0, pos) * <x> * #this[pos + 1, |#this|)
     * </pre>
     */
    T replaceEntry(int pos, T x);

    /**
     * Reports the length of {@code this}.
     *
     * @return the length
     * @ensures length = |this|
     */
    int length();

}
