/*
 * Keeps a list with a cursor as one ArrayList of all entries plus the index where the right part
 * starts. Adding and removing always happen at that index, so the left part is the entries before
 * it, and advance and moveToStart only move the index. transferFrom hands the ArrayList over and
 * gives the source a fresh one.
 */
package components.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * {@code List} represented as an {@code ArrayList} of all its entries, front
 * to back, and the length of the left part.
 *
 * @param <T>
 *            type of {@code List} entries
 *
 * @convention <pre>
 * $this.entries /= null  and
 * 0 <= $this.leftLength <= |$this.entries|
 * </pre>
 *
 * @correspondence <pre>
 * this.left = [first $this.leftLength entries of $this.entries]  and
 * this.right = [the remaining entries of $this.entries]
 * </pre>
 */
public class List1L<T> extends ListSecondary<T> {

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Entries of the left part, then of the right part.
     */
    private ArrayList<T> entries;

    /**
     * Length of the left part.
     */
    private int leftLength;

    /**
     * Creator of initial representation.
     */
    private void createNewRep() {
        // No entries and left length 0: both parts are empty.
        this.entries = new ArrayList<T>();
        this.leftLength = 0;
    }

    /*
     * Constructors -----------------------------------------------------------
     */

    /**
     * No-argument constructor.
     */
    public List1L() {
        this.createNewRep();
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final List<T> newInstance() {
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
    public final void transferFrom(List<T> source) {
        assert source != null : "Violation of: source is not null";
        assert source != this : "Violation of: source is not this";
        // The cast below reads source's private fields, so source must be a List1L.
        assert source instanceof List1L<?> : ""
                + "Violation of: source is of dynamic type List1L<?>";

        List1L<T> localSource = (List1L<T>) source;
        this.entries = localSource.entries;
        this.leftLength = localSource.leftLength;
        // The source gets a fresh ArrayList so the two lists never share one.
        localSource.createNewRep();
    }

    /*
     * Kernel methods ---------------------------------------------------------
     */

    @Override
    public final void addRightFront(T front) {
        assert front != null : "Violation of: front is not null";

        // Inserting at leftLength leaves leftLength unchanged, so the new entry becomes the right
        // front; entries [a, b, c] with leftLength 1 and front x become [a, x, b, c].
        this.entries.add(this.leftLength, front);
    }

    @Override
    public final T removeRightFront() {
        assert this.rightLength() > 0 : "Violation of: this.right /= <>";

        // ArrayList.remove(int) shifts the later entries down, so the next right entry becomes the
        // front.
        return this.entries.remove(this.leftLength);
    }

    @Override
    public final void advance() {
        assert this.rightLength() > 0 : "Violation of: this.right /= <>";

        // Because the right part is nonempty, leftLength stays at most entries.size() after the
        // increment.
        this.leftLength++;
    }

    @Override
    public final void moveToStart() {
        // Only the index moves; the entries keep their order.
        this.leftLength = 0;
    }

    @Override
    public final int leftLength() {
        return this.leftLength;
    }

    @Override
    public final int rightLength() {
        // 4 entries with leftLength 1 give rightLength 3.
        return this.entries.size() - this.leftLength;
    }

    @Override
    public final Iterator<T> iterator() {
        // Front to back, left part then right part; the view refuses remove.
        return Collections.unmodifiableList(this.entries).iterator();
    }

}
