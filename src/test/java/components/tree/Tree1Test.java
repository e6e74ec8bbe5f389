/*
 * Tests of Tree1 build trees from a root label and child trees, then check size, height and root
 * access. They also check adding, removing and replacing subtrees, disassembling a tree, transfer,
 * iteration order, equality and printing. The tree helper assembles nodes through a Sequence of
 * child trees, and labels records the iteration order. The later tests look closely at empty
 * children and at children whose order is kept.
 */
package components.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import components.sequence.Sequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Tests of {@code Tree1}, with the secondary methods of {@code TreeSecondary}.
 */
public class Tree1Test {

    /**
     * Assembles a {@code Tree1} from {@code root} and {@code children}.
     *
     * @param root
     *            the root label
     * @param children
     *            the children, in order
     * @return the tree
     */
    @SafeVarargs
    private static Tree<String> tree(String root, Tree<String>... children) {
        Tree<String> t = new Tree1<>();
        // Each child is appended at the end of the sequence, so the children keep the order of the
        // arguments.
        Sequence<Tree<String>> seq = t.newSequenceOfTree();
        for (Tree<String> child : children) {
            seq.add(seq.length(), child);
        }
        t.assemble(root, seq);
        return t;
    }

    /**
     * Returns the labels of {@code t} in iteration order.
     *
     * @param t
     *            the tree
     * @return the labels
     */
    private static List<String> labels(Tree<String> t) {
        List<String> seen = new ArrayList<>();
        for (String label : t) {
            seen.add(label);
        }
        return seen;
    }

    @Test
    public void buildAndTakeApartTrees() {
        // For a(b, c(d)), size counts 4 labels, and height is 3 because it counts the nodes on the
        // path a, c, d.
        Tree<String> t = tree("a", tree("b"), tree("c", tree("d")));
        assertEquals(4, t.size());
        assertEquals(3, t.height());
        assertEquals("a", t.root());
        assertEquals(2, t.numberOfSubtrees());
        assertEquals("a", t.replaceRoot("z"));

        // Removing child 1 returns c(d), of size 2, and leaves a(b) with height 2.
        Tree<String> c = t.removeSubtree(1);
        assertEquals(2, c.size());
        assertEquals(2, t.size());
        assertEquals(2, t.height());
        // The subtree goes in as the first child, ahead of b, and c is left empty.
        t.addSubtree(0, c);
        assertEquals(0, c.size());
        assertEquals(4, t.size());

        Sequence<Tree<String>> children = t.newSequenceOfTree();
        // disassemble returns the root label, empties t and fills children with the subtrees in
        // order, so entry 0 is the c subtree.
        assertEquals("z", t.disassemble(children));
        assertEquals(0, t.size());
        assertEquals(2, children.length());
        Tree<String> first = t.newInstance();
        // transferFrom empties the tree held in the sequence, and the sequence still has length 2.
        first.transferFrom(children.entry(0));
        assertEquals("c", first.root());
        assertEquals(0, children.entry(0).size());
        first.clear();
        assertEquals(0, first.size());
    }

    @Test
    public void readAWholeTree() {
        Tree<String> t = tree("a", tree("b", tree("c")), tree("d"));
        Tree<String> same = tree("a", tree("b", tree("c")), tree("d"));
        // Labels come in preorder: the root, then each child's whole subtree from left to right.
        assertEquals(Arrays.asList("a", "b", "c", "d"), labels(t));
        assertEquals(same, t);
        assertEquals(same.hashCode(), t.hashCode());
        String printed = "compose(a,<compose(b,<compose(c,<>)>),compose(d,<>)>)";
        // Printing twice must give the same text, so toString must not change the tree.
        assertEquals(printed, t.toString());
        assertEquals(printed, t.toString());
        assertEquals("empty_tree", new Tree1<String>().toString());
    }

    @Test
    public void iteratorSkipsEmptyChildren() {
        // Empty children add no labels, wherever they appear among the children.
        Tree<String> t = tree("a", new Tree1<>(), tree("b"), new Tree1<>(),
                tree("c"), new Tree1<>());
        assertEquals(Arrays.asList("a", "b", "c"), labels(t));
        assertEquals(Arrays.asList("a"), labels(tree("a", new Tree1<>())));
    }

    @Test
    public void equalsIsFalseForTheSameLabelsInAnotherShape() {
        Tree<String> t = tree("a", tree("b", tree("c")), tree("d"));
        Tree<String> other = tree("a", tree("b"), tree("c", tree("d")));
        // Both trees give a, b, c, d in preorder but differ in shape, so they are not equal.
        assertEquals(labels(t), labels(other));
        assertNotEquals(t, other);
    }

    @Test
    public void heightAndSizeWithAnEmptyChild() {
        // The empty child counts in numberOfSubtrees but adds nothing to size or height.
        Tree<String> t = tree("a", new Tree1<>(), tree("b"));
        assertEquals(2, t.size());
        assertEquals(2, t.height());
        assertEquals(2, t.numberOfSubtrees());
    }

    @Test
    public void addAndRemoveSubtreeKeepTheOtherChildrenInOrder() {
        Tree<String> t = tree("a", tree("b"), tree("c"), tree("d"));
        // Removing child 1 takes out c, and adding at 1 puts e in the same place between b and d.
        assertEquals("compose(c,<>)", t.removeSubtree(1).toString());
        t.addSubtree(1, tree("e"));
        assertEquals("compose(a,<compose(b,<>),compose(e,<>),compose(d,<>)>)",
                t.toString());
    }

}
