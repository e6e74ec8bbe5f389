/*
 * Supplies equals, hashCode and toString for any IdNameTable using only its kernel calls: size,
 * hasId, name and iteration over ids. equals first compares sizes, then checks that each id of
 * this table is in the other with an equal name. hashCode sums one term per pair, so the result
 * does not depend on the order in which ids are visited.
 */
package components.idnametable;

import java.util.Iterator;

/**
 * Provides body for {@code IdNameTableSecondary} secondary methods.
 *
 */
public abstract class IdNameTableSecondary implements IdNameTable {

    /*
     * Secondary methods
     */

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IdNameTable)) {
            return false;
        }
        /*
         * IdNameTables are equal if they have the same size and the same
         * (ID, VALUE) pairs
         */
        IdNameTable idNameTableObj = (IdNameTable) obj;
        // With equal sizes, finding every (id, name) pair of this in the other also shows the
        // other has no extra pairs, as long as ids are not repeated.
        if (this.size() != idNameTableObj.size()) {
            return false;
        }
        /*
         * All (ID, VALUE) pairs are same
         */
        for (int id : this) {
            if (!idNameTableObj.hasId(id)) {
                return false;
            }
            String name = this.name(id);
            if (!name.equals(idNameTableObj.name(id))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        for (int i : this) {
            // The sum is commutative, so two tables with the same pairs in different orders hash
            // alike; e.g. pair (2, "a") adds 74 plus 17 times "a".hashCode(), and int overflow
            // simply wraps.
            hashCode = hashCode + (37 * i) + 17 * this.name(i).hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("{");
        Iterator<Integer> it = this.iterator();
        while (it.hasNext()) {
            int id = it.next();
            result.append("(");
            result.append(id);
            result.append(",");
            result.append(this.name(id));
            result.append(")");
            // A comma goes only between pairs, so an empty table prints "{}".
            if (it.hasNext()) {
                result.append(",");
            }
        }
        result.append("}");
        return result.toString();
    }

}
