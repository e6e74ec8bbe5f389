package components.prioritizer;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A {@code Prioritizer<T>} with extended functionalities defined in terms of
 * primary methods: {@code toString}, {@code hashCode}, and {@code equals}.
 * 
 */
public abstract class PrioritizerSecondary<T> implements Prioritizer<T> {

    /**
     * Compare {@code x} with this {@code Prioritizer} for equality.
     * 
     * @return <pre>
     * true if and only if {@code x} is a non-null {@code Prioritizer} with an
     * equal order and the same entries with the same number of occurrences
     * </pre>
     */
    @Override
    public final boolean equals(Object x) {
        if (x == this) {
            return true;
        }
        if (x == null) {
            return false;
        }
        // Any Prioritizer implementation can be equal to this one; the representation class is not
        // compared.
        if (!(x instanceof Prioritizer)) {
            return false;
        }

        Prioritizer<T> other = (Prioritizer<T>) x;

        if (this.size() != other.size()) {
            return false;
        }
        
        // Comparators are compared with equals. For a comparator class that does not override it,
        // this means the same object.
        if (!this.order().equals(other.order())) {
            return false;
        }

        // Entries are compared as multisets and iteration order is ignored. Each entry of other
        // removes one match from the copy. Example: {a,a,b} and {a,b,b} have equal size, but the
        // second b finds no match.
        Collection<T> thisCopy = new LinkedList<>();
        for (T i : this) {
            thisCopy.add(i);
        }

        for (T i : other) {
            if (!thisCopy.contains(i)) {
                return false;
            }
            thisCopy.remove(i);

        }

        return thisCopy.size() == 0;

    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        for (T t : this) {
            // The sum ignores iteration order and the comparator, so it stays consistent with
            // equals across implementations. Overflow wraps silently, and an empty prioritizer
            // gives 0.
            hashCode += t.hashCode();
        }
        return hashCode * 37;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("(");
        // "[order]" is literal text. Entries follow iteration order, e.g. 1 and 2 give
        // "([order],{1,2})", and an empty one gives "([order],{})".
        result.append("[order],{");
        Iterator<T> it = this.iterator();
        while (it.hasNext()) {
            result.append(it.next());
            if (it.hasNext()) {
                result.append(",");
            }
        }
        result.append("})");
        return result.toString();
    }

}
