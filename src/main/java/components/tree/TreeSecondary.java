/*
 * Supplies the Tree operations beyond the kernel by taking this apart with disassemble, working on
 * the root label and the sequence of child Trees, and rebuilding it with assemble before
 * returning, so queries leave this as they found it. Tree1 overrides root, replaceRoot, height and
 * numberOfSubtrees with direct field access; equals is final.
 */
package components.tree;

import components.sequence.Sequence;

import java.util.Iterator;

/**
 * Layered implementation of secondary methods for {@code Tree}.
 *
 * @param <T>
 *            type of {@code Tree} labels
 */
public abstract class TreeSecondary<T> implements Tree<T> {

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            if (!(obj instanceof Tree<?>)) {
                return false;
            } else {
                /*
                 * Unchecked cast so that other can be disassembled and
                 * reassembled with labels of type T
                 */
                Tree<T> other = (Tree<T>) obj;
                // Size and height are compared first, so trees differing in either are rejected
                // without being taken apart.
                if (this.size() != other.size()) {
                    return false;
                } else if (this.height() != other.height()) {
                    return false;
                } else if (this.size() == 0) {
                    return true;
                } else {
                    Sequence<Tree<T>> children = this.newSequenceOfTree();
                    T root = this.disassemble(children);
                    Sequence<Tree<T>> children2 = other.newSequenceOfTree();
                    T root2 = other.disassemble(children2);
                    // The child sequences are compared, with the Sequence's equals, only when the
                    // roots match; both trees are reassembled before returning, whatever the
                    // result.
                    boolean ret = root.equals(root2) && children.equals(children2);
                    this.assemble(root, children);
                    other.assemble(root2, children2);
                    return ret;
                }
            }
        }
    }

    /**
     * Only labels feed the hash. For a Tree1 the iterator yields the root first, so root label x
     * followed by label y hashes to 37 * 17 * x.hashCode() + 17 * y.hashCode().
     */
    @Override
    public int hashCode() {
        /*
         * Only the first two labels in iteration order contribute to the hash
         * code.
         */
        int ret = 0;
        int count = 0;
        final int maxTermCount = 2;
        final int multiplyPrevious = 37;
        final int multiplyTerm = 17;
        Iterator<T> iterator = this.iterator();
        while (count < maxTermCount && iterator.hasNext()) {
            count++;
            ret = multiplyPrevious * ret
                    + multiplyTerm * iterator.next().hashCode();
        }
        return ret;
    }

    @Override
    public String toString() {
        // A root a with leaf children b and c gives "compose(a,<compose(b,<>),compose(c,<>)>)",
        // each child printed through its own toString; an empty tree gives "empty_tree".
        StringBuilder result = new StringBuilder("");
        if (this.size() == 0) {
            result.append("empty_tree");
        } else {
            result.append("compose(");
            Sequence<Tree<T>> children = this.newSequenceOfTree();
            T root = this.disassemble(children);
            result.append(root.toString());
            result.append(",<");
            boolean first = true;
            for (Tree<T> t : children) {
                if (first) {
                    first = false;
                } else {
                    result.append(",");
                }
                result.append(t.toString());
            }
            result.append(">");
            result.append(")");
            this.assemble(root, children);
        }
        return result.toString();
    }

    /*
     * Methods --------------------------------------------------------------
     */

    @Override
    public T root() {
        assert this.size() > 0 : "Violation of: this /= empty_tree";

        Sequence<Tree<T>> children = this.newSequenceOfTree();
        T root = this.disassemble(children);
        this.assemble(root, children);
        return root;
    }

    @Override
    public T replaceRoot(T newRoot) {
        assert this.size() > 0 : "Violation of: this /= empty_tree";

        Sequence<Tree<T>> children = this.newSequenceOfTree();
        T oldRoot = this.disassemble(children);
        this.assemble(newRoot, children);
        return oldRoot;
    }

    @Override
    public int height() {
        // Height is 0 for an empty tree and otherwise one more than the tallest child, found
        // recursively: a leaf has height 1, and a root whose children have heights 1 and 2 has
        // height 3.
        int childrenHeight = 0;

        if (this.size() > 0) {
            Sequence<Tree<T>> children = this.newSequenceOfTree();
            T root = this.disassemble(children);

            for (Tree<T> t : children) {
                int childHeight = t.height();
                if (childHeight > childrenHeight) {
                    childrenHeight = childHeight;
                }
            }

            this.assemble(root, children);
            childrenHeight += 1;
        }

        return childrenHeight;
    }

    @Override
    public void addSubtree(int i, Tree<T> t) {
        assert this.size() > 0 : "Violation of: this /= empty_tree";
        assert 0 <= i : "Violation of: 0 <= pos";

        Sequence<Tree<T>> children = this.newSequenceOfTree();
        T root = this.disassemble(children);

        // The upper bound on i is checked only once the children are out, since the kernel offers
        // no other count of them.
        assert i <= children.length() : ""
                + "Violation of: pos <= [number of children of this]";

        // t is moved into a fresh instance, so t itself ends empty as required and the caller's
        // object is not placed inside this.
        Tree<T> t1 = t.newInstance();
        t1.transferFrom(t);
        children.add(i, t1);

        this.assemble(root, children);
    }

    @Override
    public Tree<T> removeSubtree(int i) {
        assert this.size() > 0 : "Violation of: this /= empty_tree";
        assert 0 <= i : "Violation of: 0 <= pos";

        Sequence<Tree<T>> children = this.newSequenceOfTree();
        T root = this.disassemble(children);

        assert i < children.length() : ""
                + "Violation of: pos < [number of children of this]";

        // Reassembling without the removed child lets assemble recompute what the implementation
        // keeps about the whole tree, such as Tree1's size and height.
        Tree<T> ret = children.remove(i);
        this.assemble(root, children);
        return ret;
    }

    @Override
    public int numberOfSubtrees() {
        assert this.size() > 0 : "Violation of: this /= empty_tree";

        Sequence<Tree<T>> children = this.newSequenceOfTree();
        T root = this.disassemble(children);
        int ret = children.length();
        this.assemble(root, children);
        return ret;
    }

}
