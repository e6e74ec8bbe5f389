package components.text;

import components.standard.Standard;

/**
 * A string of characters, with kernel methods {@code add}, {@code remove},
 * {@code length} and {@code iterator}, and secondary methods built on them.
 *
 * @mathmodel type Text is modeled by string of character
 */
public interface Text extends Standard<Text>, Comparable<Text>,
        Iterable<Character> {

    /*
     * Kernel methods ---------------------------------------------------------
     */

    /**
     * Adds {@code c} at position {@code pos} of {@code this}.
     *
     * @param pos
     *            the position at which to add
     * @param c
     *            the character to add
     * @updates this
     * @requires 0 <= pos <= |this|
     * @ensures this = #this[0, pos) * <c> * #this[pos, |#this|)
     */
    void add(int pos, char c);

    /**
     * Removes and returns the character at position {@code pos} of
     * {@code this}.
     *
     * @param pos
     *            the position of the character to remove
     * @return the character removed
     * @updates this
     * @requires 0 <= pos < |this|
     * @ensures <pre>
     * #this = this[0, pos) * <remove> * this[pos, |this|)
     * </pre>
     */
    char remove(int pos);

    /**
     * Reports the length of {@code this}.
     *
     * @return the length
     * @ensures length = |this|
     */
    int length();

    /*
     * Secondary methods ------------------------------------------------------
     */

    /**
     * Reports the character at position {@code pos} of {@code this}.
     *
     * @param pos
     *            the position
     * @return the character at {@code pos}
     * @requires 0 <= pos < |this|
     * @ensures <character> = this[pos, pos + 1)
     */
    char character(int pos);

    /**
     * Replaces the character at position {@code pos} of {@code this} with
     * {@code c} and returns the one replaced.
     *
     * @param pos
     *            the position
     * @param c
     *            the new character
     * @return the old character
     * @updates this
     * @requires 0 <= pos < |this|
     * @ensures <pre>
     * <replaceCharacter> = #this[pos, pos + 1)  and
     * this = #this[0, pos) * <c> * #this[pos + 1, |#this|)
     * </pre>
     */
    char replaceCharacter(int pos, char c);

    /**
     * Sets {@code this} to the characters of {@code s}.
     *
     * @param s
     *            the source {@code String}
     * @replaces this
     * @requires s is not null
     * @ensures this = s
     */
    void setFromString(String s);

    /**
     * Sets {@code this} to a copy of {@code t}.
     *
     * @param t
     *            the {@code Text} to copy
     * @replaces this
     * @requires t is not null and t is not this
     * @ensures this = t
     */
    void copyFrom(Text t);

    /**
     * Appends {@code t} to the end of {@code this}.
     *
     * @param t
     *            the {@code Text} to append
     * @updates this
     * @clears t
     * @requires t is not null and t is not this
     * @ensures this = #this * #t
     */
    void append(Text t);

    /**
     * Reverses {@code this}.
     *
     * @updates this
     * @ensures this = rev(#this)
     */
    void flip();

    /**
     * Inserts {@code t} at position {@code p} of {@code this}.
     *
     * @param p
     *            the position
     * @param t
     *            the {@code Text} to insert
     * @updates this
     * @clears t
     * @requires t is not null and t is not this and 0 <= p <= |this|
     * @ensures this = #this[0, p) * #t * #this[p, |#this|)
     */
    void insert(int p, Text t);

    /**
     * Moves the characters of {@code this} from position {@code p1} up to
     * {@code p2} into {@code t}.
     *
     * @param p1
     *            the start of the range
     * @param p2
     *            the end of the range, not included
     * @param t
     *            receives the range
     * @updates this
     * @replaces t
     * @requires t is not null and t is not this and 0 <= p1 <= p2 <= |this|
     * @ensures <pre>
     * t = #this[p1, p2)  and
     * this = #this[0, p1) * #this[p2, |#this|)
     * </pre>
     */
    void extract(int p1, int p2, Text t);

    /**
     * Splits {@code this} at position {@code p}: the tail goes into {@code t}.
     *
     * @param p
     *            the position
     * @param t
     *            receives the tail
     * @updates this
     * @replaces t
     * @requires t is not null and t is not this and 0 <= p <= |this|
     * @ensures this = #this[0, p)  and  t = #this[p, |#this|)
     */
    void split(int p, Text t);

    /**
     * Replaces the characters of {@code this} from {@code p1} up to
     * {@code p2} with {@code t}, and puts the replaced ones into {@code t}.
     *
     * @param p1
     *            the start of the range
     * @param p2
     *            the end of the range, not included
     * @param t
     *            the replacement, which receives the replaced range
     * @updates this, t
     * @requires t is not null and t is not this and 0 <= p1 <= p2 <= |this|
     * @ensures <pre>
     * this = #this[0, p1) * #t * #this[p2, |#this|)  and
     * t = #this[p1, p2)
     * </pre>
     */
    void replaceSubstring(int p1, int p2, Text t);

    /**
     * Reports the first position at which {@code t} occurs in {@code this}.
     *
     * @param t
     *            the {@code Text} to look for
     * @return the position, 0 if {@code t} is empty, -1 if it does not occur
     * @requires t is not null and t is not this
     * @ensures <pre>
     * if t is substring of this then
     *   this[indexOf, indexOf + |t|) = t  and
     *   [no smaller position has t]
     * else
     *   indexOf = -1
     * </pre>
     */
    int indexOf(Text t);

    /**
     * Removes the leading separators of {@code this} into
     * {@code prefixSeparators} and the word after them into {@code word}.
     *
     * @param prefixSeparators
     *            receives the separators before the word
     * @param word
     *            receives the word
     * @updates this
     * @replaces prefixSeparators, word
     * @requires <pre>
     * prefixSeparators and word are not null, not this and not each other
     * and  [the last character of this is in SEPARATORS]
     * </pre>
     * @ensures <pre>
     * #this = prefixSeparators * word * this  and
     * [prefixSeparators holds only SEPARATORS]  and
     * [word holds no SEPARATORS]  and
     * [this is empty or starts with a SEPARATOR]
     * </pre>
     */
    void removeFirstWord(Text prefixSeparators, Text word);

}
