/*
 * Tests of IdNameTable1 check id and name lookups, removals, moving contents between tables,
 * iteration, equality and printing. Tables are built by pairing each name with its position as the
 * id. Iterators are read into plain lists so their output can be compared whole. Failed adds are
 * checked for the exact message of the AssertionError they throw, and for leaving the table
 * unchanged.
 */
package components.idnametable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * Tests of {@code IdNameTable1}, with the secondary methods of
 * {@code IdNameTableSecondary}.
 */
public class IdNameTable1Test {

    /**
     * Returns an {@code IdNameTable1} holding the pairs (i, names[i]).
     *
     * @param names
     *            the names, by id
     * @return the table
     */
    private static IdNameTable table(String... names) {
        // The id of each name is its position in names, so table("a", "b") holds (0,a) and (1,b);
        // a repeated name would break the precondition of add on its second use.
        IdNameTable t = new IdNameTable1();
        for (int i = 0; i < names.length; i++) {
            t.add(i, names[i]);
        }
        return t;
    }

    /**
     * Returns what {@code it} yields.
     *
     * @param it
     *            the iterator
     * @return its entries, in order
     */
    private static <T> List<T> list(Iterator<T> it) {
        // Reads the iterator to its end, so the iterator is used up when this returns.
        List<T> seen = new ArrayList<>();
        while (it.hasNext()) {
            seen.add(it.next());
        }
        return seen;
    }

    @Test
    public void keepIdNamePairs() {
        IdNameTable t = table("a", "b", "c");
        assertEquals(3, t.size());
        assertEquals("b", t.name(1));
        assertEquals(2, t.id("c"));
        assertTrue(t.hasId(0));
        assertFalse(t.hasId(3));
        assertTrue(t.hasName("a"));
        assertFalse(t.hasName("d"));

        // After removing id 1 and name "a", only (2,c) is left, and it keeps id 2: removals do not
        // renumber the other ids.
        assertEquals("b", t.removeId(1));
        assertEquals(0, t.removeName("a"));
        assertEquals(1, t.size());
        assertEquals("c", t.name(2));
        assertEquals(2, t.id("c"));

        IdNameTable moved = t.newInstance();
        // transferFrom moves every pair into moved and leaves t empty.
        moved.transferFrom(t);
        assertEquals(0, t.size());
        assertEquals("c", moved.name(2));
        moved.clear();
        assertEquals(0, moved.size());
    }

    @Test
    public void listCompareAndPrintTables() {
        IdNameTable t = table("a", "b");
        // The tests expect ids in increasing order from this table, but they do not vary the order
        // in which pairs were added.
        assertEquals(Arrays.asList(0, 1), list(t.iterator()));
        assertEquals(Arrays.asList(0, 1), list(t.idIterator()));
        assertEquals(Arrays.asList("a", "b"), list(t.nameIterator()));
        assertEquals(table("a", "b"), t);
        assertEquals(table("a", "b").hashCode(), t.hashCode());
        // table("b", "a") holds (0,b) and (1,a), so it differs in its pairs and not just in its
        // order.
        assertNotEquals(table("b", "a"), t);
        assertEquals("{(0,a),(1,b)}", t.toString());
    }

    @Test
    public void equalsDoesNotDependOnTheOrderOfAdding() {
        IdNameTable t = new IdNameTable1();
        // The ids are added in descending order to show that equals and hashCode depend only on
        // the pairs.
        t.add(1, "b");
        t.add(0, "a");
        assertEquals(table("a", "b"), t);
        assertEquals(table("a", "b").hashCode(), t.hashCode());
    }

    @Test
    public void addOfAPresentIdOrNameFailsItsPrecondition() {
        IdNameTable t = table("a");
        // A duplicate id or a duplicate name each fails with its own message, and after both
        // failures the table still holds only (0,a).
        assertEquals("Violation of: id is not in ID_DOMAIN(this)",
                assertThrows(AssertionError.class, () -> t.add(0, "z"))
                        .getMessage());
        assertEquals("Violation of: name is not in NAME_DOMAIN(this)",
                assertThrows(AssertionError.class, () -> t.add(1, "a"))
                        .getMessage());
        assertEquals("{(0,a)}", t.toString());
    }

}
