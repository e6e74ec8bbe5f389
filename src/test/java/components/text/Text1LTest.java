/*
 * Tests of Text1L exercise a character sequence through reading and editing by index, transfer and
 * copy, and comparison and printing. They also cover moving pieces of text between two Text
 * objects, substring search and word removal. Each edit is followed by a check on toString, and
 * where text moves between objects, both objects are checked.
 */
package components.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests of {@code Text1L}, with the secondary methods of
 * {@code TextSecondary}.
 */
public class Text1LTest {

    @Test
    public void buildReadAndEditText() {
        Text t = new Text1L("ac");
        // Adding at index 1 puts 'b' before the 'c' to give "abc"; replaceCharacter(2, 'd') then
        // returns 'c' and leaves "abd", and remove(0) leaves "bd".
        t.add(1, 'b');
        assertEquals(3, t.length());
        assertEquals('b', t.character(1));
        assertEquals('c', t.replaceCharacter(2, 'd'));
        assertEquals('a', t.remove(0));
        StringBuilder seen = new StringBuilder();
        for (char c : t) {
            seen.append(c);
        }
        assertEquals("bd", seen.toString());

        // The copy is taken before the transfer, so moved can be checked against the contents t
        // had.
        Text copy = new Text1L(t);
        Text moved = t.newInstance();
        moved.transferFrom(t);
        assertEquals(0, t.length());
        assertEquals(copy, moved);
        t.setFromString("xy");
        moved.copyFrom(t);
        assertEquals("xy", moved.toString());
        moved.clear();
        assertEquals(0, moved.length());
    }

    @Test
    public void compareAndPrintTexts() {
        Text abc = new Text1L("abc");
        Text same = new Text1L("abc");
        Text abd = new Text1L("abd");
        assertEquals(abc, same);
        assertEquals(abc.hashCode(), same.hashCode());
        assertNotEquals(abc, abd);
        assertEquals("abc", abc.toString());
        assertEquals(0, abc.compareTo(same));
        assertTrue(abc.compareTo(abd) < 0);
        assertTrue(abd.compareTo(abc) > 0);
    }

    @Test
    public void movePiecesBetweenTexts() {
        Text t = new Text1L("ad");
        Text u = new Text1L("bc");
        // insert moves all of u into t at index 1, giving "abcd", and empties u.
        t.insert(1, u);
        assertEquals("abcd", t.toString());
        assertEquals("", u.toString());
        // extract(1, 3, u) moves the characters at indices 1 and 2, "bc", into u.
        t.extract(1, 3, u);
        assertEquals("ad", t.toString());
        assertEquals("bc", u.toString());
        t.append(u);
        assertEquals("adbc", t.toString());
        assertEquals("", u.toString());
        // split(2, u) keeps the first two characters in t and moves the rest into u.
        t.split(2, u);
        assertEquals("ad", t.toString());
        assertEquals("bc", u.toString());
        // Index range 0 to 1 ("a") is replaced by "bc", and u receives the removed "a".
        t.replaceSubstring(0, 1, u);
        assertEquals("bcd", t.toString());
        assertEquals("a", u.toString());
        t.flip();
        assertEquals("dcb", t.toString());
    }

    @Test
    public void indexOfFindsTheFirstOccurrence() {
        Text t = new Text1L("abcabc");
        // In "abcabc", "ca" first appears at index 2; "cb" never appears, so the result is -1.
        assertEquals(2, t.indexOf(new Text1L("ca")));
        assertEquals(-1, t.indexOf(new Text1L("cb")));
    }

    @Test
    public void indexOfAfterAFailedPartialMatchAndAtTheEdges() {
        Text t = new Text1L("aaab");
        Text ab = new Text1L("ab");
        // The match attempt at index 0 fails after one 'a', and the match at 1 also fails, so the
        // result is 2; both texts are unchanged afterward.
        assertEquals(2, t.indexOf(ab));
        assertEquals("aaab", t.toString());
        assertEquals("ab", ab.toString());
        // An empty pattern is found at 0, and a pattern longer than the text gives -1.
        assertEquals(0, t.indexOf(new Text1L()));
        assertEquals(-1, ab.indexOf(t));
        assertEquals("aaab", t.toString());
    }

    @Test(timeout = 10000)
    public void indexOfOfARepeatedCharIsNotExponential() {
        // Every attempt matches many 'a's before it fails; the timeout of 10000 milliseconds puts
        // a bound on the running time of the search.
        Text t = new Text1L("a".repeat(40) + "b");
        assertEquals(-1, t.indexOf(new Text1L("a".repeat(20) + "c")));
    }

    @Test
    public void removeFirstWordTakesTheFrontWord() {
        // With no leading separators, separators ends empty, and the space before "two" stays in
        // t.
        Text t = new Text1L("one two ");
        Text separators = new Text1L();
        Text word = new Text1L();
        t.removeFirstWord(separators, word);
        assertEquals("", separators.toString());
        assertEquals("one", word.toString());
        assertEquals(" two ", t.toString());
    }

    @Test
    public void removeFirstWordWithLeadingSeparatorsOrSeparatorsOnly() {
        Text t = new Text1L(" \tab\n");
        // The old contents of separators and word are replaced rather than added to.
        Text separators = new Text1L("old");
        Text word = new Text1L("old");
        t.removeFirstWord(separators, word);
        assertEquals(" \t", separators.toString());
        assertEquals("ab", word.toString());
        assertEquals("\n", t.toString());
        // Only "\n" remains, so this call gives it all to separators, and word and t end empty.
        t.removeFirstWord(separators, word);
        assertEquals("\n", separators.toString());
        assertEquals("", word.toString());
        assertEquals("", t.toString());
    }

    @Test
    public void compareToPutsAPrefixFirst() {
        // A proper prefix compares less than the longer text.
        Text ab = new Text1L("ab");
        Text abc = new Text1L("abc");
        assertTrue(ab.compareTo(abc) < 0);
        assertTrue(abc.compareTo(ab) > 0);
    }

    @Test
    public void replaceSubstringOfAnEmptyRangeInserts() {
        Text t = new Text1L("ad");
        Text u = new Text1L("bc");
        // An empty range, 1 to 1, removes nothing, so the call inserts u at index 1 and empties u.
        t.replaceSubstring(1, 1, u);
        assertEquals("abcd", t.toString());
        assertEquals("", u.toString());
    }

}
