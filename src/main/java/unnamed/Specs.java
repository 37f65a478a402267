/*
 * Holds the default Key spec, built from TaggedSupplier.SECOND through Helpers.specOf.
 */
package unnamed;

public abstract class Specs {
    public static final Key DEFAULT_SPEC = Helpers.specOf(TaggedSupplier.SECOND);
}
