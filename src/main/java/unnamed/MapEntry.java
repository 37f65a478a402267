/*
 * Acts as a read-only map entry in one of two modes, chosen by the constructor. Built with a key
 * and value, mode is 0, and equals, hashCode and toString follow Map.Entry rules through getKey
 * and getValue. The no-argument constructor sets mode 1, leaves key and value null and falls back
 * to Object identity behaviour.
 */
package unnamed;

import java.util.Map;

public class MapEntry implements Map.Entry<Object,Object>, IteratorMarker {
    @Override
    public final boolean equals(Object other) {
        return mode == 0 ? other instanceof Map.Entry && Utils.areEqual(((Map.Entry)other).getKey(), this.getKey()) && Utils.areEqual(((Map.Entry)other).getValue(), this.getValue()) : super.equals(other);
    }
    @Override
    public final int hashCode() {
        byte currentMode = mode;
        int hash;
        if (currentMode != 0) hash = super.hashCode() ;
        else {
            var part =  this.getKey();
                hash = 0;
        int keyHash = part != null ? part.hashCode() : 0;

         part = this.getValue();
        if (part != null) hash = part.hashCode();
        // Null counts as hash 0: key "a" with a null value hashes to 97 ^ 0 = 97.
        hash = keyHash ^ hash;
        }
        return hash;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        // This throws in both modes.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        if (mode != 0)
            return super.toString();
        return this.getKey() + "=" + this.getValue();
    }

    public  final byte mode;
    public  Object key, value;
    public MapEntry() {
    mode = 1;
    }
    public MapEntry(Object key, Object value) {
        mode = 0;
        this.key = key;
        this.value = value;
    }
}
