/*
 * A fixed-size vector of floats an animation runs over (one component per animated dimension).
 * newVector makes a zeroed vector of the same size.
 */
package unnamed;

public final class AnimVector {
    private final float[] values;

    public AnimVector(int size) {
        this.values = new float[size];
    }

    public int size() {
        return values.length;
    }

    public float get(int index) {
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    public AnimVector newVector() {
        return new AnimVector(values.length);
    }
}
