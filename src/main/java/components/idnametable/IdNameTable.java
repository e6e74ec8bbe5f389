package components.idnametable;

import components.standard.Standard;

import java.util.Iterator;

/**
 * A table of (id, name) pairs in which ids are unique and names are unique.
 * Iterating it yields its ids.
 *
 * @mathmodel type IdNameTable is modeled by finite set of (id: integer,
 *            name: string of character)
 * @mathdefinitions <pre>
 * ID_DOMAIN(t) = {id: integer where (id, name) is in t for some name}
 * NAME_DOMAIN(t) = {name: string where (id, name) is in t for some id}
 * </pre>
 */
public interface IdNameTable extends Standard<IdNameTable>, Iterable<Integer> {

    /**
     * Adds the pair ({@code id}, {@code name}) to {@code this}.
     *
     * @param id
     *            the id
     * @param name
     *            the name
     * @updates this
     * @requires <pre>
     * name is not null  and  id is not in ID_DOMAIN(this)  and
     * name is not in NAME_DOMAIN(this)
     * </pre>
     * @ensures this = #this union {(id, name)}
     */
    void add(int id, String name);

    /**
     * Removes the pair with {@code id} and returns its name.
     *
     * @param id
     *            the id
     * @return the name paired with {@code id}
     * @updates this
     * @requires id is in ID_DOMAIN(this)
     * @ensures this = #this \ {(id, removeId)}
     */
    String removeId(int id);

    /**
     * Removes the pair with {@code name} and returns its id.
     *
     * @param name
     *            the name
     * @return the id paired with {@code name}
     * @updates this
     * @requires name is not null and name is in NAME_DOMAIN(this)
     * @ensures this = #this \ {(removeName, name)}
     */
    int removeName(String name);

    /**
     * Reports the name paired with {@code id}.
     *
     * @param id
     *            the id
     * @return the name
     * @requires id is in ID_DOMAIN(this)
     * @ensures (id, name) is in this
     */
    String name(int id);

    /**
     * Reports the id paired with {@code name}.
     *
     * @param name
     *            the name
     * @return the id
     * @requires name is not null and name is in NAME_DOMAIN(this)
     * @ensures (id, name) is in this
     */
    int id(String name);

    /**
     * Reports whether {@code id} is in {@code this}.
     *
     * @param id
     *            the id
     * @return true iff {@code id} is paired with a name
     * @ensures hasId = (id is in ID_DOMAIN(this))
     */
    boolean hasId(int id);

    /**
     * Reports whether {@code name} is in {@code this}.
     *
     * @param name
     *            the name
     * @return true iff {@code name} is paired with an id
     * @requires name is not null
     * @ensures hasName = (name is in NAME_DOMAIN(this))
     */
    boolean hasName(String name);

    /**
     * Reports the number of pairs in {@code this}.
     *
     * @return the number of pairs
     * @ensures size = |this|
     */
    int size();

    /**
     * Returns an iterator over the ids of {@code this}.
     *
     * @return the iterator
     * @ensures [it yields each id of ID_DOMAIN(this) once]
     */
    Iterator<Integer> idIterator();

    /**
     * Returns an iterator over the names of {@code this}.
     *
     * @return the iterator
     * @ensures [it yields each name of NAME_DOMAIN(this) once]
     */
    Iterator<String> nameIterator();

}
