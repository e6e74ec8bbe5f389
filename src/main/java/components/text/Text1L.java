package components.text;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * {@code Text} represented as a {@code StringBuilder}, with implementations
 * of the kernel methods and of {@code character} and
 * {@code replaceCharacter}.
 *
 * @convention <pre>
 * $this.rep /= null
 * </pre>
 *
 * @correspondence <pre>
 * this = [characters of $this.rep, in order]
 * </pre>
 *
 */
public class Text1L extends TextSecondary {

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Representation.
     */
    private StringBuilder rep;

    /*
     * Private methods --------------------------------------------------------
     */

    /**
     * Creator of initial representation.
     */
    private void createNewRep() {
        this.rep = new StringBuilder();
    }

    /*
     * Constructors -----------------------------------------------------------
     */

    /**
     * No-argument constructor.
     */
    public Text1L() {
        this.createNewRep();
    }

    /**
     * Constructor from {@code String}.
     *
     * @param s
     *            the {@code String} to make into a {@code Text1L}
     */
    public Text1L(String s) {
        this.createNewRep();
        this.setFromString(s);
    }

    /**
     * Constructor from {@code Text}.
     *
     * @param text
     *            the {@code Text} to make into a {@code Text1L}
     */
    public Text1L(Text text) {
        this.createNewRep();
        this.copyFrom(text);
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final Text1L newInstance() {
        try {
            // Uses the public no-argument constructor of the dynamic class. A subclass without one
            // makes this throw AssertionError.
            return this.getClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(
                    "Cannot construct object of type " + this.getClass());
        }
    }

    @Override
    public final void clear() {
        // A new empty builder keeps the convention rep /= null.
        this.createNewRep();
    }

    @Override
    public final void transferFrom(Text source) {
        assert source != null : "Violation of: source is not null";
        assert source != this : "Violation of: source is not this";
        assert source instanceof Text1L : ""
                + "Violation of: source is of dynamic type Text1L";

        /*
         * This cast cannot fail since the assert above would have stopped
         * execution in that case: source must be of dynamic type Text1L.
         */
        Text1L localSource = (Text1L) source;
        // Hand the builder over, then give the source a fresh one. Without the fresh one, both
        // objects would share one StringBuilder and edits to either would show in the other.
        this.rep = localSource.rep;
        localSource.createNewRep();
    }

    /*
     * Kernel methods ---------------------------------------------------------
     */

    @Override
    public final void add(int pos, char c) {
        assert 0 <= pos : "Violation of: 0 <= pos";
        assert pos <= this.length() : "Violation of: pos <= |this|";

        // When pos equals the length, insert appends at the end.
        this.rep.insert(pos, c);
    }

    @Override
    public final char remove(int pos) {
        assert 0 <= pos : "Violation of: 0 <= pos";
        assert pos < this.length() : "Violation of: pos < |this|";

        char charAtPos = this.rep.charAt(pos);
        this.rep.deleteCharAt(pos);
        return charAtPos;
    }

    @Override
    public final int length() {
        return this.rep.length();
    }

    @Override
    public final Iterator<Character> iterator() {
        return new Text1LIterator();
    }

    /**
     * Reads rep directly and keeps no copy. Changes made to the text during iteration change what
     * later calls to next return.
     */
    private final class Text1LIterator implements Iterator<Character> {

        /**
         * Position of next character of {@code this} to return.
         */
        private int current;

        /**
         * No-argument constructor.
         */
        private Text1LIterator() {
            this.current = 0;
        }

        @Override
        public boolean hasNext() {
            return this.current < Text1L.this.rep.length();
        }

        @Override
        public Character next() {
            assert this.hasNext() : "Violation of: ~this.unseen /= <>";
            // This check still enforces the Iterator contract when assertions are disabled.
            if (!this.hasNext()) {
                /*
                 * Exception is supposed to be thrown in this case, but with
                 * assertion-checking enabled it cannot happen because of assert
                 * above.
                 */
                throw new NoSuchElementException();
            }

            // The char is autoboxed to a Character to match Iterator<Character>.
            Character c = Text1L.this.rep.charAt(this.current);
            this.current++;
            return c;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException(
                    "remove operation not supported");
        }

    }

    /*
     * Overridden kernel methods ----------------------------------------------
     */

    @Override
    public final char character(int pos) {
        assert 0 <= pos : "Violation of: 0 <= pos";
        assert pos < this.length() : "Violation of: pos < |this|";

        // Reads the builder directly instead of using the remove-then-add version inherited from
        // TextSecondary.
        return this.rep.charAt(pos);
    }

    @Override
    public final char replaceCharacter(int pos, char c) {
        assert 0 <= pos : "Violation of: 0 <= pos";
        assert pos < this.length() : "Violation of: pos < |this|";

        char charAtPos = this.rep.charAt(pos);
        // setCharAt overwrites in place, so the length is unchanged.
        this.rep.setCharAt(pos, c);
        return charAtPos;
    }

}
