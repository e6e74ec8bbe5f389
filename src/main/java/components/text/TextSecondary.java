/*
 * Implements the Text operations beyond the kernel using only add, remove, length, iterator and
 * clear, so a kernel subclass such as Text1L inherits them. Most methods move characters one at a
 * time between this and an argument Text. append, insert, split, extract and replaceSubstring
 * consume or overwrite that argument as part of the result. character and replaceCharacter work by
 * removing and reinserting a character, and Text1L overrides both.
 */
package components.text;

import java.util.Iterator;

/**
 * Layered implementation of secondary methods of {@code Text}.
 *
 * @mathdefinitions <pre>
 * SEPARATOR (c: CHARACTER): RELATION satisfying
 *   SEPARATOR(c)  iff
 *        c = ' '   or
 *        c = '\t'  or
 *        c = '\n'
 * </pre>
 */
public abstract class TextSecondary implements Text {

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final boolean equals(Object obj) {
        // Two Texts are equal when they have the same length and the same characters in order; the
        // dynamic types need not match.
        boolean ret = false;
        if (obj == this) {
            ret = true;
        } else if (obj == null) {
            ret = false;
        } else if (!(obj instanceof Text)) {
            ret = false;
        } else {
            /*
             * Compare "this" and obj for equality
             */
            Text other = (Text) obj;
            if (this.length() != other.length()) {
                ret = false;
            } else {
                Iterator<Character> thisText = this.iterator();
                Iterator<Character> otherText = other.iterator();
                ret = true;

                // Lengths already match here, so otherText.next() never runs past its end; "abc"
                // and "abd" stop the loop at the third pair.
                while (thisText.hasNext()) {
                    if (!thisText.next().equals(otherText.next())) {
                        ret = false;
                        break;
                    }
                }
            }
        }

        return ret;
    }

    /**
     * For "ab" the hash is 17 * 97 = 1649 after the first step and 37 * 1649 + 17 * 98 = 62679
     * after the second. An empty Text hashes to 0, and Texts that are equal share their first
     * characters and so share hash codes.
     */
    @Override
    public int hashCode() {
        /*
         * Only the first two characters contribute to the hash code.
         */
        int ret = 0;
        int count = 0;
        final int maxTermCount = 2;
        final int multiplyPrevious = 37;
        final int multiplyTerm = 17;
        Iterator<Character> iterator = this.iterator();
        while (count < maxTermCount && iterator.hasNext()) {
            count++;
            ret = multiplyPrevious * ret
                    + multiplyTerm * iterator.next().hashCode();
        }
        return ret;
    }

    @Override
    public String toString() {
        StringBuilder textString = new StringBuilder();
        for (char c : this) {
            textString.append(c);
        }
        return textString.toString();
    }

