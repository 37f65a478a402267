/*
 * The one-dimensional spec that animates each component of a vector, by component index.
 */
package unnamed;

public interface PerDimensionSpecs {
    FloatSpec get(int index);
}
