/*
 * Copies text-field settings into a GroupClickHandler when a session starts: the captured value,
 * IME options, edit-command callback, IME-action callback and three values read from coreState's
 * current node.
 */
package app.compose.input

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions

class NodeInitLambda(
    val density: TextFieldValue,
    val coreState: HandwritingState,
    val platformState: ImeOptions,
    val viewConfig: (List<EditCommand>) -> Unit,
    val onInit: ((ImeAction) -> Unit)?,
) : (GroupClickHandler) -> Unit {
    override fun invoke(scope: GroupClickHandler) {
        val node = coreState.node
        scope.density = density
        scope.platformState = platformState
        scope.viewConfig = viewConfig
        scope.onInit = onInit
        // With no node, all three of these become null rather than keeping values from an earlier
        // session.
        scope.coordinates = node?.y0()
        scope.textInput = node?.i0()
        scope.viewConfiguration = node?.viewConfiguration
    }
}
