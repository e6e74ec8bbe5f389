package components.sequence;

/**
 * The {@code Sequence} that {@code Tree1} keeps its children in; it behaves
 * as {@code Sequence1L}.
 *
 * @param <T>
 *            type of {@code Sequence} entries
 */
public class Sequence3<T> extends Sequence1L<T> {
}
