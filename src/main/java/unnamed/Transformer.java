package unnamed;

/**
 * Turns a wrapped Controller and an Alignment into a Controller.
 */
public interface Transformer {
    Controller apply(Controller wrapped, Alignment sizeContext);
}
