/*
 * Base map entry whose key and value come from the subclass's keyPart and valuePart. getKey,
 * getValue, equals, hashCode, toString and compareTo all derive from those two methods. Equality
 * and hashing follow the Map.Entry rules, so this entry equals any Map.Entry with an equal key and
 * value.
 */
package app.pair;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import app.util.compare.ArrayComparator;

public abstract class AbstractEntry<L, R> implements Map.Entry<L, R>, Comparable, Serializable {
    private static final long serialVersionUID = 4954918890077093841L;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final int compareTo(Object o) {
        // Comparing with an object that is not an AbstractEntry throws ClassCastException.
        AbstractEntry other = (AbstractEntry) o;
        ArrayComparator cmp = new ArrayComparator();
        cmp.result = 0;
        // Keys go through the comparator before values, and both steps feed the same result field.
        cmp.compareArrays(this.keyPart(), other.keyPart());
        cmp.compareArrays(this.valuePart(), other.valuePart());
        return cmp.result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;
            // Objects.equals treats two nulls as equal, so an entry with a null key and a null
            // value matches another such entry.
            if (Objects.equals(this.keyPart(), other.getKey()) && Objects.equals(this.valuePart(), other.getValue())) {
                return true;
            }
        }
        return false;
    }

    public abstract L keyPart();

    public abstract R valuePart();

    @Override
    public final L getKey() {
        return this.keyPart();
    }

    @Override
    public final R getValue() {
        return this.valuePart();
    }

    @Override
    public final int hashCode() {
        // For example, a key hash of 6 and a value hash of 3 give 6 ^ 3 = 5, and null parts hash
        // to 0.
        return Objects.hashCode(this.keyPart()) ^ Objects.hashCode(this.valuePart());
    }

    @Override
    public final String toString() {
        // For example, key "a" and value 1 print as (a,1), and null parts print as null.
        return "(" + this.keyPart() + "," + this.valuePart() + ")";
    }
}
