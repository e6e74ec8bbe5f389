package components.list;

import components.standard.Standard;

/**
 * {@code List} <i>kernel</i> with "iterator" that starts at the beginning of
 * the {@code List}.
 *
 * @param <T>
 *            type of {@code List} elements
 *
 * @mathdefinitions <pre>
 * combined_entries(l: List): finite sequence of string
 *   s.t.
 *    combined_entries(l) =
 *     front_to_back(l.seq[0, l.seq.leftPos])
 *      *
 *     front_to_back(l.seq[l.seq.leftPos, l.seq.length))
 *
 * combined_entries(l1, l2: List): boolean
 *   s.t.
 *    combined_entries(l1, l2) = (combined_entries(l1) = combined_entries(l2))
 * </pre>
 *
 * @convention <pre>
 * [A list object contains enough information to always know which
 * element of the list is currently being pointed at by the list's
 * iterator (if it exists) and to know what the list's elements are in
 * front-to-back order.]
 * </pre>
 *
 * @correspondence <pre>
 * this = combined_entries(this.seq)
 * </pre>
 *
 * @updates this
 *
 */
public interface ListKernel<T> extends Standard<List<T>>, Iterable<T> {

    /*
     * Methods ----------------------------------------------------------------
     */

    /**
     * Adds {@code front} to the front of this.right and moves the iterator to
     * the front of this.right.
     *
     * @param front
     *            value to add to list
     *
     * @updates this
     *
     * @requires front is not null
     *
     * @ensures floor(out) + 1 = |this.out| and this.in[0] = front
     */
    void addRightFront(T front);

    /**
     * Removes the first element in the right and returns it and moves the
     * iterator to the front of this.right.
     *
     * @return the first element in the right.
     *
     * @updates this.right, this.out, this.in
     *
     * @requires this.right /= <>
     *
     * @ensures this.right = right[|#right|)
     */
    T removeRightFront();

    /**
     * Move the iterator one list item to the right. One of the list items is
     * therefore added to this.out, and deleted from this.in.
     *
     * @updates this
     *
     * @requires this.iterator /= null and this.iterator.hasNext()
     *
     * @ensures combined_entries = #combined_entries and
     *          this.out[0] = #this.iterator and
     *          this.out = <#this.iterator> o #this.out and
     *          this.out = #this.out o <#this.in[0]> and
     *          this.in = #this.in[1, |#this.in| - 1)
     */
    void advance();

    /**
     * Move the iterator all the way back to the beginning of this list.
     *
     * @updates this
     *
     * @requires this.iterator /= null
     *
     * @ensures combined_entries = #combined_entries  and
     *            this.seq.leftPos = 0
     */
    void moveToStart();

    /**
     * Return the length of {@code this.out}.
     *
     * @return position of iterator
     *
     * @updates this
     *
     * @ensures leftLength = |this.out|
     */
    int leftLength();

    /**
     * Return the length of {@code this.in}.
     *
     * @return length of this.in
     *
     * @updates this
     *
     * @ensures rightLength = |this.in|
     */
    int rightLength();

}
