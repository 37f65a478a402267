/*
 * Maps a flag to an Int: true reads from the provider's source, and false returns the default
 * without touching the provider.
 */
package unnamed

/**
 * Resolves an [Int] from [isPresent] only when the flag is `true`, otherwise returns [defaultValue].
 */
internal class ConditionalIntProducer(
    private val isPresent: ValueProvider,
    private val defaultValue: Int,
) : suspend (Boolean) -> Int {

    override suspend fun invoke(present: Boolean): Int {
        if (!present) return defaultValue

        return isPresent.source().getVersion()
    }
}
