/*
 * Installs a values store into a composition; holder carries the store being installed.
 */
package unnamed;

public final class StoreInstaller {
    public Holder holder;

    /** The slot the installed store sits in. */
    public static final class Holder {
        public Object store;
    }
}
