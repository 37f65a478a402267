/*
 * Evaluates a binary operation with a continuation and exposes its SpecFlow.
 */
package unnamed;

public interface Evaluator {
   SpecFlow getSpec();

   Object evaluate(BinaryOp operation, Awaiter continuation);
}