    /**
     * Orders Texts by char values: "ab" is less than "ac" at index 1, and "ab" is less than "abc"
     * because it is a prefix. Returns only -1, 0 or 1, and throws NullPointerException on null.
     */
    @Override
    public int compareTo(Text t) {
        if (t == null) {
            throw new NullPointerException();
        } else if (this == t) {
            return 0;
        } else {
            /*
             * Compare character by character up to the shorter of the two
             * lengths; the first difference decides the result
             */
            int thisLen = this.length();
            int otherLen = t.length();
            for (int i = 0; i < thisLen && i < otherLen; i++) {
                /* Compare corresponding characters of "this" and t */
                char thisChar = this.character(i);
                char otherChar = t.character(i);
                if (thisChar < otherChar) {
                    return -1;
                } else if (thisChar > otherChar) {
                    return 1;
                }
            }
            /*
             * Shorter Text that otherwise matches is considered "less than"
             * longer Text
             */
            if (thisLen < otherLen) {
                return -1;
            } else if (thisLen > otherLen) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /*
     * Other methods ---------------------------------------------------------
     */

    @Override
    public void setFromString(String s) {
        assert s != null : "Violation of: s is not null";

        // Clearing first makes the result exactly s; adding at index i appends, since i equals the
        // current length on each pass.
        this.clear();
        int len = s.length();
        for (int i = 0; i < len; i++) {
            this.add(i, s.charAt(i));
        }
    }

    @Override
    public void copyFrom(Text t) {
        assert t != null : "Violation of: t is not null";
        assert t != this : "Violation of: t is not this";

        // Iterates t rather than removing from it, so t keeps its value while each character is
        // appended.
        this.clear();
        for (char c : t) {
            this.add(this.length(), c);
        }
    }

    /*
     * Character access methods ----------------------------------------------
     */

    @Override
    public char character(int pos) {
        assert 0 <= pos : "Violation of: 0 <= pos";
        assert pos < this.length() : "Violation of: pos < |this|";

        // Removing and then adding at the same pos restores this, so the lookup leaves no visible
        // change.
        char ret = this.remove(pos);
        this.add(pos, ret);
        return ret;
    }

    @Override
    public char replaceCharacter(int pos, char c) {
        assert 0 <= pos : "Violation of: 0 <= pos";
        assert pos < this.length() : "Violation of: pos < |this|";

        char oldC = this.remove(pos);
        this.add(pos, c);
        return oldC;
    }

    /*
     * Utility methods -------------------------------------------------------
     */

    @Override
    public void append(Text t) {
        assert t != null : "Violation of: t is not null";
        assert t != this : "Violation of: t is not this";

        // Moves t's first character to the end of this and recurses on the rest of t, so t ends
        // empty: this "ab" and t "cd" give this "abcd". The recursion depth equals t's length.
        if (t.length() > 0) {
            char ch = t.remove(0);
            this.add(this.length(), ch);
            this.append(t);
        }
    }

    @Override
    public void flip() {
        // Takes off the first character, reverses the rest and appends it: "abc" becomes
        // flip("bc") + "a" = "cb" + "a" = "cba". Lengths 0 and 1 are already reversed.
        if (this.length() > 1) {
            char ch = this.remove(0);
            this.flip();
            this.add(this.length(), ch);
        }
    }

    @Override
    public void insert(int p, Text t) {
        assert t != null : "Violation of: t is not null";
        assert t != this : "Violation of: t is not this";
        assert 0 <= p : "Violation of: 0 <= pos";
        assert p <= this.length() : "Violation of: pos <= |this|";

        int pos = p;
        while (t.length() > 0) {
            this.add(pos, t.remove(0));
            pos++;
        }
    }

    @Override
    public void extract(int p1, int p2, Text t) {
        assert t != null : "Violation of: t is not null";
        assert t != this : "Violation of: t is not this";
        assert 0 <= p1 : "Violation of: 0 <= pos1";
        assert p1 <= p2 : "Violation of: pos1 <= pos2";
        assert p2 <= this.length() : "Violation of: pos2 <= |this|";

        // Characters are taken from p2 - 1 down to p1, each put at the front of t, so lower
        // indices stay valid and t keeps their order: "abcde" with p1 = 1 and p2 = 3 gives t "bc"
        // and this "ade". With p1 = p2, t is only cleared.
        t.clear();
        for (int i = p2; p1 < i; i--) {
            t.add(0, this.remove(i - 1));
        }
    }

    @Override
    public void split(int p, Text t) {
        assert t != null : "Violation of: t is not null";
        assert t != this : "Violation of: t is not this";
        assert 0 <= p : "Violation of: 0 <= pos";
        assert p <= this.length() : "Violation of: pos <= |this|";

        // Moves the tail from index p on into t, last character first, each at t's front: "abcde"
        // with p = 2 leaves this "ab" and t "cde".
        t.clear();
        while (this.length() > p) {
            t.add(0, this.remove(this.length() - 1));
        }
    }

    @Override
    public void replaceSubstring(int p1, int p2, Text t) {
        assert t != null : "Violation of: t is not null";
        assert t != this : "Violation of: t is not this";
        assert 0 <= p1 : "Violation of: 0 <= pos1";
        assert p1 <= p2 : "Violation of: pos1 <= pos2";
        assert p2 <= this.length() : "Violation of: pos2 <= |this|";

        // Each recursive level removes the character at p1 and lowers p2 by one until the range is
        // empty. The base case inserts t at p1 from its last character, keeping its order, and on
        // the way back each removed character goes to t's front. For "abcde", p1 = 1, p2 = 3, t =
        // "XY": this becomes "aXYde" and t becomes "bc".
        if (p1 == p2) {
            while (t.length() > 0) {
                this.add(p1, t.remove(t.length() - 1));
            }
            t.clear();
        } else {
            char ch = this.remove(p1);
            this.replaceSubstring(p1, p2 - 1, t);
            t.add(0, ch);
        }
    }

    @Override
    public int indexOf(Text t) {
        assert t != null : "Violation of: t is not null";
        assert t != this : "Violation of: t is not this";

        int ret = -1;

        if (t.length() == 0) {
            ret = 0;
        } else if (this.length() < t.length()) {
            ret = -1;
        } else {

            /*
             * If the first chars match, remove the char from both and compare
             * the rest of t with the front of this; if all chars match, a
             * match was found here. Otherwise search the rest of this.
             */
            assert this.length() > 0;
            assert t.length() > 0;
            // Takes off the first character of this for the test below; every path adds it back,
            // so this is unchanged by the search.
            char thisChar1 = this.remove(0);
            boolean matchedHere = false;

            // On a match, the rest of t must occur at index 0 of the rest of this. Only that index
            // is compared, since searching all of it here doubles the work per matching char. t's
            // first char is put back whatever the result.
            if (thisChar1 == t.character(0)) {

                t.remove(0);
                ret = 0;
                for (int i = 0; i < t.length() && ret == 0; i++) {
                    if (this.character(i) != t.character(i)) {
                        ret = -1;
                    }
                }
                t.add(0, thisChar1);

                if (ret == 0) {
                    this.add(0, thisChar1);
                    matchedHere = true;
                }
            }

            if (!matchedHere) {

                // Searches the rest of this and shifts a found index by one for the removed
                // character, while -1 passes through. For this "abcab" and t "ca", the match at
                // index 0 of "cab" becomes 1, then 2.
                ret = this.indexOf(t);
                this.add(0, thisChar1);

                if (ret >= 0) {
                    ret++;
                }
            }
        }

        return ret;
    }

    @Override
    public void removeFirstWord(Text prefixSeparators, Text word) {
        assert prefixSeparators != null : ""
                + "Violation of: prefixSeparators is not null";
        assert prefixSeparators != this : ""
                + "Violation of: prefixSeparators is not this";
        assert word != null : "Violation of: word is not null";
        assert word != this : "Violation of: word is not this";
        assert word != prefixSeparators : ""
                + "Violation of: word is not prefixSeparators";
        assert this.length() > 0
                && (this.character(this.length()
                        - 1) == ' ' || this.character(this.length()
                                - 1) == '\t' || this.character(
                                        this.length() - 1) == '\n') : ""
                                                + "Violation of: there exists c: character "
                                                + "(c is in SEPARATORS  and  <c> is suffix of this)";

        prefixSeparators.clear();
        word.clear();

        /*
         * Sentinel so that the separator loop stops even if this holds only
         * separators
         */
        this.add(this.length(), 'X');

        // Moves leading spaces, tabs and newlines into prefixSeparators in order; the appended
        // sentinel is not a separator, so the loop stops there when this held only separators.
        while (this.character(0) == ' ' || this.character(0) == '\t'
                || this.character(0) == '\n') {
            char ch = this.remove(0);
            prefixSeparators.add(prefixSeparators.length(), ch);
        }

        // Removes the sentinel. By the precondition, what remains is empty or starts with a
        // non-separator and ends with a separator, so the word loop stops at a separator: "  ab
        // c\n" gives prefixSeparators "  ", word "ab" and this " c\n".
        this.remove(this.length() - 1);
        if (this.length() > 1) {
            while (this.character(0) != ' ' && this.character(0) != '\t'
                    && this.character(0) != '\n') {
                char ch = this.remove(0);
                word.add(word.length(), ch);
            }
        }
    }

}
