/*
 * Wraps a captured outcome in a MessageResult and substitutes a FailureOutcome if capturing
 * throws.
 */
package unnamed

private suspend inline fun AccountHolder.produceResult(producer: ConditionalIntProducer, flag: Boolean): MessageResult {
    val outcome: Outcome = try {
        // If capture returns something other than an Outcome, the cast fails and the catch below
        // handles it too.
        capture(true, producer) as Outcome
    } catch (e: Throwable) {
        // On failure the producer supplies the code stored with the error
        FailureOutcome(e, producer(flag))
    }
    return MessageResult(outcome, true)
}
