/*
 * Adapts a plain callback into a suspend lambda whose every invocation calls onComplete.
 */
package app.folder

class RunOnceSuspendLambda(
    private val onComplete: () -> Unit,
) : suspend () -> Unit {

    override suspend fun invoke() {
        onComplete()
    }
}
