/*
 * Splits the command-line arguments into words, puts each nonempty word into a prioritizer ordered
 * by the natural order of Text, and then drains it least first into one space-separated line,
 * which it prints.
 */
import components.prioritizer.Prioritizer;
import components.prioritizer.Prioritizer1L;
import components.text.Text;
import components.text.Text1L;

import java.util.Comparator;

/**
 * Sorts the words of its arguments: takes them off a {@code Text} with
 * {@code removeFirstWord} and prints them least first from a
 * {@code Prioritizer}.
 */
public final class Example {

    /**
     * No-argument constructor--private to prevent instantiation.
     */
    private Example() {
    }

    /**
     * Main method.
     *
     * @param args
     *            the words to sort
     */
    public static void main(String[] args) {
        // removeFirstWord requires a separator at the end.
        Text text = new Text1L(String.join(" ", args) + " ");
        Comparator<Text> order = Comparator.naturalOrder();
        Prioritizer<Text> words = new Prioritizer1L<Text>(order);
        Text separators = new Text1L();
        while (text.length() > 0) {
            Text word = new Text1L();
            // Each call moves the separators before the next word into separators and the word
            // into word; with text "b a " the calls yield "b", then "a", then an empty word that
            // leaves text empty.
            text.removeFirstWord(separators, word);
            // The last call, and the only call when there are no arguments, finds just separators
            // and leaves word empty.
            if (word.length() > 0) {
                words.add(word);
            }
        }
        StringBuilder sorted = new StringBuilder();
        while (words.size() > 0) {
            sorted.append(words.removeFirst());
            // A space goes only between words, so the printed line has no trailing space.
            if (words.size() > 0) {
                sorted.append(" ");
            }
        }
        System.out.println(sorted);
    }

}
