/*
 * A suspend function value that emits the stored string, which may be null, through the view
 * model's events and ignores the scope it receives.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

class EmitLambda(
    private val viewModel: SelectionViewModel,
    private val value: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.events.emit(value)
    }
}
