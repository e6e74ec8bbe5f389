package components.idnametable;

import components.queue.Queue;
import components.queue.Queue1L;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * {@code IdNameTable} represented as a queue of (id, name) pairs.
 *
 * @convention $this.pairsQueue contains no duplicate ids and
 *             $this.pairsQueue contains no duplicate names
 *
 */
public class IdNameTable1 extends IdNameTableSecondary {

    /*
     * Helper Methods
     */

    /**
     * Rotate {@code queue} so that the pair with {@code id}, if present, is at
     * the front of the queue.
     *
     * @param queue
     *            input queue
     * @param id
     *            identifier
     *
     */
    private static void moveIdToFront(Queue<Pair> queue, int id) {
        int length = queue.length();
        while (length > 0) {
            if (id == queue.front().id) {
                return;
            }
            queue.enqueue(queue.dequeue());
            length--;
        }
    }

    /**
     * Rotate {@code queue} so that the pair with {@code name}, if present, is
     * at the front of the queue.
     *
     * @param queue
     *            input queue
     * @param name
     *            name
     *
     */
    private static void moveNameToFront(Queue<Pair> queue, String name) {
        int length = queue.length();
        while (length > 0) {
            if (name.equals(queue.front().name)) {
                return;
            }
            queue.enqueue(queue.dequeue());
            length--;
        }
    }

    /**
     * Find the name that matches id.
     *
     * @param queue
     *            input queue
     * @param id
     *            id to find
     * @return name if it is found in queue else {@code null};
     *
     */
    private static String findId(Queue<Pair> queue, int id) {
        for (Pair x : queue) {
            if (x.id == id) {
                return x.name;
            }
        }
        return null;
    }

    /**
     * Find the id that matches name.
     *
     * @param queue
     *            input queue
     * @param name
     *            name to find
     * @return id if it is found in queue else {@code null};
     *
     */
    private static Integer findName(Queue<Pair> queue, String name) {
        for (Pair x : queue) {
            // Calling equals on the stored name is fine because add never lets a null name into
            // the queue.
            if (x.name.equals(name)) {
                return x.id;
            }
        }
        return null;
    }

    /*
     * Private members --------------------------------------------------------
     */

    /**
     * Pair for storing id and name.
     */
    private static final class Pair {

        /**
         * Unique ID.
         */
        private final int id;

        /**
         * Unique name for ID.
         */
        private final String name;

