/*
 * Tests aimed at particular Prioritizer implementations add entries in a chosen order and then
 * check the order in which they come out, using PrioritizerTest.drain.
 */
package components.prioritizer;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

/**
 * Tests of branches that belong to one {@code Prioritizer} implementation.
 */
public class PrioritizerKernelTest {

    /**
     * The order of every prioritizer here.
     */
    private static final Comparator<Integer> ORDER = Comparator.naturalOrder();

    @Test
    public void prioritizer2AddsAtTheFrontMiddleAndBack() {
        Prioritizer<Integer> p = new Prioritizer2<>(ORDER);
        // The sequence 3, 5, 1, 4 puts each new entry after all, before all, or between the
        // entries already held.
        p.add(3);
        p.add(5);
        p.add(1);
        p.add(4);
        assertEquals(Arrays.asList(1, 3, 4, 5), PrioritizerTest.drain(p));
    }

    @Test
    public void prioritizer4SiftsDownToALoneLeftChild() {
        Prioritizer<Integer> p = new Prioritizer4<>(ORDER);
        p.add(3);
        p.add(2);
        p.add(7);
        // Draining must give 2, 3, 7 in ascending order.
        assertEquals(Arrays.asList(2, 3, 7), PrioritizerTest.drain(p));
    }

    @Test
    public void prioritizer5RemovesARootWithOneEmptySubtree() {
        Prioritizer<Integer> p = new Prioritizer5<>(ORDER);
        p.add(1);
        p.add(2);
        // After adding 1 and then 2, the first removal returns 1 and leaves one entry, which is 2.
        assertEquals(Integer.valueOf(1), p.removeFirst());
        assertEquals(1, p.size());
        assertEquals(Integer.valueOf(2), p.removeFirst());
    }

}
