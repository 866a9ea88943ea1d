/*
 * Adapts a plain callback into a suspend function that simply runs it.
 */
package story.ui

class InvokeSuspendAction(val action: () -> Unit) : suspend () -> Unit {
    override suspend operator fun invoke() {
        action()
    }
}
