/*
 * Implements a position-indexed sequence on an ArrayList: every kernel method checks the position
 * bounds with asserts and then makes the matching ArrayList call. It also overrides equals and
 * hashCode from the list, so any two Sequence1L objects, subclasses such as Sequence3 included,
 * compare by their entries in order. transferFrom hands the list over and gives the source a fresh
 * one.
 */
package components.sequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * {@code Sequence} represented as an {@code ArrayList}.
 *
 * @param <T>
 *            type of {@code Sequence} entries
 *
 * @convention $this.rep /= null
 *
 * @correspondence this = [entries of $this.rep, in order]
 */
public class Sequence1L<T> implements Sequence<T> {

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Representation.
     */
    private List<T> rep;

    /**
     * Creator of initial representation.
     */
    private void createNewRep() {
        this.rep = new ArrayList<T>();
    }

    /*
     * Constructors -----------------------------------------------------------
     */

    /**
     * No-argument constructor.
     */
    public Sequence1L() {
        this.createNewRep();
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final Sequence<T> newInstance() {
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
    public final void transferFrom(Sequence<T> source) {
        assert source != null : "Violation of: source is not null";
        assert source != this : "Violation of: source is not this";
        // The cast below reads source's private field, so source must be a Sequence1L.
        assert source instanceof Sequence1L<?> : ""
                + "Violation of: source is of dynamic type Sequence1L<?>";

        Sequence1L<T> localSource = (Sequence1L<T>) source;
        this.rep = localSource.rep;
        // The source gets a fresh list so the two sequences never share one.
        localSource.createNewRep();
    }

    @Override
    public final boolean equals(Object obj) {
        // Entry by entry, with each entry's own equals.
        return obj == this || (obj instanceof Sequence1L<?>
                && this.rep.equals(((Sequence1L<?>) obj).rep));
    }

    @Override
    public final int hashCode() {
        // Taken from the same list that equals compares, so equal sequences get equal hash codes.
        return this.rep.hashCode();
    }

    /*
     * Kernel methods ---------------------------------------------------------
     */

    @Override
    public final void add(int pos, T x) {
        assert 0 <= pos : "Violation of: 0 <= pos";
        // pos may equal the length, which adds at the end; length 3 allows pos 0 to 3.
        assert pos <= this.length() : "Violation of: pos <= |this|";

        // Entries from pos onward shift up by one.
        this.rep.add(pos, x);
    }

    @Override
    public final T remove(int pos) {
        assert 0 <= pos : "Violation of: 0 <= pos";
        // Unlike add, pos must be below the length; length 3 allows pos 0 to 2.
        assert pos < this.length() : "Violation of: pos < |this|";

        // Entries after pos shift down by one.
        return this.rep.remove(pos);
    }

    @Override
    public final T entry(int pos) {
        assert 0 <= pos : "Violation of: 0 <= pos";
        assert pos < this.length() : "Violation of: pos < |this|";

        return this.rep.get(pos);
    }

    @Override
    public final T replaceEntry(int pos, T x) {
        assert 0 <= pos : "Violation of: 0 <= pos";
        assert pos < this.length() : "Violation of: pos < |this|";

        // ArrayList.set returns the entry it replaced, which becomes the result.
        return this.rep.set(pos, x);
    }

    @Override
    public final int length() {
        return this.rep.size();
    }

    @Override
    public final Iterator<T> iterator() {
        // The unmodifiable view refuses remove, like the other iterators here.
        return Collections.unmodifiableList(this.rep).iterator();
    }

}
