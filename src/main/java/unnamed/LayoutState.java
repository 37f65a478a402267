/*
 * What a layout node is doing: measuring, laying out (each also in lookahead), or idle.
 */
package unnamed;

public enum LayoutState {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
