package components.tree;

import components.sequence.Sequence;
import components.sequence.Sequence3;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Kernel implementation of {@code Tree} that also keeps track of its size and
 * height.
 *
 * @param <T>
 *            type of {@code Tree} labels
 *
 * @convention <pre>
 * $this.size = TREE_SIZE([entire {@code Tree}])  and
 * $this.height = TREE_HEIGHT([entire {@code Tree}])
 * </pre>
 *
 * @correspondence <pre>
 * this = if $this.rootLabel = null then
 *            empty_tree
 *        else
 *            compose($this.rootLabel,<$this.subtrees>)
 * </pre>
 */
public class Tree1<T> extends TreeSecondary<T> {

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Size of entire {@code Tree}.
     */
    private int size;

    /**
     * Height of entire {@code Tree}.
     */
    private int height;

    /**
     * Label of root node.
     */
    private T rootLabel;

    /**
     * Children of the root node of this {@code Tree}.
     */
    private Sequence<Tree<T>> subtrees;

    /**
     * Creator of initial representation.
     */
    private void createNewRep() {
        // The empty tree is marked by a null rootLabel and null subtrees. Methods that touch
        // subtrees must only run when size > 0.
        this.size = 0;
        this.height = 0;
        this.rootLabel = null;
        this.subtrees = null;
    }

    /*
     * Constructors -----------------------------------------------------------
     */

