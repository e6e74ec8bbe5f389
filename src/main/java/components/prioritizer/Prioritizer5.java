package components.prioritizer;

import components.binarytree.BinaryTree;
import components.binarytree.BinaryTree1;

import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.Iterator;

public class Prioritizer5<T> extends PrioritizerSecondary<T> {

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Order used.
     */
    private Comparator<T> order;

    /**
     * Priority queue entries as a {@code BinaryTree}.
     */
    private BinaryTree<T> entries;

    /**
     * Inserts {@code x} into the heap {@code pile}.
     * 
     * @param pile
     *            the tree to be inserted into
     * @param x
     *            the entry to be inserted
     * @param order
     *            the priority order to use to decide where the entry should go
     * @updates pile
     * @requires <pre>
     * pile /= null and
     * x /= null and
     * order /= null and
     * prioritizer_invariant(pile, order)
     * </pre>
     * @ensures <pre>
     * prioritizer_invariant(pile, order) and
     * entries(pile) = entries(#pile) union {x}
     * </pre>
     */
    private static <T> void insert(BinaryTree<T> pile, T x,
            Comparator<T> order) {
        assert pile != null : "Violation of: pile is not null";
        assert x != null : "Violation of: x is not null";
        assert order != null : "Violation of: order is not null";

        // Empty trees of pile's own type receive the subtrees on disassemble.
        BinaryTree<T> l = pile.newInstance();
        BinaryTree<T> r = pile.newInstance();

        // An empty pile becomes a single-node tree holding x.
        if (pile.size() == 0) {
            pile.assemble(x, l, r);
        } else {
            T y = pile.disassemble(l, r);
            // The lesser of y and x stays at the root and the other is pushed down. On a tie x
            // takes the root and y moves down.
            if (order.compare(y, x) < 0) {
                // Each insert goes into the smaller subtree, left on ties, so entries spread
                // across both sides. Example: subtree sizes 2 and 1 send the entry right.
                if (l.size() <= r.size()) {
                    insert(l, x, order);
                } else {
                    insert(r, x, order);
                }
                pile.assemble(y, l, r);
            } else {
                if (l.size() <= r.size()) {
                    insert(l, y, order);
                } else {
                    insert(r, y, order);
                }
                pile.assemble(x, l, r);
            }
        }
    }

    /**
     * Removes and returns the root of the heap {@code tree}; the smaller of
     * the children's roots is removed recursively and becomes the new root.
     * 
     * @param tree
     *            to remove the root from
     * @param o
     *            the order to consider
     * @return the removed root
     * @updates tree
     * @requires <pre>
     * tree /= null and
     * o /= null and 
     * tree /= empty_tree and
     * prioritizer_invariant(tree, o)
     * </pre>
     * @ensures <pre>
     * prioritizer_invariant(tree, o) and
     * entries(#tree) = entries(tree) union {removeRoot}
     * </pre>
     */
    private static <T> T removeRoot(BinaryTree<T> tree, Comparator<T> o) {
        assert tree != null : "Violation of: pile is not null";
        assert o != null : "Violation of: order is not null";
        assert tree.size() > 0 : "Violation of: pile /= empty_tree";

        BinaryTree<T> left = tree.newInstance();
        BinaryTree<T> right = tree.newInstance();
        // The root is detached. When both children are empty, tree is not reassembled and stays
        // empty, which gives the single-entry case.
        T root = tree.disassemble(left, right);

        if (left.size() > 0 && right.size() > 0) {
            T candidate;
            // The new root comes from the child whose root is first under o, left on ties. It is
            // no greater than the other child's root, so heap order holds.
            if (o.compare(left.root(), right.root()) <= 0) {
                candidate = removeRoot(left, o);
            } else {
                candidate = removeRoot(right, o);
            }
            tree.assemble(candidate, left, right);
        } else if (left.size() > 0) {
            // With one nonempty child, that subtree replaces tree whole; it already satisfies heap
            // order.
            tree.transferFrom(left);
        } else if (right.size() > 0) {
            tree.transferFrom(right);
        }

        return root;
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
        this.entries = new BinaryTree1<T>();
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
    public Prioritizer5(Comparator<T> o) {
        this.createNewRep(o);
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final Prioritizer<T> newInstance() {
        try {
            Constructor<? extends Prioritizer5> c;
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
        assert source instanceof Prioritizer5<?> : "Violation of: source is of dynamic type Prioritizer5<?>";

        Prioritizer5<T> src = (Prioritizer5<T>) source;
        this.order = src.order;
        this.entries = src.entries;
        src.createNewRep(src.order);
    }

    @Override
    public final void add(T x) {
        assert x != null : "Violation of: x is not null";
        insert(this.entries, x, this.order);
    }

    @Override
    public final T removeFirst() {
        assert this.size() > 0 : "Violation of: this.contents /= {}";
        // The root is the least entry under order.
        return removeRoot(this.entries, this.order);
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
        // Iteration follows the BinaryTree iterator, not priority order.
        return entries.iterator();
    }

}
