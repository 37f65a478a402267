/*
 * Rebuilds a spec's curve, generator, order, cofactor and seed (through KeyBytes.copyOf), tags it
 * with oid, and fails unless oid matches the spec's own parameter set.
 */
package unnamed;

public final class NamedParamsPublicKeyParams extends PublicKeyParams {
    public NamedParamsPublicKeyParams(PublicKeyParams spec, Oid oid) {
        super(spec.curve, spec.generator, spec.order, spec.cofactor, KeyBytes.copyOf(spec.seed));
        this.publicKeyParamSet = oid;
        if (!oid.matches(spec.publicKeyParamSet)) {
            Preconditions.fail("named parameters do not match publicKeyParamSet value");
            throw null;
        }
    }
}
