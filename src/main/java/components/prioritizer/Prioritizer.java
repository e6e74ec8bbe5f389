package components.prioritizer;

import components.standard.Standard;

import java.util.Comparator;

/**
 * A multiset of entries that hands them out least first under its
 * {@code Comparator}.
 *
 * @param <T>
 *            type of {@code Prioritizer} entries
 * @mathmodel type Prioritizer is modeled by (contents: finite multiset of T,
 *            order: Comparator of T)
 */
public interface Prioritizer<T> extends Standard<Prioritizer<T>>, Iterable<T> {

    /**
     * Adds {@code x} to the entries of {@code this}.
     *
     * @param x
     *            the entry to add
     * @updates this.contents
     * @requires x is not null
     * @ensures this.contents = #this.contents union {x}
     */
    void add(T x);

    /**
     * Removes and returns an entry of {@code this} that is least under
     * {@code order()}.
     *
     * @return the entry removed
     * @updates this.contents
     * @requires this.contents /= {}
     * @ensures <pre>
     * #this.contents = this.contents union {removeFirst}  and
     * [no entry of #this.contents is less than removeFirst]
     * </pre>
     */
    T removeFirst();

    /**
     * Reports the order of {@code this}.
     *
     * @return the {@code Comparator} used
     * @ensures order = this.order
     */
    Comparator<T> order();

    /**
     * Reports the number of entries in {@code this}.
     *
     * @return the number of entries
     * @ensures size = |this.contents|
     */
    int size();

}
