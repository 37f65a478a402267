/*
 * Creation extras for one ViewModel request: a copy of the scope's extras to which the request
 * adds its own entries (the ViewModel key).
 */
package unnamed;

public final class MutableExtras extends ExtrasSource {
    public MutableExtras(ExtrasSource initial) {
        super(initial);
    }
}
