/*
 * Evaluates a binary operation with a continuation and exposes its SpecFlow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface Evaluator {
   Flow getSpec();

   Object evaluate(Function2 operation, Continuation continuation);
}
