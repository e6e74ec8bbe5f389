package components.list;

/**
 * {@code List} in which the kerneled secondary methods are all implemented.
 *
 * @param <T>
 *            type of {@code List} elements
 *
 * @mathdefinitions <pre>
 * sub(s, lft, rt, p): subsequence of s starting at position lft,
 *                     including element at position lft, and ending at
 *                     position rt - 1
 *  such that
 *   0 <= lft <= rt <= |s|  and
 *   all i: integer, p: finite sequence of string
 *     where (0 <= lft <= rt <= |p|)
 *     (
 *      (all j: integer where (0 <= j < rt)
 *           (p[j] = s[lft + j]))  =>
 *      (sub(p, 0, rt) = sub(s, lft, rt))  and
 *      (sub(p, rt) compose sub(s, lft, rt, p) = sub(s, lft)))
 * </pre>
 *
 * @both_conventions <pre>
 * this.left.length >= 0  and  this.right.length >= 0
 * </pre>
 *
 * @primary_convention <pre>
 * &lt;this.left, this.right&gt; is a valid representation of
 * the sequence this.seq
 * </pre>
 *
 * @primary_correspondence <pre>
 * this.left = sub(this.seq, 0, this.seq.length, this.seq.leftPos)  and
 * this.right = sub(this.seq, this.seq.leftPos, this.seq.length,
 *                  this.seq.length - this.seq.leftPos)
 * </pre>
 *
 * @secondary_convention <pre>
 * (this.left.size() + this.right.size() > 0  =>
 * <p>
 * complete(this.left, this.out))  and
 * (this.left.size() + this.right.size() > 0  =>
 * <p>
 * complete(this.right, this.in))
 * </pre>
 *
 * @secondary_correspondence <pre>
 * this.out = inverse(sub(this.seq, 0, this.rightPos))  and
 *  this.in = sub(this.seq, this.rightPos, this.seq.length)
 * </pre>
 *
 */
public interface List<T> extends ListKernel<T> {

    /*
     * Methods ----------------------------------------------------------------
     */

    /**
     * Report the right front element.
     *
     * @aliases reference {@code this.rightFront}
     *
     * @return the front of the right
     *
     * @requires |this.right| > 0
     *
     * @ensures rightFront = this.right[0]
     */
    T rightFront();

    /**
     * Replace the first element of the right with {@code front}.
     *
     * @param front
     *            new front element
     * @updates this.rightFront
     *
     * @return the entry previously at the first position of the right
     *
     * @requires |this.right| > 0
     *
     * @ensures <pre>
     * this.right = <front> * this.right[1, |this.right|)  and
     *  replaceRightFront = #this.right[0]
     * </pre>
     */
    T replaceRightFront(T front);

    /**
     * Move to the finish of this list (right empty).
     *
     * @updates this.leftLength, this.rightLength, this.iterator
     */
    void moveToFinish();

    /**
     * Move one position back toward the start.
     *
     * @updates this.leftLength, this.rightLength, this.iterator
     *
     * @requires |this.left| > 0
     *
     * @ensures combined_entries = #combined_entries  and
     *          this.seq.leftPos = #this.seq.leftPos - 1
     */
    void retreat();

    /**
     * Swap the right sides of the lists {@code this} and {@code list}. This
     * operation is the same as swapping the value of {@code this.right} and the
     * value of {@code list.right}.
     *
     * @param list
     *            the list to swap the right side with
     *
     * @updates this, list
     *
     * @requires list is not null
     *
     * @ensures <pre>
     * this.right = #list.right  and  list.right = #this.right
     * </pre>
     */
    void swapRights(List<T> list);

}
