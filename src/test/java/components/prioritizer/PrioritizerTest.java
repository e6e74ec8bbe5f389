/*
 * Runs every test in this class once for each of five Prioritizer implementations. Each run builds
 * its prioritizers by reflection from the class in kind, using a constructor that takes a
 * Comparator. The tests then check size, order, iteration, transfer, clear, equality across
 * implementations, hashing, printing and duplicate entries. drain is shared with
 * PrioritizerKernelTest.
 */
package components.prioritizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

/**
 * Tests of every {@code Prioritizer} implementation, with the secondary
 * methods of {@code PrioritizerSecondary}.
 */
@RunWith(Parameterized.class)
public class PrioritizerTest {

    /**
     * The order of every prioritizer here.
     */
    private static final Comparator<Integer> ORDER = Comparator.naturalOrder();

    /**
     * The implementations under test.
     *
     * @return one class a row
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> implementations() {
        // Each row is a one-element array whose value JUnit puts into kind, and the name pattern
        // labels each run with its class.
        return Arrays.asList(new Object[][] { { Prioritizer1L.class },
                { Prioritizer2.class }, { Prioritizer3.class },
                { Prioritizer4.class }, { Prioritizer5.class } });
    }

    /**
     * The implementation of this run.
     */
    @Parameter
    public Class<?> kind;

    /**
     * Returns a new prioritizer of the implementation under test holding
     * {@code entries}.
     *
     * @param entries
     *            the entries to add, in order
     * @return the prioritizer
     */
    @SuppressWarnings("unchecked")
    private Prioritizer<Integer> create(Integer... entries)
            throws ReflectiveOperationException {
        // Requires a public constructor taking a Comparator; the cast is unchecked because
        // newInstance returns Object, and any reflection failure is thrown on out of the test.
        Prioritizer<Integer> p = (Prioritizer<Integer>) this.kind
                .getConstructor(Comparator.class).newInstance(ORDER);
        for (Integer x : entries) {
            p.add(x);
        }
        return p;
    }

    /**
     * Removes every entry of {@code p} with {@code removeFirst}.
     *
     * @param p
     *            the prioritizer, empty on return
     * @return the entries in the order they came out
     */
    static List<Integer> drain(Prioritizer<Integer> p) {
        List<Integer> out = new ArrayList<>();
        // The loop ends only if each removeFirst lowers size by one, so it also checks that
        // removal shrinks the prioritizer.
        while (p.size() > 0) {
            out.add(p.removeFirst());
        }
        return out;
    }

    @Test
    public void takeEntriesOutInOrder() throws ReflectiveOperationException {
        Prioritizer<Integer> p = this.create(3, 1, 5, 4, 2);
        assertEquals(5, p.size());
        assertSame(ORDER, p.order());
        List<Integer> seen = new ArrayList<>();
        for (Integer x : p) {
            seen.add(x);
        }
        // The iteration order is not checked, so the entries are sorted before they are compared;
        // only the multiset of entries is tested.
        Collections.sort(seen);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), seen);

        Prioritizer<Integer> moved = p.newInstance();
        moved.transferFrom(p);
        assertEquals(0, p.size());
        // After transferFrom, p is empty but still holds the same comparator object.
        assertSame(ORDER, p.order());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), drain(moved));
        // One entry is added first, so clear is tested on a prioritizer that is not empty.
        moved.add(1);
        moved.clear();
        assertEquals(0, moved.size());
    }

    @Test
    public void compareAndPrintAcrossImplementations()
            throws ReflectiveOperationException {
        Prioritizer<Integer> p = this.create(2, 1, 2);
        // other is always a Prioritizer3, so each run compares its implementation with that one in
        // both directions, with 2 held twice.
        Prioritizer<Integer> other = new Prioritizer3<>(ORDER);
        other.add(1);
        other.add(2);
        other.add(2);
        assertEquals(other, p);
        assertEquals(p, other);
        assertEquals(other.hashCode(), p.hashCode());
        // Both hold three entries, but the counts of 1 and 2 differ, so they are not equal.
        assertNotEquals(this.create(1, 1, 2), this.create(1, 2, 2));
        // The comparator prints as [order], followed by the entries in braces.
        assertEquals("([order],{7})", this.create(7).toString());
        assertEquals("([order],{})", this.create().toString());
    }

    @Test
    public void equalEntriesAllComeOut() throws ReflectiveOperationException {
        assertEquals(Arrays.asList(1, 1, 2, 2, 2),
                drain(this.create(2, 1, 2, 1, 2)));
    }

}
