/*
 * Immutable value holding three nullable objects, with component-wise equality, a matching hash
 * and a `(a, b, c)` text form.
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        Object obj2 = triple.first;
        // Each component is compared with `areEqual`, so two nulls in the same position count as
        // equal.
        if (!Coroutines.areEqual(this.first, obj2)) {
            return false;
        }
        if (!Coroutines.areEqual(this.second, triple.second)) {
            return false;
        }
        if (Coroutines.areEqual(this.third, triple.third)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        Object obj = this.first;
        // Combines the component hashes as ((h1 * 31) + h2) * 31 + h3, with null as 0. Example:
        // hashes 1, 2, 3 give (31 + 2) * 31 + 3 = 1026.
        int hashCode2 = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        int hashCode3 = (hashCode2 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.third;
        if (obj3 != null) {
            hashCode = obj3.hashCode();
        }
        return hashCode3 + hashCode;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
