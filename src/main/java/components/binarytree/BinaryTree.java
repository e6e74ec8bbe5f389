package components.binarytree;

import components.standard.Standard;

/**
 * A binary tree of labels; iterating it yields every label once.
 *
 * @param <T>
 *            type of {@code BinaryTree} labels
 * @mathmodel type BinaryTree is modeled by binary tree of T
 */
public interface BinaryTree<T> extends Standard<BinaryTree<T>>, Iterable<T> {

    /**
     * Assembles in {@code this} a tree with root label {@code root} and the
     * subtrees {@code left} and {@code right}, which end empty.
     *
     * @param root
     *            the root label
     * @param left
     *            the left subtree
     * @param right
     *            the right subtree
     * @replaces this
     * @clears left, right
     * @requires <pre>
     * left and right are not null, not this and not each other
     * </pre>
     * @ensures this = compose(root, #left, #right)
     */
    void assemble(T root, BinaryTree<T> left, BinaryTree<T> right);

    /**
     * Disassembles {@code this} into its root label, which is returned, and
     * its subtrees, which go into {@code left} and {@code right}.
     *
     * @param left
     *            receives the left subtree
     * @param right
     *            receives the right subtree
     * @return the root label
     * @clears this
     * @replaces left, right
     * @requires <pre>
     * this /= empty_tree  and
     * left and right are not null, not this and not each other
     * </pre>
     * @ensures #this = compose(disassemble, left, right)
     */
    T disassemble(BinaryTree<T> left, BinaryTree<T> right);

    /**
     * Reports the root label of {@code this}.
     *
     * @return the root label
     * @requires this /= empty_tree
     * @ensures [root is the root label of this]
     */
    T root();

    /**
     * Reports the number of nodes of {@code this}.
     *
     * @return the size
     * @ensures size = [number of nodes in this]
     */
    int size();

}
