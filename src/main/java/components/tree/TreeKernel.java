package components.tree;

import components.sequence.Sequence;
import components.standard.Standard;

/**
 * Kernel operations of {@code Tree}.
 *
 * @param <T>
 *            type of {@code Tree} labels
 */
public interface TreeKernel<T> extends Standard<Tree<T>>, Iterable<T> {

    /**
     * Creates and returns a new {@code Sequence} object of type
     * {@code Sequence<Tree<T>>}.
     *
     * @return the new {@code Sequence<Tree<T>>}
     * @ensures newSequenceOfTree = <>
     */
    public abstract Sequence<Tree<T>> newSequenceOfTree();

    /**
     * Assembles in {@code this} a tree with root label {@code root} and the
     * subtrees in {@code children}; {@code children} is set to contain an
     * empty sequence upon completion.
     *
     * @param root
     *            the label of the root node
     * @param children
     *            {@code Sequence} of child {@code Tree}s of root
     * @requires <pre>
     * root /= null  and
     * [all elements of children are not null and not this]
     * </pre>
     * @ensures <pre>
     * this = compose(root, #children)  and  children = <>
     * </pre>
     * @replaces this
     * @updates children
     */
    public abstract void assemble(T root, Sequence<Tree<T>> children);

    /**
     * Disassembles {@code this} into its root label, which is returned, and
     * its subtrees, which are put into {@code children}; {@code this} becomes
     * the empty tree.
     *
     * @param children
     *            the {@code Sequence} that receives the children
     * @return the root label of {@code #this}
     * @requires this /= empty_tree
     * @ensures <pre>
     * #this = compose(disassemble, children)  and  this = empty_tree
     * </pre>
     * @clears this
     * @replaces children
     */
    public abstract T disassemble(Sequence<Tree<T>> children);

    /**
     * Returns the size (number of nodes) of this {@code Tree}.
     *
     * @return size of this {@code Tree}
     * @ensures size = [number of nodes in this]
     */
    public abstract int size();

}
