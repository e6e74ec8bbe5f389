package components.prioritizer;

import components.sequence.Sequence;
import components.sequence.Sequence1L;

import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.Iterator;

public class Prioritizer4<T> extends PrioritizerSecondary<T> {

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Order used.
     */
    private Comparator<T> order;

    /**
     * Priority queue entries as a {@code Sequence}.
     */
    private Sequence<T> entries;

    /**
     * Swaps the entries at positions {@code i} and {@code j} of {@code s}.
     * 
     * @param s
     *            the sequence to update
     * @param i
     *            first index
     * @param j
     *            second index
     * @updates s
     * @requires <pre>
     * s /= null and
     * 0 <= i and i < |s| and
     * 0 <= j and j < |s|
     * </pre>
     */
    private static <T> void swapEntries(Sequence<T> s, int i, int j) {

        assert s != null : "Violation of: s is not null";
        assert 0 <= i : "Violation of: 0 <= i";
        assert i < s.length() : "Violation of: i < |s|";
        assert 0 <= j : "Violation of: 0 <= j";
        assert j < s.length() : "Violation of: j < |s|";

        if (i != j) {
            // Relies on replaceEntry returning the entry it replaced: entry j is written at i,
            // then the old entry at i is written at j. Equal indices are skipped.
            s.replaceEntry(j, s.replaceEntry(i, s.entry(j)));
        }
    }

    /**
     * Order enforcement for heap after adding an entry, via "percolation up
     * tree."
     * 
     * @param tree
     *            the tree to be updated
     * @param index
     *            the index of the triple whose entry was added
     * @param order
     *            the ordering to be enforced
     * @updates [the entry priority]
     * @requires <pre>
     * order.order_rep = entry_priority and prioritizer_invariant(tree, order)
     * and 0 <= index < |tree| and
     * order.order_rep = entry_priority and
     * prioritizer_invariant(tree, order)[index/.entryPriority]
     * </pre>
     * @ensures <pre>
     * order.order_rep = entry_priority and
     * prioritizer_invariant(tree, order_rep)
     * </pre>
     */
    private static <T> void siftUp(Sequence<T> tree, int index,
            Comparator<T> order) {
        assert tree != null : "Violation of: tree is not null";
        assert order != null : "Violation of: order is not null";
        assert 0 <= index : "Violation of: 0 <= index";
        assert index < tree.length() : "Violation of: index < |tree|";

        if (0 < index) {
            // Array heap layout: the children of i are at 2i+1 and 2i+2, so the parent is
            // (index-1)/2. Example: indices 5 and 6 both give parent 2.
            int i = (index - 1) / 2;
            // Equal entries are not swapped, so the climb stops at the first parent that is not
            // greater. Recursion depth is at most the tree height, about log2 of the size.
            if (order.compare(tree.entry(i), tree.entry(index)) > 0) {
                swapEntries(tree, index, i);
                siftUp(tree, i, order);
            }
        }
    }

    /**
     * Order enforcement for heap after removing an entry, via "weeding down
     * tree."
     * 
     * @param tree
     *            the tree to be updated
     * @param index
     *            the index of the entry triple whose entry was removed
     * @param order
     *            the ordering to be enforced
     * @updates [the entry priority]
     * @requires<pre>
     * order.order_rep = entry_priority and
     * 0 <= index < |tree| and
     * prioritizer_invariant(tree, order)
     * 
     * order.order_rep = entry_priority and
     * prioritizer_invariant(tree, order)[index/.entryPriority]
     * </pre>
     * @ensures <pre>
     * order.order_rep = entry_priority and
     * prioritizer_invariant(tree, order_rep)
     * </pre>
     */
    private static <T> void siftDown(Sequence<T> tree, int index,
            Comparator<T> order) {
        assert tree != null : "Violation of: tree is not null";
        assert order != null : "Violation of: order is not null";
        assert 0 <= index : "Violation of: 0 <= index";
        assert index < tree.length() : "Violation of: index < |tree|";

        int i = index;
        int last = tree.length() - 1;
        // 2*i < last holds exactly when the left child 2i+1 exists. Otherwise i is a leaf and
        // nothing changes. Example: with last = 4, nodes 0 and 1 have children and node 2 does
        // not.
        if (2 * i < last) {
            int leftChild = 2 * i + 1;
            int rightChild = leftChild + 1;
            if (rightChild <= last) {
                // The child that comes first under order, left on ties, is the one moved up, so
                // after the swap it is no greater than its sibling.
                if (order.compare(tree.entry(leftChild),
                        tree.entry(rightChild)) <= 0) {
                    /*
                     * left has higher priority
                     */
                    if (order.compare(tree.entry(i), tree.entry(leftChild)) > 0) {
                        swapEntries(tree, i, leftChild);
                        siftDown(tree, leftChild, order);
                    }
                } else {
                    /*
                     * right has higher priority
                     */
                    if (order.compare(tree.entry(i), tree.entry(rightChild)) > 0) {
                        swapEntries(tree, i, rightChild);
                        siftDown(tree, rightChild, order);
                    }
                }
            } else if (leftChild <= last) {
                /*
                 * only a left child
                 */
                if (order.compare(tree.entry(i), tree.entry(leftChild)) > 0) {
                    // A lone left child can only be at position last, which is a leaf, so no
                    // further sift is needed.
                    swapEntries(tree, i, leftChild);
                }
            }
        }
    }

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
        this.entries = new Sequence1L<T>();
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
    public Prioritizer4(Comparator<T> o) {
        this.createNewRep(o);
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final Prioritizer<T> newInstance() {
        try {
            Constructor<? extends Prioritizer4> c;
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
        assert source instanceof Prioritizer4<?> : "Violation of: source is of dynamic type Prioritizer4<?>";

        Prioritizer4<T> src = (Prioritizer4<T>) source;
        this.order = src.order;
        this.entries = src.entries;
        src.createNewRep(src.order);
    }

    @Override
    public final void add(T x) {
        assert x != null : "Violation of: x is not null";
        // The new entry goes to the end, the next free slot of the complete tree, and then climbs.
        this.entries.add(this.entries.length(), x);
        siftUp(this.entries, this.entries.length() - 1, this.order);
    }

    @Override
    public final T removeFirst() {
        assert this.size() > 0 : "Violation of: this.contents /= {}";

        T candidate = null;
        // With more than one entry, the last entry replaces the root and is sifted down, which
        // keeps the tree complete. Example: [1,4,2,7] returns 1; 7 moves to the root giving
        // [7,4,2], child 2 wins, and the result is [2,4,7].
        if (this.entries.length() > 1) {
            candidate = this.entries.entry(0);
            this.entries.replaceEntry(0, this.entries.remove(this.entries
                    .length() - 1));
            siftDown(this.entries, 0, this.order);
        } else {
            // With one entry the root is also the last entry, so it is just removed. Moving the
            // last entry into position 0 would target a position that no longer exists.
            candidate = this.entries.remove(0);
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
        // Iteration follows array (level) order, not priority order.
        return this.entries.iterator();
    }

}
