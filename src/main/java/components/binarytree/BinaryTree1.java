/*
 * Stores a binary tree as a root label, two subtree objects and a cached node count. assemble and
 * disassemble move subtrees in and out with transferFrom, so the caller's subtree objects end
 * empty, and the size is computed once in assemble from the parts. An empty tree is marked by size
 * 0 and a null root label, which is why assemble refuses a null root. iterator builds a full
 * pre-order list of labels by calling the subtrees' own iterators.
 */
package components.binarytree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * {@code BinaryTree} represented by its root label, its two subtrees and its
 * size.
 *
 * @param <T>
 *            type of {@code BinaryTree} labels
 *
 * @convention <pre>
 * $this.size = 0  iff  $this.rootLabel = null  and
 * $this.size = 0  =>  $this.left = null  and  $this.right = null  and
 * $this.size > 0  =>  $this.size = 1 + |$this.left| + |$this.right|
 * </pre>
 *
 * @correspondence <pre>
 * this = if $this.rootLabel = null then
 *            empty_tree
 *        else
 *            compose($this.rootLabel, $this.left, $this.right)
 * </pre>
 */
public class BinaryTree1<T> implements BinaryTree<T> {

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Label of root node.
     */
    private T rootLabel;

    /**
     * Left subtree.
     */
    private BinaryTree<T> left;

    /**
     * Right subtree.
     */
    private BinaryTree<T> right;

    /**
     * Size of entire {@code BinaryTree}.
     */
    private int size;

    /**
     * Creator of initial representation.
     */
    private void createNewRep() {
        // An empty tree has a null label, null subtrees and size 0; root, disassemble and iterator
        // all test size 0 to mean empty.
        this.rootLabel = null;
        this.left = null;
        this.right = null;
        this.size = 0;
    }

    /*
     * Constructors -----------------------------------------------------------
     */

    /**
     * No-argument constructor.
     */
    public BinaryTree1() {
        this.createNewRep();
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final BinaryTree<T> newInstance() {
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
    public final void transferFrom(BinaryTree<T> source) {
        assert source != null : "Violation of: source is not null";
        assert source != this : "Violation of: source is not this";
        // The cast below reads source's private fields, so source must be a BinaryTree1.
        assert source instanceof BinaryTree1<?> : ""
                + "Violation of: source is of dynamic type BinaryTree1<?>";

        BinaryTree1<T> localSource = (BinaryTree1<T>) source;
        this.rootLabel = localSource.rootLabel;
        this.left = localSource.left;
        this.right = localSource.right;
        this.size = localSource.size;
        // Resetting source stops it from sharing the subtree objects that this now owns.
        localSource.createNewRep();
    }

    /*
     * Kernel methods ---------------------------------------------------------
     */

    @Override
    public final void assemble(T root, BinaryTree<T> left,
            BinaryTree<T> right) {
        assert root != null : "Violation of: root is not null";
        assert left != null : "Violation of: left is not null";
        assert right != null : "Violation of: right is not null";
        assert left != this : "Violation of: left is not this";
        assert right != this : "Violation of: right is not this";
        assert left != right : "Violation of: left is not right";

        this.rootLabel = root;
        // The size is summed before the transfers, since they empty left and right; parts of 3 and
        // 2 nodes give 1 + 3 + 2 = 6.
        this.size = 1 + left.size() + right.size();
        // Fresh subtrees take over left and right, which end empty.
        this.left = left.newInstance();
        this.left.transferFrom(left);
        // Each new subtree comes from newInstance on the argument itself, so transferFrom's
        // same-dynamic-type requirement holds.
        this.right = right.newInstance();
        this.right.transferFrom(right);
    }

    @Override
    public final T disassemble(BinaryTree<T> left, BinaryTree<T> right) {
        assert this.size() > 0 : "Violation of: this /= empty_tree";
        assert left != null : "Violation of: left is not null";
        assert right != null : "Violation of: right is not null";
        assert left != this : "Violation of: left is not this";
        assert right != this : "Violation of: right is not this";
        assert left != right : "Violation of: left is not right";

        // The label is saved first because createNewRep sets it to null.
        T ret = this.rootLabel;
        // The transfers must come before createNewRep, which nulls the subtrees.
        left.transferFrom(this.left);
        right.transferFrom(this.right);
        this.createNewRep();
        return ret;
    }

    @Override
    public final T root() {
        // Emptiness is tested by size, not by the label.
        assert this.size() > 0 : "Violation of: this /= empty_tree";

        return this.rootLabel;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Iterator<T> iterator() {
        // Pre-order copy of the labels: root, then left, then right.
        List<T> labels = new ArrayList<T>();
        // An empty tree has null subtrees, so this check must guard the loops over them.
        if (this.size > 0) {
            labels.add(this.rootLabel);
            // Each subtree builds its own full list, so a label at depth d is copied d + 1 times;
            // a chain of n nodes costs n(n+1)/2 additions.
            for (T x : this.left) {
                labels.add(x);
            }
            for (T x : this.right) {
                labels.add(x);
            }
        }
        // The list is built fresh on each call, so later changes to the tree do not reach an
        // iterator already returned, and the view refuses remove.
        return Collections.unmodifiableList(labels).iterator();
    }

}
