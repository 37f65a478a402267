/*
 * An ML-DSA parameter set as the polynomial code reads it: k rows and l columns of the public
 * matrix, the secret coefficient bound eta, and the SHAKE instances for expansion.
 */
package unnamed;

public final class ParamSet {
    public final byte k;
    public final byte l;
    public final byte eta;
    public final ShakeSymmetric symmetric;

    public ParamSet(byte k, byte l, byte eta) {
        this.k = k;
        this.l = l;
        this.eta = eta;
        this.symmetric = new ShakeSymmetric();
    }
}
