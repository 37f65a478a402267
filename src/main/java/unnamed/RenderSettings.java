/*
 * Mutable pair of a render state reference and render options.
 */
package unnamed;

public final class RenderSettings {
    public RenderStateRef renderState;
    public RenderOptions settings;
}
