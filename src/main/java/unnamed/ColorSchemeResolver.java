/*
 * Resolves a `ShapeToken` to a concrete shape taken from the shape set read through `modelKey`.
 * Some tokens return a set member as is, while others return a copy with some corners set to zero
 * or return a fixed circle or rectangle.
 */
package unnamed;

public abstract class ColorSchemeResolver {
   public static final LocalKey modelKey;

   static {
      DefaultsLambda defaults = new DefaultsLambda((byte) 17);
      modelKey = new LocalKey(defaults);
   }

   public static final LayoutFactory resolveColor(ShapeToken token, Event composer) {
      // The shape set comes from the composer's current value for `modelKey`, so tokens follow
      // whatever set is provided there.
      ShapeSet shapes = (ShapeSet) composer.read(modelKey);
      // The cases follow the token's ordinal, so reordering `ShapeToken` changes which shape each
      // token gets.
      switch (token.ordinal()) {
         case 0:
            return shapes.extraExtraLarge;
         case 1:
            return shapes.extraLarge;
         case 2:
            return shapes.extraLargeIncreased;
         case 3:
            return applyDefaultTint(shapes.extraLarge);
         case 4:
            return shapes.extraSmall;
         case 5:
            return applyDefaultTint(shapes.extraSmall);
         case 6:
            return CircleShapes.CIRCLE;
         case 7:
            return shapes.large;
         // Zeroes the first and fourth corner arguments of the large shape, which case 10 leaves
         // as they are.
         case 8: {
            CornerExtent zero;
            return RoundedShape.copy(shapes.large, zero = CornerExtents.ZERO, null, null, zero, 6);
         }
         case 9:
            return shapes.largeIncreased;
         // Zeroes the second and third corner arguments, the opposite pair from case 8.
         case 10: {
            CornerExtent zero;
            return RoundedShape.copy(shapes.large, null, zero = CornerExtents.ZERO, zero, null, 9);
         }
         case 11:
            return applyDefaultTint(shapes.large);
         case 12:
            return shapes.medium;
         case 13:
            return ShapeConstants.RECTANGLE;
         case 14:
            return shapes.small;
         default:
            // An ordinal outside 0 to 14 is passed to `BranchErrors.noMatch`.
            BranchErrors.noMatch();
            return null;
      }
   }

   /**
    * Copies the shape with the third and fourth corner arguments set to zero and the first two
    * left unchanged.
    */
   public static RoundedShape applyDefaultTint(RoundedShape shape) {
      CornerExtent zero;
      return RoundedShape.copy(shape, null, null, zero = CornerExtents.ZERO, zero, 3);
   }
}
