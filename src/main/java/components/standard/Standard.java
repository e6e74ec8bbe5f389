package components.standard;

/**
 * Methods that every component provides.
 *
 * @param <T>
 *            type of the component interface that extends this one
 */
public interface Standard<T> {

    /**
     * Resets {@code this} to an initial value of its type.
     *
     * @clears this
     */
    void clear();

    /**
     * Returns a new object of the same dynamic type as {@code this}, holding
     * an initial value.
     *
     * @return the new object
     * @ensures newInstance = [an initial value of the dynamic type of this]
     */
    T newInstance();

    /**
     * Sets {@code this} to the incoming value of {@code source} and resets
     * {@code source} to an initial value. The representation is handed over,
     * not copied.
     *
     * @param source
     *            object whose value is taken
     * @replaces this
     * @clears source
     * @requires <pre>
     * source is not null  and  source is not this  and
     * [source is of the dynamic type of this]
     * </pre>
     * @ensures this = #source
     */
    void transferFrom(T source);

}
