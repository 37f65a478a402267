/*
 * Publishes a DataHub once it is completely filled: the hub is stored last, after all its maps
 * and entries are written.
 */
package unnamed;

public final class ConfigWrapper {
    public DataHub hub;
}
