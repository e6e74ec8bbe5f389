package components.tree;

/**
 * {@code TreeKernel} enhanced with secondary methods.
 *
 * @param <T>
 *            type of {@code Tree} labels
 *
 * @mathdefinitions <pre>
 * IS_TREE(t: TREE of T): boolean
 *   satisfies
 *  [t satisfies the data structure invariant]
 *
 * TREE_ROOT(t: TREE of T): T
 *   requires
 *  [IS_TREE(t)]
 *   ensures
 *  [TREE_ROOT = label of root node of t]
 *
 * TREE_CHILD_TREES(t: TREE of T): SEQUENCE of TREE of T
 *   requires
 *  [IS_TREE(t)]
 *   ensures
 *  [TREE_CHILD_TREES = sequence of children of root node of t]
 *
 * TREE_HEIGHT(t: TREE of T): integer
 *   requires
 *  [IS_TREE(t)]
 *   ensures
 *   [TREE_HEIGHT is number of nodes on the longest path from root(t) to
 *    leaves of t]
 * </pre>
 */
public interface Tree<T> extends TreeKernel<T> {

    /**
     * Returns the root of {@code this}.
     *
     * @return the root
     * @requires this /= empty_tree
     * @ensures root = TREE_ROOT(this)
     */
    public abstract T root();

    /**
     * Replaces the root of {@code this} with {@code newRoot} and returns the
     * old root.
     *
     * @param newRoot
     *            new root
     * @return the old root
     * @requires this /= empty_tree
     * @ensures <pre>
     * replaceRoot = TREE_ROOT(#this)  and
     * TREE_ROOT(this) = newRoot  and
     * TREE_CHILD_TREES(this) = TREE_CHILD_TREES(#this)
     * </pre>
     */
    public abstract T replaceRoot(T newRoot);

    /**
     * Returns the height of {@code this}.
     *
     * @return height of {@code this}
     * @ensures <pre>
     * this /= empty_tree => height = TREE_HEIGHT(this)  and
     * this = empty_tree => height = 0
     * </pre>
     */
    public abstract int height();

    /**
     * Adds the {@code Tree} {@code t} as the {@code i}-th child of the root of
     * {@code this} and {@code t} is set to contain an empty tree upon
     * completion.
     *
     * @param i
     *            subscript of insertion position for the new child
     * @param t
     *            {@code Tree} to be added
     * @requires <pre>
     * this /= empty_tree  and  0 <= i  and  i <= number of children of root
     * </pre>
     * @ensures <pre>
     * [#t is the i-th child of the root of this]  and  t = empty_tree
     * </pre>
     * @updates this
     */
    public abstract void addSubtree(int i, Tree<T> t);

    /**
     * Removes and returns the {@code i}-th child of the root of {@code this}.
     *
     * @param i
     *            subscript of the node to be removed
     * @return {@code i}-th child of the root of {@code this}
     * @requires <pre>
     * this /= empty_tree  and
     * 0 <= i  and  i < number of children of root
     * </pre>
     * @ensures <pre>
     * removeSubtree = [i-th child of the root of #this]  and
     * [this is #this without that child]
     * </pre>
     * @updates this
     */
    public abstract Tree<T> removeSubtree(int i);

    /**
     * Returns the number of children of the root of {@code this}.
     *
     * @return number of children
     * @requires this /= empty_tree
     * @ensures numberOfSubtrees = |TREE_CHILD_TREES(this)|
     */
    public abstract int numberOfSubtrees();

}
