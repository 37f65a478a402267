/*
 * Equality, hash code and string form all come from name alone; a null name makes equals and
 * hashCode throw.
 */
package unnamed;

public final class NameHolder {
    public String name;

    @Override
    public final boolean equals(Object o) {
        return o instanceof NameHolder && this.name.equals(((NameHolder) o).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
