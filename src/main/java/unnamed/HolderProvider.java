/*
 * An Identified type that also exposes a Target through getHolder.
 */
package unnamed;

public interface HolderProvider extends Identified {

    Target getHolder();

}
