/*
 * Tests of List1L drive a list that has a left part and a right part, and check its size, position
 * and contents. The list helper first fills the right part in order and then advances to set the
 * position. Other checks cover editing at the front of the right part, iteration, transfer,
 * swapRights, equality, hashing and printing.
 */
package components.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Tests of {@code List1L}, with the secondary methods of
 * {@code ListSecondary}.
 */
public class List1LTest {

    /**
     * Returns a {@code List1L} holding {@code entries} with the first
     * {@code leftLength} of them in the left part.
     *
     * @param leftLength
     *            length of the left part
     * @param entries
     *            the entries, front to back
     * @return the list
     */
    private static List<Integer> list(int leftLength, Integer... entries) {
        // Adding at the right front from the last entry to the first leaves the entries in order,
        // and then leftLength advances move that many into the left part; list(1, 1, 2, 3) gives
        // (<1>,<2,3>).
        List<Integer> l = new List1L<>();
        for (int i = entries.length - 1; i >= 0; i--) {
            l.addRightFront(entries[i]);
        }
        for (int i = 0; i < leftLength; i++) {
            l.advance();
        }
        return l;
    }

    @Test
    public void walkAndEditAList() {
        List<Integer> l = new List1L<>();
        // Traced step by step, the list goes (<>,<3>), then (<>,<1,3>), then (<1>,<3>) after
        // advance, then (<1>,<2,3>).
        l.addRightFront(3);
        l.addRightFront(1);
        l.advance();
        l.addRightFront(2);
        assertEquals(1, l.leftLength());
        assertEquals(2, l.rightLength());
        assertEquals(Integer.valueOf(2), l.rightFront());
        assertEquals(Integer.valueOf(2), l.replaceRightFront(5));
        l.moveToFinish();
        assertEquals(3, l.leftLength());
        assertEquals(0, l.rightLength());
        l.moveToStart();
        // After moveToStart and the removal of 1, the list is (<>,<5,3>).
        assertEquals(Integer.valueOf(1), l.removeRightFront());
        ArrayList<Integer> seen = new ArrayList<>();
        // Iteration yields the entries front to back, whatever the position.
        for (Integer x : l) {
            seen.add(x);
        }
        assertEquals(Arrays.asList(5, 3), seen);

        List<Integer> moved = l.newInstance();
        moved.transferFrom(l);
        assertEquals(0, l.rightLength());
        // The moved list equals list(0, 5, 3), so it keeps the position as well as the entries.
        assertEquals(list(0, 5, 3), moved);
        moved.clear();
        assertEquals(0, moved.leftLength() + moved.rightLength());
    }

    @Test
    public void swapRightsThenCompareAndPrint() {
        List<Integer> a = list(1, 1, 2, 3);
        List<Integer> b = list(0, 4, 5, 6);
        // Only the right parts are exchanged: a goes from (<1>,<2,3>) to (<1>,<4,5,6>), and b goes
        // from (<>,<4,5,6>) to (<>,<2,3>).
        a.swapRights(b);
        assertEquals("(<1>,<4,5,6>)", a.toString());
        assertEquals("(<>,<2,3>)", b.toString());
        List<Integer> same = list(1, 1, 4, 5, 6);
        assertEquals(same, a);
        assertEquals(same.hashCode(), a.hashCode());
        assertNotEquals(b, a);
    }

    @Test
    public void retreatAndHashCodeKeepTheEntries() {
        List<Integer> l = list(3, 1, 2, 3, 4);
        l.retreat();
        assertEquals("(<1,2>,<3,4>)", l.toString());
        // The result is discarded; the next line checks that computing the hash leaves both the
        // entries and the position unchanged.
        l.hashCode();
        assertEquals("(<1,2>,<3,4>)", l.toString());
        assertEquals(list(2, 1, 2, 3, 4), l);
    }

    @Test
    public void equalsIsFalseForTheSameEntriesAtAnotherPosition() {
        // The entries are the same but the left lengths differ, so the lists are not equal:
        // position counts in equality.
        assertNotEquals(list(0, 1, 2), list(1, 1, 2));
    }

}
