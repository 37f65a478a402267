/*
 * Base type of ListResolver and of LifecycleEffectObserver's viewModel field (library fragments;
 * no member of it is called).
 */
package unnamed;

public interface Resolver {
}
