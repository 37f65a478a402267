/*
 * Two shared Key constants, each built once through Keys.toKey.
 */
package unnamed;

public abstract class Defaults {

    public static final Key encodedDefault = Keys.toKey(new FactoryFunction((byte) 24));

    public static final Key fallback = Keys.toKey(TaggedSupplier.FIRST);

}
