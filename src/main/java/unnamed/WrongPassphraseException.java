/*
 * A checked exception whose message is always "Wrong passphrase".
 */
package unnamed;

public final class WrongPassphraseException extends Exception {
    public WrongPassphraseException() {
        super("Wrong passphrase");
    }
}
