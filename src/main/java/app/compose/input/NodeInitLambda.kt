package app.compose.input

import g2.h3_2
import androidx.compose.ui.text.input.TextFieldValue
import p4.p_2
import p4.q_2

class NodeInitLambda(
    val density: TextFieldValue,
    val coreState: HandwritingState,
    val platformState: q_2,
    val viewConfig: h3_2,
    val onInit: ((p_2) -> Unit)?,
) : (GroupClickHandler) -> Unit {
    override fun invoke(scope: GroupClickHandler) {
        val node = coreState.node
        scope.density = density
        scope.platformState = platformState
        scope.viewConfig = viewConfig
        scope.onInit = onInit
        scope.coordinates = node?.y0()
        scope.textInput = node?.i0()
        scope.viewConfiguration = node?.viewConfiguration
    }
}