        /**
         * Pair Constructor.
         *
         * @param id
         *            id
         * @param name
         *            name
         */
        private Pair(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Queue of Pairs.
     */
    private Queue<Pair> pairsQueue;

    /**
     * Create empty table.
     */
    private void createNewRep() {
        this.pairsQueue = new Queue1L<Pair>();
    }

    /*
     * Constructor
     */

    /**
     * Default constructor.
     */
    public IdNameTable1() {
        this.createNewRep();
    }

    /*
     * Standard methods -------------------------------------------------------
     */

    @Override
    public final IdNameTable newInstance() {
        // Needs a public no-argument constructor on the runtime class; getClass() makes the new
        // object the same subtype as this.
        try {
            return this.getClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(
                    "Cannot construct object of type " + this.getClass());
        }
    }

    @Override
    public final void clear() {
        this.createNewRep();
    }

    @Override
    public final void transferFrom(IdNameTable source) {
        assert source != null : "Violation of: source is not null";
        assert source != this : "Violation of: source is not this";
        assert source instanceof IdNameTable1 : ""
                + "Violation of: source is of dynamic type IdNameTable1";

        /*
         * This cast cannot fail since the assert above would have stopped
         * execution in that case: source must be of dynamic type IdNameTable1
         */
        IdNameTable1 localSource = (IdNameTable1) source;
        // The queue is handed over rather than copied, so source gets a fresh empty queue right
        // after. Without that, both tables would share and change one queue.
        this.pairsQueue = localSource.pairsQueue;
        localSource.createNewRep();
    }

    /*
     * Kernel methods ---------------------------------------------------------
     */

    @Override
    public final void add(int id, String name) {
        // These checks keep ids unique and names unique; findId, findName and both remove methods
        // rely on at most one match.
        assert name != null : "Violation of: name is not null";
        assert !this.hasId(id) : "Violation of: id is not in ID_DOMAIN(this)";
        assert !this.hasName(
                name) : "Violation of: name is not in NAME_DOMAIN(this)";

        // New pairs go to the back, so iteration follows insertion order until a removal rotates
        // the queue.
        this.pairsQueue.enqueue(new Pair(id, name));
    }

    @Override
    public final String removeId(int id) {
        assert this.hasId(id) : "Violation of: id is in ID_DOMAIN(this)";

        // Relies on the precondition that id is present, so after rotation the front pair is the
        // one to remove. The relative order of the other pairs may change.
        moveIdToFront(this.pairsQueue, id);
        return this.pairsQueue.dequeue().name;
    }

    @Override
    public final int removeName(String name) {
        assert name != null : "Violation of: name is not null";
        assert this.hasName(
                name) : "Violation of: name is in NAME_DOMAIN(this)";

        // Same rotate-then-dequeue scheme as removeId, keyed by name.
        moveNameToFront(this.pairsQueue, name);
        return this.pairsQueue.dequeue().id;
    }

    @Override
    public final String name(int id) {
        String name = findId(this.pairsQueue, id);
        assert name != null : "Violation of: id is in ID_DOMAIN(this)";
        return name;
    }

    @Override
    public final int id(String name) {
        assert name != null : "Violation of: name is not null";

        Integer id = findName(this.pairsQueue, name);
        assert id != null : "Violation of: name is in NAME_DOMAIN(this)";
        return id;
    }

    @Override
    public final boolean hasId(int id) {
        return (findId(this.pairsQueue, id) != null);
    }

    @Override
    public final boolean hasName(String name) {
        assert name != null : "Violation of: name is not null";

        return (findName(this.pairsQueue, name) != null);
    }

    @Override
    public final int size() {
        return this.pairsQueue.length();
    }

    @Override
    public final Iterator<Integer> iterator() {
        // Iterating the table itself yields ids; the secondary equals, hashCode and toString
        // depend on that.
        return new IdNameTable1IdIterator();
    }

    /*
     * Iterators --------------------------------------------------------------
     */

    /**
     * Implementation of id iterator for {@code IdNameTable}.
     */
    private final class IdNameTable1IdIterator implements Iterator<Integer> {

        /**
         * Pair Iterator of pairsQueue to hold traversal state.
         */
        private final Iterator<Pair> iterator;

        /**
         * Constructor that wraps the pairsQueue iterator.
         */
        IdNameTable1IdIterator() {
            this.iterator = IdNameTable1.this.pairsQueue.iterator();
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public Integer next() {
            assert this.hasNext() : "Violation of: ~this.unseen /= <>";
            // Kept next to the assert so a caller still gets NoSuchElementException when
            // assertions are disabled.
            if (!this.hasNext()) {
                /*
                 * Exception is supposed to be thrown in this situation, but one
                 * is not guaranteed otherwise
                 */
                throw new NoSuchElementException();
            }
            return this.iterator.next().id;
        }

        @Override
        public void remove() {
            /*
             * Operation not supported, will call UnsupportedOperationException
             * always
             */
            throw new UnsupportedOperationException(
                    "remove operation not supported");
        }
    }

    @Override
    public final Iterator<Integer> idIterator() {
        return new IdNameTable1IdIterator();
    }

    /**
     * Implementation of name iterator for {@code IdNameTable}.
     */
    private final class IdNameTable1NameIterator implements Iterator<String> {

        /**
         * Pair Iterator of pairsQueue to hold traversal state.
         */
        private final Iterator<Pair> iterator;

        /**
         * Constructor that wraps the pairsQueue iterator.
         */
        IdNameTable1NameIterator() {
            this.iterator = IdNameTable1.this.pairsQueue.iterator();
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public String next() {
            assert this.hasNext() : "Violation of: ~this.unseen /= <>";
            if (!this.hasNext()) {
                /*
                 * Exception is supposed to be thrown in this situation, but one
                 * is not guaranteed otherwise
                 */
                throw new NoSuchElementException();
            }
            return this.iterator.next().name;

        }

        @Override
        public void remove() {
            /*
             * Operation not supported; will call UnsupportedOperationException
             * always
             */
            throw new UnsupportedOperationException(
                    "remove operation not supported");
        }
    }

    @Override
    public final Iterator<String> nameIterator() {
        return new IdNameTable1NameIterator();
    }
}
