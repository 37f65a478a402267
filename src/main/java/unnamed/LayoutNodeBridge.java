/*
 * Continuation adding nothing beyond ContinuationBase's completion and context handling.
 */
package unnamed;

public final class LayoutNodeBridge extends ContinuationBase {
    public LayoutNodeBridge(ResumeTarget completion, ExecutionContext context) {
        super(completion, context);
    }
}
