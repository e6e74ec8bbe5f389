/*
 * Builds the List secondary methods only from kernel calls: addRightFront, removeRightFront,
 * advance, moveToStart, leftLength, rightLength and iterator. rightFront and replaceRightFront
 * remove the right front and then add an element back, leaving the position unchanged. retreat
 * restarts from the beginning and advances to one short of the old position. swapRights moves
 * elements through fresh empty instances, and toString and equals rely on the iterator visiting
 * the left part and then the right part, front to back.
 */
package components.list;

import java.util.Iterator;

/**
 * Provides body for {@code ListSecondary} secondary methods.
 *
 * @param <T>
 *            type of {@code List} elements
 *
 */
public abstract class ListSecondary<T> implements List<T> {

    /*
     * Methods ----------------------------------------------------------------
     */

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof List<?>)) {
            return false;
        }
        @SuppressWarnings("unchecked")
        List<T> other = (List<T>) obj;
        int thisLeftSize = this.leftLength();
        int thisRightSize = this.rightLength();
        int otherLeftSize = other.leftLength();
        int otherRightSize = other.rightLength();

        /* precheck */
        if ((thisLeftSize != otherLeftSize)
                || (thisRightSize != otherRightSize)) {
            return false;
        }
        /* lengths are equal, use equals for elements */
        Iterator<T> thisIterator = this.iterator();
        Iterator<T> otherIterator = other.iterator();
        while (thisIterator.hasNext()) {
            if (!thisIterator.next().equals(otherIterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        /*
         * Define hash code based on the first two entries (if any).
         */
        int hashCode = 0;
        Iterator<T> it = this.iterator();
        int i = 0;
        // Only the first two elements are hashed; e.g. for [x, y, z] the result is 37 * (17 *
        // h(x)) + 17 * h(y). Position is ignored, which stays consistent with equals, because
        // equal lists have equal elements.
        while (i < 2 && it.hasNext()) {
            i++;
            hashCode = 37 * hashCode + 17 * it.next().hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        final int n = this.leftLength();

        StringBuilder result = new StringBuilder();

        result.append("(<");

        Iterator<T> it = this.iterator();
        int i = 0;
        // The first n elements seen belong to the left part; e.g. left [a], right [b, c] prints
        // "(<a>,<b,c>)".
        while (i < n) {
            result.append(it.next());
            i++;
            if (i < n) {
                result.append(",");
            }
        }

        result.append(">,<");

        boolean first = true;
        while (it.hasNext()) {
            if (!first) {
                result.append(",");
            }
            result.append(it.next());
            first = false;
        }

        result.append(">)");

        return result.toString();
    }

    @Override
    public T rightFront() {
        assert this.rightLength() > 0 : "Violation of: this.right /= <>";

        /*
         * Replace the front of the sequence with itself
         */

        T front = this.removeRightFront();
        // Putting the removed element straight back restores both the contents and the position,
        // and the caller receives the same reference.
        this.addRightFront(front);
        return front;
    }

    @Override
    public T replaceRightFront(T front) {
        assert this.rightLength() > 0 : "Violation of: this.right /= <>";

        /*
         * Swap the front of the sequence with {@code front}
         */

        T rf = this.removeRightFront();
        this.addRightFront(front);
        return rf;

    }

    @Override
    public void moveToFinish() {

        // Each advance moves one element from the right part to the left part, so the loop ends
        // after exactly rightLength steps.
        while (this.rightLength() != 0) {
            this.advance();
        }

    }

    @Override
    public void retreat() {
        assert this.leftLength() > 0 : "Violation of: this.left /= <>";

        // E.g. with leftLength 3, stopPosition is 2: moveToStart makes leftLength 0, and two
        // advances follow, so the cost grows with the current position.
        int stopPosition = this.leftLength() - 1;
        this.moveToStart();

        while (this.leftLength() != stopPosition) {
            this.advance();
        }
    }

    @Override
    public void swapRights(List<T> list) {
        assert list != null : "Violation of: list is not null";

        // Each holder starts empty and has the dynamic type of the list it is built from.
        List<T> hold1 = this.newInstance();
        List<T> hold2 = list.newInstance();

        // Each move through a holder reverses order, and each right side is moved twice, so the
        // original order returns. [a,b,c] becomes [c,b,a] in hold1, then [a,b,c] again in list.
        while (this.rightLength() != 0) {
            T temp = this.removeRightFront();
            hold1.addRightFront(temp);
        }

        while (list.rightLength() != 0) {
            T temp = list.removeRightFront();
            hold2.addRightFront(temp);
        }

        while (hold2.rightLength() != 0) {
            T temp = hold2.removeRightFront();
            this.addRightFront(temp);
        }

        // The left parts are never touched, because only right-front elements are removed and
        // added.
        while (hold1.rightLength() != 0) {
            T temp = hold1.removeRightFront();
            list.addRightFront(temp);
        }

    }

}
