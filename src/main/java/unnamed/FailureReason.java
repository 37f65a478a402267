/*
 * The S/MIME failure reasons under the name SmimePartFinder uses (ErrorKind's constants).
 */
package unnamed;

public final class FailureReason {
    private FailureReason() {
    }

    public static final ErrorKind TOO_BIG = ErrorKind.TOO_BIG;
}
