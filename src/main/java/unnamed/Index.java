/*
 * Describes a named index made of columns, each with a sort order, and marks whether it is unique.
 * The constructor fills in "ASC" for every column when no orders are given. Equality compares
 * uniqueness, columns and orders exactly, but treats any two names starting with "index_" as the
 * same; hashCode follows that same name rule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Index {
    public final String name;
    public final boolean unique;
    public final List columns;
    public List orders;

    public Index(String name, boolean unique, List columns, List orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
        // An empty orders list is replaced by a new list with one "ASC" per column, so three
        // columns give [ASC, ASC, ASC]. Omitting the orders and giving all-ASC orders explicitly
        // then compare equal, and the list passed in is left unchanged.
        if(orders.isEmpty()) {
            int value = columns.size();
            orders = new ArrayList(value);
            for(int value1 = 0; value1 < value; ++value1) {
                ((ArrayList)orders).add("ASC");
            }
            this.orders = orders;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof Index)) {
            return false;
        }
        String name = ((Index)obj).name;
        boolean unique = ((Index)obj).unique;
        if(this.unique != unique || !ListUtils.equalsNullSafe(this.columns, ((Index)obj).columns) || !ListUtils.equalsNullSafe(this.orders, ((Index)obj).orders)) {
            return false;
        }
        // Generated index names are treated as equal to each other
        if(this.name.startsWith("index_")) {
            // Only a name starting with "index_" counts as a generated name.
            return name != null && name.startsWith("index_");
        }
        return this.name.equals(name);
    }

    @Override
    public final int hashCode() {
        // Every name starting with "index_" hashes to one fixed constant. This keeps hashCode
        // consistent with equals, which treats all such names as equal.
        int value = this.name.startsWith("index_") ? -1184239155 : this.name.hashCode();
        return this.orders.hashCode() + HashUtils.hashList(this.columns, (value * 0x1F + (this.unique ? 1 : 0)) * 0x1F, 0x1F);
    }

    @Override
    public final String toString() {
        return "Index{name=\'" + this.name + "\', unique=" + this.unique + ", columns=" + this.columns + ", orders=" + this.orders + "\'}";
    }
}