    /**
     * Constructor.
     */
    public Tree1() {
        this.createNewRep();
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final Tree<T> newInstance() {
        try {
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
    public final void transferFrom(Tree<T> source) {
        assert source != null : "Violation of: source is not null";
        assert source != this : "Violation of: source is not this";
        assert source instanceof Tree1<?> : ""
                + "Violation of: source is of dynamic type Tree1<?>";

        /*
         * This cast cannot fail since the assert above would have stopped
         * execution in that case: source must be of dynamic type Tree1<?>, and
         * the ? must be T or the call would not have compiled.
         */
        Tree1<T> localSource = (Tree1<T>) source;
        // Moves all four fields and then resets the source, so the two never share a subtrees
        // sequence.
        this.size = localSource.size;
        this.height = localSource.height;
        this.rootLabel = localSource.rootLabel;
        this.subtrees = localSource.subtrees;
        localSource.createNewRep();
    }

    /*
     * Kernel methods ---------------------------------------------------------
     */

    @Override
    public final Sequence<Tree<T>> newSequenceOfTree() {
        // assemble and disassemble assert that sequences are Sequence3, so this must create one.
        return new Sequence3<Tree<T>>();
    }

    @Override
    public final void assemble(T root, Sequence<Tree<T>> children) {
        assert root != null : "Violation of: root is not null";
        assert children != null : "Violation of: children is not null";
        assert children instanceof Sequence3<?> : ""
                + "Violation of: children is a Sequence3<Tree<?>>";
        for (Tree<T> t : children) {
            assert t != null : "Violation of: all children are not null";
            assert t != this : "Violation of: all children are not this";
            assert t instanceof Tree1<?> : ""
                    + "Violation of: each of the children is a Tree1<?>";
        }

        /*
         * Setting up the new assembled Tree
         */
        this.rootLabel = root;
        // Cached values are computed before the transfer below, which empties children. size = 1 +
        // sum of child sizes, and height = 1 + max child height. Example: children of size 3 and 1
        // with heights 2 and 1 give size 5 and height 3; a leaf gives 1 and 1.
        this.subtrees = this.newSequenceOfTree();
        this.size = 1;
        int childrenHeight = 0;
        for (Tree<T> t : children) {
            // The cast relies on the asserts above; empty children add 0 to size.
            Tree1<T> t1 = (Tree1<T>) t;
            this.size += t1.size;
            if (t1.height > childrenHeight) {
                childrenHeight = t1.height;
            }
        }
        this.height = childrenHeight + 1;

        /*
         * Transfers the children components into subtrees
         */
        this.subtrees.transferFrom(children);
    }

    @Override
    public final T disassemble(Sequence<Tree<T>> children) {
        assert this.size() > 0 : "Violation of: this /= empty_tree";
        assert children != null : "Violation of: children is not null";
        assert children instanceof Sequence3<?> : ""
                + "Violation of: children is a Sequence3<Tree<?>>";
        for (Tree<T> t : children) {
            assert t != null : "Violation of: all children are not null";
            assert t != this : "Violation of: all children are not this";
            assert t instanceof Tree1<?> : ""
                    + "Violation of: each of the children is a Tree1<?>";
        }

        T ret = this.rootLabel;
        // The transfer must come before createNewRep, which nulls subtrees.
        children.transferFrom(this.subtrees);
        this.createNewRep();
        return ret;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Iterator<T> iterator() {
        return new Tree1Iterator();
    }

    /**
     * Possible values of {@code Tree1Iterator.region}.
     */
    private enum IteratorRegion {
        /**
         * No labels left to return.
         */
        NONE,

        /**
         * Next label is the root.
         */
        ROOT,

        /**
         * Next label is inside a child.
         */
        CHILD;
    }

    /**
     * Pre-order: root first, then each child's labels in child order. Example:
     * compose(a,<compose(b,<>),empty_tree,compose(c,<>)>) yields a, b, c.
     */
    private final class Tree1Iterator implements Iterator<T> {

        /*
         * Private members --------------------------------------------------
         */

        /**
         * The position of next node to return.
         */
        private IteratorRegion region;

        /**
         * Iterator of this "current" subtree of the {@code Tree}, or null if
         * either the set of children of root is empty or the last child has
         * already been processed.
         */
        private Iterator<T> current;

        /**
         * Iterator of children of root, with the immediately previous element
         * being the root of "current" subtree.
         */
        private Iterator<Tree<T>> children;

        /*
         * Constructor ------------------------------------------------------
         */

        private Tree1Iterator() {
            // An empty tree never reaches the ROOT case, so subtrees (null here) is never read.
            if (Tree1.this.size == 0) {
                this.region = IteratorRegion.NONE;
            } else {
                this.region = IteratorRegion.ROOT;
            }

            this.current = null;
            this.children = null;
        }

        /*
         * Iterator implementation ------------------------------------------
         */

        @Override
        public boolean hasNext() {
            return this.region != IteratorRegion.NONE;
        }

        @Override
        public T next() {
            assert this.hasNext() : "Violation of: ~this.unseen /= <>";
            if (!this.hasNext()) {
                /*
                 * Exception is supposed to be thrown in this case, but with
                 * assertion-checking enabled it cannot happen because of assert
                 * above.
                 */
                throw new NoSuchElementException();
            }

            T label = null;

            switch (this.region) {
                case NONE: {
                    throw new AssertionError("Unreachable branch.");
                }
                case ROOT: {
                    label = Tree1.this.rootLabel;
                    this.children = Tree1.this.subtrees.iterator();
                    // Skips leading children whose iterators are empty, such as empty subtrees.
                    while (this.children.hasNext()) {
                        this.current = this.children.next().iterator();
                        if (this.current.hasNext()) {
                            this.region = IteratorRegion.CHILD;
                            break;
                        }
                    }
                    // current is null when the root has no children. Otherwise it is the last
                    // child's iterator, which is empty if no child had labels.
                    if (this.current == null || !this.current.hasNext()) {
                        this.region = IteratorRegion.NONE;
                        this.current = null;
                        this.children = null;
                    }
                    break;
                }
                case CHILD: {
                    label = this.current.next();
                    // Once the current child is exhausted, move ahead to the next child that has
                    // labels.
                    if (!this.current.hasNext()) {
                        while (this.children.hasNext()) {
                            this.current = this.children.next().iterator();
                            if (this.current.hasNext()) {
                                break;
                            }
                        }
                        // If the loop ran out of children, current still refers to an exhausted
                        // iterator, so iteration ends.
                        if (!this.current.hasNext()) {
                            this.region = IteratorRegion.NONE;
                            this.current = null;
                            this.children = null;
                        }
                    }
                    break;
                }
                default: {
                    throw new AssertionError("Unreachable branch.");
                }
            }

            return label;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException(
                    "remove operation not supported");
        }

    }

    /*
     * Overriding secondary methods -------------------------------------------
     */

    @Override
    public final T root() {
        assert this.size() > 0 : "Violation of: this /= empty_tree";

        return this.rootLabel;
    }

    @Override
    public final T replaceRoot(T newRoot) {
        assert this.size() > 0 : "Violation of: this /= empty_tree";

        T ret = this.rootLabel;
        // Only the label changes, so the cached size and height stay valid.
        this.rootLabel = newRoot;
        return ret;
    }

    @Override
    public final int height() {
        // Returns the cached value instead of recursing as TreeSecondary does.
        return this.height;
    }

    @Override
    public final int numberOfSubtrees() {
        assert this.size() > 0 : "Violation of: this /= empty_tree";

        return this.subtrees.length();
    }

}
