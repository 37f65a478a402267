/*
 * Throw helper of the request vector: taking the last element of an empty vector is an error.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Registration {
    private Registration() {
    }

    public static void failEmpty(String message) {
        throw new NoSuchElementException(message);
    }
}
