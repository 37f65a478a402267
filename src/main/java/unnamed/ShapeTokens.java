/*
 * Material 3's button container shape token (FilledButtonTokens/TextButtonTokens.ContainerShape,
 * CornerFull), under the name the callers use.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public final class ShapeTokens {
    private ShapeTokens() {
    }

    public static final ShapeKeyTokens buttonShape = ShapeKeyTokens.CornerFull;
}
